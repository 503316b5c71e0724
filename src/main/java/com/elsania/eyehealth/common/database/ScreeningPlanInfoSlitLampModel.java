/*
 * Holds the slit-lamp findings that sit inside a screening record as its screeningPlanInfoSlitLamp
 * object: a left and right text for each eye part, plus device, reason and creator fields. Gson
 * writes it into the record's JSON as a nested object, so these field names are the inner keys of
 * that object.
 */
package com.elsania.eyehealth.common.database;

/**
 * Slit-lamp results of a record, one text per part and eye.
 */
public class ScreeningPlanInfoSlitLampModel {
    /**
     * Gson's default output leaves null fields out, so a saved object holds only the parts that
     * were filled in.
     */
    private String eyelidLeft;
    private String eyelidRight;
    private String conjunctivaLeft;
    private String conjunctivaRight;
    private String corneaLeft;
    private String corneaRight;
    private String atriaLeft;
    private String atriaRight;
    private String lensLeft;
    private String lensRight;
    /**
     * The device, reason and creator fields have setters but no getters here, so their values
     * leave the object only through serialization.
     */
    private String slitLampDeviceName;
    private String slitLampDeviceNo;
    private String slitLampReason;
    /**
     * The creator is a number, unlike every other field of this class, which is text.
     */
    private Long createUser;

    public String getEyelidLeft() {
        return eyelidLeft;
    }

    public void setEyelidLeft(String eyelidLeft) {
        this.eyelidLeft = eyelidLeft;
    }

    public String getEyelidRight() {
        return eyelidRight;
    }

    public void setEyelidRight(String eyelidRight) {
        this.eyelidRight = eyelidRight;
    }

    public String getConjunctivaLeft() {
        return conjunctivaLeft;
    }

    public void setConjunctivaLeft(String conjunctivaLeft) {
        this.conjunctivaLeft = conjunctivaLeft;
    }

    public String getConjunctivaRight() {
        return conjunctivaRight;
    }

    public void setConjunctivaRight(String conjunctivaRight) {
        this.conjunctivaRight = conjunctivaRight;
    }

    public String getCorneaLeft() {
        return corneaLeft;
    }

    public void setCorneaLeft(String corneaLeft) {
        this.corneaLeft = corneaLeft;
    }

    public String getCorneaRight() {
        return corneaRight;
    }

    public void setCorneaRight(String corneaRight) {
        this.corneaRight = corneaRight;
    }

    public String getAtriaLeft() {
        return atriaLeft;
    }

    public void setAtriaLeft(String atriaLeft) {
        this.atriaLeft = atriaLeft;
    }

    public String getAtriaRight() {
        return atriaRight;
    }

    public void setAtriaRight(String atriaRight) {
        this.atriaRight = atriaRight;
    }

    public String getLensLeft() {
        return lensLeft;
    }

    public void setLensLeft(String lensLeft) {
        this.lensLeft = lensLeft;
    }

    public String getLensRight() {
        return lensRight;
    }

    public void setLensRight(String lensRight) {
        this.lensRight = lensRight;
    }

    public void setSlitLampDeviceName(String slitLampDeviceName) {
        this.slitLampDeviceName = slitLampDeviceName;
    }

    public void setSlitLampDeviceNo(String slitLampDeviceNo) {
        this.slitLampDeviceNo = slitLampDeviceNo;
    }

    public void setSlitLampReason(String slitLampReason) {
        this.slitLampReason = slitLampReason;
    }

    public void setCreateUser(Long createUser) {
        this.createUser = createUser;
    }
}
