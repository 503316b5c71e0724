/*
 * Carries a device login name and password as read-only strings.
 */
package com.elsania.device.http.wanling;

/**
 * 设备登录信息
 */
public class Auth {
    private String name;
    private String pwd;

    public String getName() {
        return name;
    }

    public String getPwd() {
        return pwd;
    }
}
