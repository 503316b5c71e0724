/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.elsania.common.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "EyeHealth";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
