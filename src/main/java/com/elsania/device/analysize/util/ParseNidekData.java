/*
 * Computes the equivalent sphere from raw refractor text using exact decimal arithmetic.
 */
package com.elsania.device.analysize.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class ParseNidekData {
    private static final BigDecimal TWO = new BigDecimal(2);

    /**
     * 等效球镜 = 球镜 + 柱镜 / 2。
     * 取设备原文：去掉所有空白，可带 '+'、'-' 号和补零（如 "+01.00"、"-00.75"）；空值按 0 计。
     */
    public static BigDecimal getSe(String cylinder, String sphere) {
        // Example: sphere "-01.00" and cylinder "-00.75" give -1.00 + (-0.375) = -1.375. Halving a
        // finite decimal always terminates, so divide needs no MathContext.
        return toDecimal(sphere).add(toDecimal(cylinder).divide(TWO));
    }

    private static BigDecimal toDecimal(String value) {
        String s = value == null ? "" : value.replaceAll("\\s+", "");
        if (TextUtils.isEmpty(s)) {
            return BigDecimal.ZERO;
        }
        // Non-numeric text, such as a stray unit, makes BigDecimal throw NumberFormatException.
        return new BigDecimal(s);
    }
}
