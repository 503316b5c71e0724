/*
 * Holds one device refraction reading per eye, with the device name and number, under a card
 * number. It has setters only, so once filled its values leave the object through serialization or
 * toString.
 */
package com.elsania.eyehealth.common.entity;

/**
 * Refraction measured by a device, sent as the JSON body of saveMTData.
 */
public class MTDataVersion {
    private String cardNo;
    private Float mtLeftMyopiaDeg;
    private Float mtRightMyopiaDeg;
    private Float mtLeftAstigmatismDeg;
    private Float mtRightAstigmatismDeg;
    /**
     * Axis values are Integer while the degrees are Float; all are boxed, so an unset value stays
     * null.
     */
    private Integer mtLeftAstigmatismAxial;
    private Integer mtRightAstigmatismAxial;
    private String mtDeviceName;
    private String mtDeviceNo;

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setMtLeftMyopiaDeg(Float mtLeftMyopiaDeg) {
        this.mtLeftMyopiaDeg = mtLeftMyopiaDeg;
    }

    public void setMtRightMyopiaDeg(Float mtRightMyopiaDeg) {
        this.mtRightMyopiaDeg = mtRightMyopiaDeg;
    }

    public void setMtLeftAstigmatismDeg(Float mtLeftAstigmatismDeg) {
        this.mtLeftAstigmatismDeg = mtLeftAstigmatismDeg;
    }

    public void setMtRightAstigmatismDeg(Float mtRightAstigmatismDeg) {
        this.mtRightAstigmatismDeg = mtRightAstigmatismDeg;
    }

    public void setMtLeftAstigmatismAxial(Integer mtLeftAstigmatismAxial) {
        this.mtLeftAstigmatismAxial = mtLeftAstigmatismAxial;
    }

    public void setMtRightAstigmatismAxial(Integer mtRightAstigmatismAxial) {
        this.mtRightAstigmatismAxial = mtRightAstigmatismAxial;
    }

    public void setMtDeviceName(String mtDeviceName) {
        this.mtDeviceName = mtDeviceName;
    }

    public void setMtDeviceNo(String mtDeviceNo) {
        this.mtDeviceNo = mtDeviceNo;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, string fields in single quotes and nulls as
        // null; e.g. cardNo "A1" and mtLeftMyopiaDeg -1.5 with the rest unset give
        // MTDataVersion{cardNo='A1', mtLeftMyopiaDeg=-1.5, mtRightMyopiaDeg=null, ...,
        // mtDeviceNo='null'}.
        return "MTDataVersion{" +
                "cardNo='" + cardNo + '\'' +
                ", mtLeftMyopiaDeg=" + mtLeftMyopiaDeg +
                ", mtRightMyopiaDeg=" + mtRightMyopiaDeg +
                ", mtLeftAstigmatismDeg=" + mtLeftAstigmatismDeg +
                ", mtRightAstigmatismDeg=" + mtRightAstigmatismDeg +
                ", mtLeftAstigmatismAxial=" + mtLeftAstigmatismAxial +
                ", mtRightAstigmatismAxial=" + mtRightAstigmatismAxial +
                ", mtDeviceName='" + mtDeviceName + '\'' +
                ", mtDeviceNo='" + mtDeviceNo + '\'' +
                '}';
    }
}
