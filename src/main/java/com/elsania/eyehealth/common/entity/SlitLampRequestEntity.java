/*
 * Builds a slit-lamp request through chained setters and can store it locally as a JSON row. Each
 * setter returns the same object, so calls can be chained before save; save serializes the whole
 * object with Gson, idCard included, into the JSON column and also puts idCard in a column of its
 * own.
 */
package com.elsania.eyehealth.common.entity;

import android.content.ContentValues;

import com.elsania.common.util.Utils;
import com.elsania.eyehealth.common.database.AppDbHelper;
import com.google.gson.Gson;

/**
 * Slit-lamp result sent as the JSON body of the slitLamp call, keyed by the student's card number.
 */
public class SlitLampRequestEntity {
    private String idCard;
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
    private String slitLampAuditor;

    /**
     * Every setter returns this rather than a copy, so a chain changes one shared object.
     */
    public SlitLampRequestEntity setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public SlitLampRequestEntity setEyelidLeft(String eyelidLeft) {
        this.eyelidLeft = eyelidLeft;
        return this;
    }

    public SlitLampRequestEntity setEyelidRight(String eyelidRight) {
        this.eyelidRight = eyelidRight;
        return this;
    }

    public SlitLampRequestEntity setConjunctivaLeft(String conjunctivaLeft) {
        this.conjunctivaLeft = conjunctivaLeft;
        return this;
    }

    public SlitLampRequestEntity setConjunctivaRight(String conjunctivaRight) {
        this.conjunctivaRight = conjunctivaRight;
        return this;
    }

    public SlitLampRequestEntity setCorneaLeft(String corneaLeft) {
        this.corneaLeft = corneaLeft;
        return this;
    }

    public SlitLampRequestEntity setCorneaRight(String corneaRight) {
        this.corneaRight = corneaRight;
        return this;
    }

    public SlitLampRequestEntity setAtriaLeft(String atriaLeft) {
        this.atriaLeft = atriaLeft;
        return this;
    }

    public SlitLampRequestEntity setAtriaRight(String atriaRight) {
        this.atriaRight = atriaRight;
        return this;
    }

    public SlitLampRequestEntity setLensLeft(String lensLeft) {
        this.lensLeft = lensLeft;
        return this;
    }

    public SlitLampRequestEntity setLensRight(String lensRight) {
        this.lensRight = lensRight;
        return this;
    }

    public SlitLampRequestEntity setSlitLampAuditor(String slitLampAuditor) {
        this.slitLampAuditor = slitLampAuditor;
        return this;
    }

    /**
     * Keeps the request in the local database (table slit_lamp_request).
     */
    public void save() {
        ContentValues values = new ContentValues();
        values.put(AppDbHelper.COLUMN_ID_CARD, idCard);
        // Gson's default output leaves null fields out, so unset parts are absent from the stored
        // text rather than written as null.
        values.put(AppDbHelper.COLUMN_JSON, new Gson().toJson(this));
        // A helper is opened for each save and closed in the finally block even if the insert
        // throws.
        AppDbHelper helper = new AppDbHelper(Utils.getApp());
        try {
            // insert returns -1 instead of throwing when the row can't be written; the returned
            // value is not used here.
            helper.getWritableDatabase().insert(AppDbHelper.TABLE_SLIT_LAMP_REQUEST, null, values);
        } finally {
            helper.close();
        }
    }
}
