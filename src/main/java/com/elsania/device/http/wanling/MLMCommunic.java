/*
 * Holds one refractor message as three strings with getters and setters. Nothing here parses data,
 * so callers must decode that embedded JSON themselves into the payload type they expect.
 */
package com.elsania.device.http.wanling;

/**
 * 万灵验光仪通讯报文：data 本身是一段 JSON 字符串
 */
public class MLMCommunic {
    private String func;
    private String stat;
    private String data;

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public String getStat() {
        return stat;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
