package com.elsania.eyehealth.base.net.cache;

/**
 * RxCache providers of the API (none in use).
 */
public interface ApiCacheService {
}
