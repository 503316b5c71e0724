package com.elsania.common.util;

import android.widget.Toast;

public class ToastUtils {

    /**
     * Short toast shown from the application context, so it outlives the calling screen.
     */
    public static void showToast(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
