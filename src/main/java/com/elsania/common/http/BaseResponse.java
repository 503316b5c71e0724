package com.elsania.common.http;

/**
 * Reply of the screening server: resultCode 0 means success.
 */
public class BaseResponse<T> {
    public int resultCode;
    public String message;
    public T data;

    public boolean succeed() {
        return resultCode == 0;
    }
}
