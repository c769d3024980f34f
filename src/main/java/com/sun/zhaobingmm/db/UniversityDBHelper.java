/*
 * Stores university rows in UNIVERSITY_DB. clearData resets the table, insertUniversityToDB fills
 * it, and three queries return every row or the rows matching a place or a city. Each query hands
 * its cursor to queryCursor, which builds UniversityBean objects and closes the cursor, then
 * closes the database itself. Unlike the city and classification helpers, queryCursor here returns
 * an empty list rather than null when nothing matched.
 */
package com.sun.zhaobingmm.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class UniversityDBHelper extends ZbmmBaseDBHelper {
    public static final String TAG = "UniversityDBHelper";
    public static final String TABLE_NAME = "UNIVERSITY_DB";
    public static final String KEY_ID = "id";
    public static final String KEY_AREA_ID = "areaId";
    public static final String KEY_UNIVERCITY_NAME = "univercityName";
    public static final String KEY_UNIVERSITY_PLACE = "universityPlace";
    public static final String KEY_UNIVERSITY_CITY = "universityCity";
    public static final String KEY_UNIVERSITY_COUNTY = "universityCounty";

    public UniversityDBHelper(Context context, String name, int version) {
        super(context, name, version);
    }


    /**
     * Builds a statement that removes every row but keeps the table.
     */
    private String deleteTable(){
        String sql = String.format("delete from %s;",TABLE_NAME);
        return sql;
    }

    private String dropSQL(){
        String dropSQL = "DROP TABLE IF EXISTS "+TABLE_NAME+";";
        return dropSQL;
    }

    /**
     * Dropping must come before creating, since the CREATE TABLE has no IF NOT EXISTS; the table
     * ends empty with the columns from getUniversityTableCreate.
     */
    public  void clearData(){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(dropSQL());
        sqLiteDatabase.execSQL(getUniversityTableCreate());

    }

    /**
     * The getters return String, so a null field passes through String.valueOf(Object) and is
     * stored as the text "null". A duplicate id breaks the primary key and execSQL throws; rows
     * already written stay, since no transaction wraps the loop.
     */
    public void insertUniversityToDB(List<UniversityBean> universityBeanList){
        //1.获取
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        //2.插入数据
        for (UniversityBean universityBean : universityBeanList) {
            String insertSql = insertCity(universityBean);
            sqLiteDatabase.execSQL(insertSql, new Object[]{
                    String.valueOf(universityBean.getId()),
                    String.valueOf(universityBean.getAreaId()),
                    String.valueOf(universityBean.getUnivercityName()),
                    String.valueOf(universityBean.getUniversityPlace()),
                    String.valueOf(universityBean.getUniversityCity()),
                    String.valueOf(universityBean.getUniversityCounty())});
        }
    }

    /**
     * The single-row INSERT ... SELECT takes values in the order id, areaId, univercityName,
     * universityPlace, universityCity, universityCounty, matching the argument array in
     * insertUniversityToDB.
     */
    private String insertCity(UniversityBean universityBean){
        String sql = "INSERT INTO "+TABLE_NAME+"(" +
                KEY_ID+"," +
                KEY_AREA_ID+"," +
                KEY_UNIVERCITY_NAME+","
                +KEY_UNIVERSITY_PLACE+","
                +KEY_UNIVERSITY_CITY+","
                +KEY_UNIVERSITY_COUNTY+""
                +") SELECT ?,?,?,?,?,?;";

        return sql;

    }

    /**
     * Has no WHERE or ORDER BY, so every row comes back in whatever order SQLite reads them.
     */
    public List<UniversityBean> queryByUniversity(){
        String sql = "select * from "+TABLE_NAME;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(sql,null);
        List<UniversityBean> universityBeanList = queryCursor(cursor);
        sqLiteDatabase.close();
        return universityBeanList;
    }
    /**
     * Exact match on universityPlace; a null argument becomes the text "null" through
     * String.valueOf and matches only rows stored that way.
     */
    public List<UniversityBean> queryByUniversityPlace(String universityPlace){
        String sql = "select * from "+TABLE_NAME +" where "+KEY_UNIVERSITY_PLACE +"=?";
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(sql,new String[]{String.valueOf(universityPlace)});
        List<UniversityBean> universityBeanList = queryCursor(cursor);
        sqLiteDatabase.close();
        return universityBeanList;
    }
    /**
     * Same steps as queryByUniversityPlace, matching on universityCity.
     */
    public List<UniversityBean> queryByUniversityCity(String universityCity){
        String sql = "select * from "+TABLE_NAME +" where "+KEY_UNIVERSITY_CITY +"=?";
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(sql,new String[]{String.valueOf(universityCity)});
        List<UniversityBean> universityBeanList = queryCursor(cursor);
        sqLiteDatabase.close();
        return universityBeanList;
    }

    /**
     * The result of moveToFirst is not checked. With zero rows getCount is 0, the loop never runs
     * and an empty list is returned; with 2 rows it reads row 0, moves, then reads row 1. The
     * cursor is closed before returning.
     */
    public List<UniversityBean> queryCursor(Cursor cursor){
        cursor.moveToFirst();
        List<UniversityBean> universityBeanList = new ArrayList<>();
        for (int i = 0; i < cursor.getCount(); i++) {
            UniversityBean universityBean = new UniversityBean();
            universityBean.setId(cursor.getString(cursor.getColumnIndex(KEY_ID)));
            universityBean.setAreaId(cursor.getString(cursor.getColumnIndex(KEY_AREA_ID)));
            universityBean.setUnivercityName(cursor.getString(cursor.getColumnIndex(KEY_UNIVERCITY_NAME)));
            universityBean.setUniversityPlace(cursor.getString(cursor.getColumnIndex(KEY_UNIVERSITY_PLACE)));
            universityBean.setUniversityCity(cursor.getString(cursor.getColumnIndex(KEY_UNIVERSITY_CITY)));
            universityBean.setUniversityCounty(cursor.getString(cursor.getColumnIndex(KEY_UNIVERSITY_COUNTY)));
            universityBeanList.add(universityBean);
            cursor.moveToNext();

        }
        cursor.close();
        return universityBeanList;
    }

    /**
     * All six columns are text; id is the non-null primary key.
     */
    public static String getUniversityTableCreate(){
        String createUniversityTable = "create table "+TABLE_NAME+"("
                +KEY_ID+" text not null primary key ,"
                +KEY_AREA_ID+" text ,"+
                KEY_UNIVERCITY_NAME+" text ,"+
                KEY_UNIVERSITY_PLACE+" text ,"+
                KEY_UNIVERSITY_CITY+" text ,"+
                KEY_UNIVERSITY_COUNTY+" text);";

        return createUniversityTable;
    }

}
