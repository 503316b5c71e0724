/*
 * Immutable pair of name and password, fixed at construction and read through getters only.
 */
package com.elsania.device.http.wanling;

/**
 * 登录成功后回给设备的凭据
 */
public class Token {
    private String name;
    private String pwd;

    public Token(String name, String pwd) {
        this.name = name;
        this.pwd = pwd;
    }

    public String getName() {
        return name;
    }

    public String getPwd() {
        return pwd;
    }
}
