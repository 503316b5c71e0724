/*
 * One row of BioMeasureInputAdapter. Type 0 is the header, whose left and right hold the eye
 * labels; type 1 is a measurement, whose left and right hold the text typed for each eye.
 * digitsOnly rows take whole numbers only. The numeric getters return null for an empty cell.
 */
package com.elsania.eyehealth.adapter.entity;

import android.text.TextUtils;

public class BioMeasureInputEntity {

    private int type;
    private String name;
    private String left;
    private String right;
    private boolean digitsOnly;

    public BioMeasureInputEntity(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public BioMeasureInputEntity(int type, String name, boolean digitsOnly) {
        this.type = type;
        this.name = name;
        this.digitsOnly = digitsOnly;
    }

    public BioMeasureInputEntity(int type, String name, String left, String right) {
        this.type = type;
        this.name = name;
        this.left = left;
        this.right = right;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isDigitsOnly() {
        return digitsOnly;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public Float getLeftFloat() {
        return TextUtils.isEmpty(left) ? null : Float.valueOf(left);
    }

    public Float getRightFloat() {
        return TextUtils.isEmpty(right) ? null : Float.valueOf(right);
    }

    public Integer getLeftInteger() {
        return TextUtils.isEmpty(left) ? null : Integer.valueOf(left);
    }

    public Integer getRightInteger() {
        return TextUtils.isEmpty(right) ? null : Integer.valueOf(right);
    }
}
