/*
 * Opens the app's SQLite database and, on first use, creates its two tables: one row of record
 * JSON per card number, and slit-lamp request JSON tagged by identity card.
 */
package com.elsania.eyehealth.common.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database: plan records by card number and the slit-lamp requests sent.
 * Records are kept as JSON.
 */
public class AppDbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "eyehealth.db";
    /**
     * onUpgrade does nothing, so raising this number would leave the existing tables unchanged.
     */
    private static final int DB_VERSION = 1;

    public static final String TABLE_PLAN_INFO = "screening_plan_info";
    public static final String COLUMN_CARD_NO = "card_no";
    public static final String TABLE_SLIT_LAMP_REQUEST = "slit_lamp_request";
    public static final String COLUMN_ID_CARD = "id_card";
    public static final String COLUMN_JSON = "json";

    public AppDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // card_no is the primary key, so each card holds at most one plan record; a second plain
        // insert for the same card fails.
        db.execSQL("CREATE TABLE " + TABLE_PLAN_INFO + " (" + COLUMN_CARD_NO + " TEXT PRIMARY KEY, "
                + COLUMN_JSON + " TEXT)");
        // No key here, so several requests may share one id_card.
        db.execSQL("CREATE TABLE " + TABLE_SLIT_LAMP_REQUEST + " (" + COLUMN_ID_CARD + " TEXT, "
                + COLUMN_JSON + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
