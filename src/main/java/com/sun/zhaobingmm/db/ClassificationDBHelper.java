/*
 * Keeps classification rows in the CLASSIFICATION_DB table. clearData resets the table,
 * insertClassificationBeanToDB fills it, and several queries read it back by id, pid or
 * recruitType. Results pass through queryCursor, which maps rows to ClassificationBean objects,
 * closes the cursor and returns null when nothing matched. One lookup first checks sqlite_master
 * for the table and, when it is absent, calls DBUpdate with the supplied Activity to update
 * "class".
 */
package com.sun.zhaobingmm.db;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sun.zhaobingmm.okhttp.DBUpdate;

import java.util.ArrayList;
import java.util.List;

public class ClassificationDBHelper extends ZbmmBaseDBHelper {
    public static final String TAG = "ClassificationDBHelper";
    public static final String TABLE_NAME = "CLASSIFICATION_DB";

    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_RECRUIT_TYPE = "recruitType";
    public static final String KEY_PID = "pid";


    public Context context;

    public ClassificationDBHelper(Context context, String name, int version) {
        super(context, name, version);
        this.context = context;
    }

    private String dropTable() {
        String drop_table_city = "DROP TABLE IF EXISTS " + TABLE_NAME + ";";
        return drop_table_city;

    }

    /**
     * All columns are text; id is a non-null primary key, so storing the same id twice fails.
     */
    public static String getTableCreate() {
        String createClassificationTable = "CREATE TABLE " + TABLE_NAME + " (" +
                KEY_ID + " text not null primary key ," +
                KEY_NAME + " text ," +
                KEY_RECRUIT_TYPE + " text ," +
                KEY_PID + " text);";
        return createClassificationTable;
    }

    /**
     * Any entry whose name is exactly "全部" is skipped and never reaches the table. All other
     * values are bound as text through String.valueOf, in the column order used by
     * insertClassification. The database is closed once the loop ends.
     */
    public void insertClassificationBeanToDB(List<ClassificationBean> classificationBeanList) {
        //1.获取
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        //2.插入
        for (ClassificationBean classificationBean : classificationBeanList) {
            if (classificationBean.getName().equals("全部")) {
                continue;
            }
            String insertSql = insertClassification(classificationBean);
            sqLiteDatabase.execSQL(insertSql, new Object[]{
                    String.valueOf(classificationBean.getId()),
                    String.valueOf(classificationBean.getName()),
                    String.valueOf(classificationBean.getRecruitType()),
                    String.valueOf(classificationBean.getPid())});
        }

        //3.关闭
        sqLiteDatabase.close();
    }

    /**
     * The count of sqlite_master entries of type table with this name is either 0 or 1. On 0,
     * DBUpdate is asked to update "class" before the caller goes on to query. TABLE_NAME is a
     * constant, so concatenating it yields fixed SQL.
     */
    private void ifExistTable(final Activity activity) {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "select count(*) as c from sqlite_master where type ='table' and name ='" + TABLE_NAME + "' ";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            if (count <= 0) {
                new DBUpdate(activity).update("class");
            }
        }
        cursor.close();
        db.close();
    }

    /**
     * Drop has to come before create because CREATE TABLE has no IF NOT EXISTS; afterwards the
     * table exists and is empty.
     */
    public void clearData() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(dropTable());
        sqLiteDatabase.execSQL(getTableCreate());
    }

    /**
     * Column order id, name, recruitType, pid must match the four arguments bound in
     * insertClassificationBeanToDB.
     */
    private String insertClassification(ClassificationBean classificationBean) {
        String sql = "INSERT INTO " + TABLE_NAME + " (" +
                KEY_ID + "," +
                KEY_NAME + "," +
                KEY_RECRUIT_TYPE + "," +
                KEY_PID + ") VALUES (?,?,?,?);";
        return sql;
    }

    /**
     * Starts at moveToFirst and reads getCount rows, calling moveToNext after each; with 2 rows it
     * reads row 0, then row 1. The cursor is closed on both paths, and an empty cursor gives null.
     */
    public List<ClassificationBean> queryCursor(Cursor cursor) {
        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        List<ClassificationBean> classificationBeanList = new ArrayList<>();
        for (int i = 0; i < cursor.getCount(); i++) {
            ClassificationBean classificationBean = new ClassificationBean();
            classificationBean.setId(cursor.getString(cursor.getColumnIndex(KEY_ID)));
            classificationBean.setName(cursor.getString(cursor.getColumnIndex(KEY_NAME)));
            classificationBean.setRecruitType(cursor.getString(cursor.getColumnIndex(KEY_RECRUIT_TYPE)));
            classificationBean.setPid(cursor.getString(cursor.getColumnIndex(KEY_PID)));
            classificationBeanList.add(classificationBean);
            cursor.moveToNext();
        }
        cursor.close();
        return classificationBeanList;
    }

    /**
     * The table check runs first, so a missing table leads to the DBUpdate call before the select.
     * Returns the row with this id, or null when none matched.
     */
    public ClassificationBean querySingleClassification(String id, Activity activity) {
        ifExistTable(activity);
        //1.读
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        //2.查
        String sql = "select * from " + TABLE_NAME + " where " + KEY_ID + "=?";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(id)});
        //3.获取数据

        List<ClassificationBean> classificationBeanList = queryCursor(cursor);
        // The cursor has already been closed by queryCursor; closing it again has no effect.
        cursor.close();
        sqLiteDatabase.close();
        return classificationBeanList != null && classificationBeanList.size() != 0 ? classificationBeanList.get(0) : null;
    }

    /**
     * Same lookup without the table check; if the table is missing, rawQuery throws instead of
     * returning null.
     */
    public ClassificationBean querySingleClassification(String id) {
        //1.读
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        //2.查
        String sql = "select * from " + TABLE_NAME + " where " + KEY_ID + "=?";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(id)});
        //3.获取数据
        List<ClassificationBean> classificationBeanList = queryCursor(cursor);
        sqLiteDatabase.close();
        return classificationBeanList != null && classificationBeanList.size() != 0 ? classificationBeanList.get(0) : null;
    }

    /**
     * Any exception from the query or from mapping rows is logged and turned into null. Callers
     * therefore see null both for no match and for a failure.
     */
    public List<ClassificationBean> queryClassificationByPid(String pid) {
        //1.读
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        //2.查
        try {
            String sql = "select * from " + TABLE_NAME + " where " + KEY_PID + "=?";
            Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(pid)});
            //3.获取数据
            List<ClassificationBean> classificationBeanList = queryCursor(cursor);
            return classificationBeanList;
        }catch (Exception e){
            Log.e("debug","dd",e);
        }

        return null;
    }

    /**
     * Returns null when no row has this recruitType; matching rows come back in no set order.
     */
    public List<ClassificationBean> queryClassificationByRecruitType(String type) {
        //1.读
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        //2.查
        String sql = "select * from " + TABLE_NAME + " where " + KEY_RECRUIT_TYPE + "=?";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(type)});
        //3.获取数据
        List<ClassificationBean> classificationBeanList = queryCursor(cursor);
        return classificationBeanList;
    }
}
