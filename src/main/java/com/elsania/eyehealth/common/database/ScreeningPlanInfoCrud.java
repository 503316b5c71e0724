package com.elsania.eyehealth.common.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elsania.common.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Local storage of the plan records, one JSON record per card number.
 */
public class ScreeningPlanInfoCrud {

    // Keys of each section of a record, in the order of upgradeWithSave's flags
    static final List<String> SECTION_DIOPTER = Arrays.asList("pupillaryDistance",
            "oneLeftDc", "oneRightDc", "oneLeftDs", "oneRightDs", "oneLeftAxis", "oneRightAxis",
            "oneLeftSe", "oneRightSe", "oneDevicename", "oneDevicenameNo", "reserve3",
            "diopterExamineDate", "diopterReason", "diopterStatus");
    static final List<String> SECTION_VISION = Arrays.asList("examineId", "examinator",
            "nakedVisionLeft", "nakedVisionRight", "cvaLeft", "cvaRight", "glasses", "visionReason",
            "visionDeviceNo", "reserve1", "versionExamineDate", "versionStatus");
    static final List<String> SECTION_SLIT_LAMP = Arrays.asList("slitLampExamineDate",
            "screeningPlanInfoSlitLamp", "slitLampStatus");
    static final List<String> SECTION_BIO = Arrays.asList("bioExamineDate",
            "screeningPlanInfoBio", "bioStatus");
    static final List<String> SECTION_XS_RS = Arrays.asList("reserve2", "strabismusLeft",
            "strabismusRight", "amblyopiaLeft", "amblyopiaRight", "xsRsExamineDate", "xsRsStatus");

    /**
     * Saves the record of model.getCardNo(). Each flag of 1 (refraction, vision, slit lamp,
     * biometry, strabismus/amblyopia) replaces that section of the stored record with the model's;
     * the other sections stay as stored. The model's other non-null fields (name, sex, age ...)
     * are written over the stored ones.
     */
    public static void upgradeWithSave(ScreeningPlanInfoModel model, int diopter, int vision,
                                       int slitLamp, int bio, int xsRs) {
        Gson gson = new Gson();
        List<List<String>> sections = Arrays.asList(SECTION_DIOPTER, SECTION_VISION,
                SECTION_SLIT_LAMP, SECTION_BIO, SECTION_XS_RS);
        int[] flags = {diopter, vision, slitLamp, bio, xsRs};
        Set<String> sectionKeys = new HashSet<>();
        for (List<String> section : sections) {
            sectionKeys.addAll(section);
        }
        // Gson leaves out null fields, so only the values that are set appear here
        JsonObject given = gson.toJsonTree(model).getAsJsonObject();

        AppDbHelper helper = new AppDbHelper(Utils.getApp());
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            JsonObject stored = new JsonObject();
            Cursor cursor = db.query(AppDbHelper.TABLE_PLAN_INFO, new String[]{AppDbHelper.COLUMN_JSON},
                    AppDbHelper.COLUMN_CARD_NO + " = ?", new String[]{model.getCardNo()},
                    null, null, null);
            try {
                if (cursor.moveToFirst()) {
                    stored = gson.fromJson(cursor.getString(0), JsonObject.class);
                }
            } finally {
                cursor.close();
            }

            for (Map.Entry<String, JsonElement> entry : given.entrySet()) {
                if (!sectionKeys.contains(entry.getKey())) {
                    stored.add(entry.getKey(), entry.getValue());
                }
            }
            for (int i = 0; i < flags.length; i++) {
                if (flags[i] != 1) {
                    continue;
                }
                for (String key : sections.get(i)) {
                    if (given.has(key)) {
                        stored.add(key, given.get(key));
                    } else {
                        stored.remove(key);
                    }
                }
            }

            ContentValues values = new ContentValues();
            values.put(AppDbHelper.COLUMN_CARD_NO, model.getCardNo());
            values.put(AppDbHelper.COLUMN_JSON, stored.toString());
            db.insertWithOnConflict(AppDbHelper.TABLE_PLAN_INFO, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            helper.close();
        }
    }
}
