package com.elsania.eyehealth.base;

import android.app.Application;
import android.content.Context;

import com.elsania.common.util.Utils;

public class SgApp extends Application {
    public static final String PREFS = "sg_app";
    public static final String KEY_LINK_STYLE = "link_style";
    public static final String KEY_DIRECT_STYLE = "direct_style";

    /**
     * 1 = vision values come from the decimal chart with "+n" marks and are converted to the
     * five-point chart before sending.
     */
    public static int visual_type;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }

    /**
     * 1 = standalone (records kept on this device), 2 = network (records sent to the server).
     */
    public static int getCurrentLinkStyle() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_LINK_STYLE, 2);
    }

    /**
     * With link style 1: 0 = save in the local database, any other value = upload.
     */
    public static int getCurrentDirectStyle() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_DIRECT_STYLE, 0);
    }
}
