package com.elsania.eyehealth.base.net;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Test
    public void cacheServiceIsBuiltOnceThroughRxCache() {
        assertNotNull(Api.getApiCacheService());
        assertSame(Api.getApiCacheService(), Api.getApiCacheService());
    }
}
