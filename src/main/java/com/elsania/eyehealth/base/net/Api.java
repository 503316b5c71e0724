/*
 * Lazily creates and reuses two network services. One is a Retrofit-generated ApiService, stored
 * in a SparseArray under a single fixed key. The other is an RxCache-backed ApiCacheService that
 * uses Gson to persist responses in the app's internal files directory.
 */
package com.elsania.eyehealth.base.net;

import android.util.SparseArray;

import com.elsania.common.http.RetrofitManager;
import com.elsania.common.util.Utils;
import com.elsania.eyehealth.base.net.cache.ApiCacheService;

import io.rx_cache2.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

public class Api {

    public static String DOMAIN = "http://app.vision.example/";
    public static String DOMAIN_WIFI = "http://wifi.vision.example/";
    public static String DOMAIN_WIFI_TEST = "http://wifitest.vision.example:8900/";

    static SparseArray<ApiService> serviceHashMap = new SparseArray<>();
    private static final int KEY_API = 1;

    /**
     * Any exception while building the service is printed and swallowed, which leaves the slot
     * empty so the next getApiService call tries again.
     */
    public static void initService(){
        try {
            ApiService retrofitService = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
            serviceHashMap.put(KEY_API, retrofitService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when initService could not create the service.
     */
    public static ApiService getApiService(){
        if(serviceHashMap.get(KEY_API) == null){
            initService();
        }
        return serviceHashMap.get(KEY_API);
    }

    static ApiCacheService mApiCacheService;
    public static ApiCacheService getApiCacheService(){
        if(mApiCacheService == null){
            RxCache rxCache = new RxCache.Builder()
                    .persistence(Utils.getApp().getFilesDir(),new GsonSpeaker());
            mApiCacheService = rxCache.using(ApiCacheService.class);
        }
        return mApiCacheService;
    }




}
