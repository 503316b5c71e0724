package com.elsania.eyehealth.common.entity;

/**
 * Result of checking one radio group of the slit-lamp form.
 */
public class CheckEntity {
    // a usable choice was made
    private boolean legal;
    // the "other" button was chosen; exception then holds the text typed for it
    private boolean checkOtherId;
    private String exception;

    public CheckEntity(boolean legal, boolean checkOtherId, String exception) {
        this.legal = legal;
        this.checkOtherId = checkOtherId;
        this.exception = exception;
    }

    public boolean isLegal() {
        return legal;
    }

    public boolean isCheckOtherId() {
        return checkOtherId;
    }

    public String getException() {
        return exception;
    }
}
