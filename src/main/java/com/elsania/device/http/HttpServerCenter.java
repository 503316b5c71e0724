/*
 * Holds one shared HttpService and starts or stops it on demand. The service is created on the
 * first start() and reused after that, so calling stop() and then start() restarts the same
 * instance.
 */
package com.elsania.device.http;

import java.io.IOException;

public class HttpServerCenter {
    private HttpService httpService;

    /**
     * The holder class is initialized only on the first getInstance() call, so the JVM creates the
     * instance lazily and only once.
     */
    private static class HttpServerCenterHolder {
        private static HttpServerCenter httpServerCenter = new HttpServerCenter();
    }

    public static HttpServerCenter getInstance() {
        return HttpServerCenterHolder.httpServerCenter;
    }

    private HttpServerCenter() {
    }

    public boolean isAlive() {
        return httpService != null && httpService.isAlive();
    }

    public void start() {
        if (httpService == null) {
            httpService = new HttpService();
        }
        try {
            // Skipping start on a running service lets start() be called repeatedly without
            // rebinding the port.
            if (!httpService.isAlive()) {
                httpService.start();
            }
        } catch (IOException e) {
            // Start failures, such as the port failing to bind, are only printed, so callers can
            // learn the outcome only from isAlive().
            e.printStackTrace();
        }
    }

    public void stop() {
        if (httpService != null && httpService.isAlive()) {
            httpService.stop();
        }
    }
}
