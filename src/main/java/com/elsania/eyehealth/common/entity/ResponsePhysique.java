/*
 * Generic reply wrapper holding a result code, a message and a typed data payload.
 */
package com.elsania.eyehealth.common.entity;

/**
 * Reply of the plan/upload endpoints: resultCode 0 means success.
 */
public class ResponsePhysique<T> {
    private int resultCode;
    private String message;
    private T data;

    public int getResultCode() {
        return resultCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * Any nonzero code, positive or negative, counts as failure.
     */
    public boolean succeed() {
        return resultCode == 0;
    }
}
