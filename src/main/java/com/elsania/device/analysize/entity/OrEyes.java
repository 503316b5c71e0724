/*
 * Holds one right-eye reading as three strings, set field by field. Values stay as the device
 * text, with no parsing or checks.
 */
package com.elsania.device.analysize.entity;

/**
 * 右眼数据：球镜 s、柱镜 c、轴位 a
 */
public class OrEyes {
    private String or_s;
    private String or_c;
    private String or_a;

    public String getOr_s() {
        return or_s;
    }

    public void setOr_s(String or_s) {
        this.or_s = or_s;
    }

    public String getOr_c() {
        return or_c;
    }

    public void setOr_c(String or_c) {
        this.or_c = or_c;
    }

    public String getOr_a() {
        return or_a;
    }

    public void setOr_a(String or_a) {
        this.or_a = or_a;
    }
}
