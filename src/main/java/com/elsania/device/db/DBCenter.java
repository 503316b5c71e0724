package com.elsania.device.db;

import android.content.Context;

import com.elsania.common.util.Utils;

/**
 * Device-side local data. The vision count of each card is kept in the SharedPreferences
 * "vision_count", keyed by card number.
 */
public class DBCenter {
    static final String PREFS_VISION_COUNT = "vision_count";
    private static final DBCenter instance = new DBCenter();

    private DBCenter() {
    }

    public static DBCenter getInstance() {
        return instance;
    }

    /**
     * Removes the vision count stored for that card.
     */
    public void clearVisionCount(String idCard) {
        Utils.getApp().getSharedPreferences(PREFS_VISION_COUNT, Context.MODE_PRIVATE)
                .edit().remove(idCard).apply();
    }
}
