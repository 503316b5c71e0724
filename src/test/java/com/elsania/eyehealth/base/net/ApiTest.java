/*
 * Checks that the cached API service is one shared instance, and that a HEAD request to the local
 * screening server returns its HTTP status.
 */
package com.elsania.eyehealth.base.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.elsania.eyehealth.TestSession;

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

    @Test
    public void headRequestAnswersWithStatus() {
        // Starting the server first also points Api.DOMAIN at its port, so the URL below reaches
        // it.
        TestSession.server();
        assertEquals(404, Api.getApiService().textHead(Api.DOMAIN + "none").blockingFirst().code());
    }
}
