/*
 * Starting point for the status-bar setup of a screen; callers chain their own options and init().
 */
package com.elsania.eyehealth.common.widget;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public class ImmersionBarUtil {

    public static ImmersionBar getBase(Activity activity) {
        return ImmersionBar.with(activity);
    }
}
