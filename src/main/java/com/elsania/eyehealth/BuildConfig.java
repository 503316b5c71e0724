package com.elsania.eyehealth;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.elsania.eyehealth.dtbulu";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "datong";
    public static final int VERSION_CODE = 110066;
    public static final String VERSION_NAME = "1.3.0";
    // 大同--补录
    public static final String projectName = "大同--补录";
    // 登录权限
    public static final Boolean openLogin = false;
    // 测试模式 内部测试
    public static final Boolean isTest = openLogin;
    // 测试重复上传 内部测试
    public static final Boolean testRepeatUpload = isTest;
}
