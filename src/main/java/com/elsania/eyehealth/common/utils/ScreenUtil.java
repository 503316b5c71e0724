/*
 * Converts dp sizes to pixels with the display density of the given context.
 */
package com.elsania.eyehealth.common.utils;

import android.content.Context;

public class ScreenUtil {

    public static int getPxByDp(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
