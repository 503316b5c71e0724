/*
 * Holds one left-eye reading as three strings, set field by field. Values stay as the device text,
 * with no parsing or checks.
 */
package com.elsania.device.analysize.entity;

/**
 * 左眼数据：球镜 s、柱镜 c、轴位 a
 */
public class OlEyes {
    private String ol_s;
    private String ol_c;
    private String ol_a;

    public String getOl_s() {
        return ol_s;
    }

    public void setOl_s(String ol_s) {
        this.ol_s = ol_s;
    }

    public String getOl_c() {
        return ol_c;
    }

    public void setOl_c(String ol_c) {
        this.ol_c = ol_c;
    }

    public String getOl_a() {
        return ol_a;
    }

    public void setOl_a(String ol_a) {
        this.ol_a = ol_a;
    }
}
