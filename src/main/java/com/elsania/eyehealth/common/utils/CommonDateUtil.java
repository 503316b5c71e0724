/*
 * Date text stored with each examination record.
 */
package com.elsania.eyehealth.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonDateUtil {

    /**
     * The current local time as "yyyy-MM-dd HH:mm:ss", e.g. "2024-03-01 09:30:00".
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
