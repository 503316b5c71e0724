package com.elsania.common.util;

import android.app.Application;

/**
 * Holds the running Application, handed in by the Application's onCreate.
 */
public class Utils {
    private static Application sApp;

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        return sApp;
    }
}
