package com.sun.zhaobingmm.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Common base of the city, classification and university helpers; they all open the same database
 * file, so the first one to open it creates all three tables.
 */
public class ZbmmBaseDBHelper extends SQLiteOpenHelper {
    public static final String TAG = "ZbmmBaseDBHelper";

    public ZbmmBaseDBHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CityDBHelper.getCityTableCreate());
        db.execSQL(ClassificationDBHelper.getTableCreate());
        db.execSQL(UniversityDBHelper.getUniversityTableCreate());
    }

    /**
     * The tables only hold data downloaded from the server, so an upgrade drops and recreates
     * them; DBUpdate fills them again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + CityDBHelper.TABLE_NAME + ";");
        db.execSQL("DROP TABLE IF EXISTS " + ClassificationDBHelper.TABLE_NAME + ";");
        db.execSQL("DROP TABLE IF EXISTS " + UniversityDBHelper.TABLE_NAME + ";");
        onCreate(db);
    }
}
