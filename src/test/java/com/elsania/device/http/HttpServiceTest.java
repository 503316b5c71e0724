/*
 * Starts the HttpServerCenter singleton and talks to it over HTTP on the loopback port 9988. An
 * auth request with name test and password 123 gets a success reply whose data holds a token with
 * that name, the same name with password 456 gets 401, and a data post is answered with success
 * and turns into an EyeResultBean posted on the default EventBus. The test registers itself as
 * subscriber to catch that bean, waits on a latch, and checks that the bean carries the first
 * item's values. Unregistering and stopping happen in finally, so they run even when an assertion
 * fails.
 */
package com.elsania.device.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elsania.device.analysize.entity.EyeResultBean;
import com.elsania.device.analysize.entity.OlEyes;
import com.elsania.device.analysize.entity.OrEyes;
import com.elsania.device.http.wanling.MLMCommunic;
import com.elsania.device.http.wanling.Token;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HttpServiceTest {
    private final Gson gson = new Gson();
    /**
     * Counted down once by onEyeResult; the test thread waits on it because the event is delivered
     * separately from the HTTP reply.
     */
    private final CountDownLatch posted = new CountDownLatch(1);
    /**
     * Volatile because the subscriber writes it and the test thread reads it after the latch
     * releases.
     */
    private volatile EyeResultBean result;

    @Subscribe
    public void onEyeResult(EyeResultBean bean) {
        result = bean;
        posted.countDown();
    }

    @Test
    public void answersAuthAndPostsFirstMeasurement() throws Exception {
        HttpServerCenter center = HttpServerCenter.getInstance();
        center.start();
        // Registration must come before the data post, or the bean would be posted with no
        // subscriber to receive it.
        EventBus.getDefault().register(this);
        try {
            assertTrue(center.isAlive());

            HttpURLConnection auth = post("/auth", "{'name':'test','pwd':'123'}");
            MLMCommunic authAnswer = gson.fromJson(body(auth), MLMCommunic.class);
            assertEquals("auth", authAnswer.getFunc());
            assertEquals("succ", authAnswer.getStat());
            assertEquals("test", gson.fromJson(authAnswer.getData(), Token.class).getName());

            // Only the status code is checked here; the error body is never read.
            assertEquals(401, post("/auth", "{'name':'test','pwd':'456'}").getResponseCode());

            // The second item carries clearly different values (-9.00, axis 1, PD 50), so matching
            // the first item's values below shows which item was turned into the bean.
            HttpURLConnection data = post("/data", "{'Items':["
                    + "{'RAxis':180,'RDS':'-1.25','RDC':'-0.50','RSE':'-1.50','LAxis':90,'LDS':'+0.50','LDC':'-0.25','LSE':'0.375','PD':62.5},"
                    + "{'RAxis':1,'RDS':'-9.00','RDC':'-9.00','RSE':'-13.50','LAxis':1,'LDS':'-9.00','LDC':'-9.00','LSE':'-13.50','PD':50}]}");
            MLMCommunic dataAnswer = gson.fromJson(body(data), MLMCommunic.class);
            assertEquals("data", dataAnswer.getFunc());
            assertEquals("succ", dataAnswer.getStat());

            // Waits at most five seconds, so a bean that never arrives fails the test instead of
            // hanging it.
            assertTrue(posted.await(5, TimeUnit.SECONDS));
            OrEyes or = result.getOrEyesMap().get(0);
            OlEyes ol = result.getOlEyesMap().get(0);
            assertEquals("180 -1.25 -0.50", or.getOr_a() + " " + or.getOr_s() + " " + or.getOr_c());
            assertEquals("90 +0.50 -0.25", ol.getOl_a() + " " + ol.getOl_s() + " " + ol.getOl_c());
            // The numeric PD 62.5 from the JSON comes back as the string "62.5".
            assertEquals("62.5", result.getPd());
            assertEquals("-1.50", result.getOrEar());
            assertEquals("0.375", result.getOlEal());
        } finally {
            EventBus.getDefault().unregister(this);
            center.stop();
        }
        // Checked after finally to confirm that stop really ended the server.
        assertFalse(center.isAlive());
    }

    /** Sends an MLMCommunic whose data is the given JSON (single quotes stand for double). */
    private HttpURLConnection post(String path, String data) throws Exception {
        MLMCommunic request = new MLMCommunic();
        // The func name is the path without its slash, e.g. "/auth" becomes "auth".
        request.setFunc(path.substring(1));
        // Single quotes become double quotes, e.g. {'pwd':'123'} becomes {"pwd":"123"}, so the
        // payload is valid JSON.
        request.setData(data.replace('\'', '"'));
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:9988" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.getOutputStream().write(gson.toJson(request).getBytes(StandardCharsets.UTF_8));
        return connection;
    }

    private static String body(HttpURLConnection connection) throws Exception {
        // HttpURLConnection throws from getInputStream for status codes of 400 and above, so the
        // error stream is read for those instead.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
