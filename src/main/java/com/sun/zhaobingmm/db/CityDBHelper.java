/*
 * Stores and looks up division rows in the CITY_DB table of the database opened through
 * ZbmmBaseDBHelper. clearData empties the table by rebuilding it, and insertCityToDB then writes a
 * batch of CityBean rows. The query methods select rows by pid, by division type, by a name
 * substring or by id. Each query hands its cursor to queryCursor, which turns the rows into
 * CityBean objects, closes the cursor and returns null when nothing matched.
 */
package com.sun.zhaobingmm.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class CityDBHelper extends ZbmmBaseDBHelper {
    public static final String TAG = "CityDBHelper";
    public static final String TABLE_NAME = "CITY_DB";

    public static final String KEY_ID = "id";
    public static final String KEY_DIVISION_NAME = "divisionName";
    public static final String KEY_DIVISION_NAME_JP = "divisionNameJp";
    public static final String KEY_DIVISION_TYPE = "divisionType";
    public static final String KEY_DIVISION_INDEX = "divisionIndex";
    public static final String KEY_PID="pid";

    public CityDBHelper(Context context, String name, int version) {
        super(context, name, version);
    }


    /**
     * Builds a statement that removes every row but keeps the table and its columns.
     */
    private String deleteTable(){
        String sql = String.format("delete from %s;",TABLE_NAME);
        return sql;
    }

    private String dropTable(){
        String drop_table_city = "DROP TABLE IF EXISTS " + TABLE_NAME + ";";
        return drop_table_city;

    }
    /**
     * The table is dropped before it is created again, because the create statement has no IF NOT
     * EXISTS and would fail while the table still exists; the result is an empty table with the
     * current schema.
     */
    public  void clearData(){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL(dropTable());
        sqLiteDatabase.execSQL(getCityTableCreate());

    }

    /**
     * Each field goes through String.valueOf, so every column is bound as text. A row whose id is
     * already stored breaks the primary key and execSQL throws; rows written before it stay, since
     * no transaction wraps the loop. An empty list only opens and closes the database.
     */
    public void insertCityToDB(List<CityBean> cityBeanList){
        //1.获取
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        //2.插入数据
        for (CityBean cityBean : cityBeanList) {

            String cityInsertSql = insertCity(cityBean);
            sqLiteDatabase.execSQL(cityInsertSql, new Object[]{
                    String.valueOf(cityBean.getId()),
                    String.valueOf(cityBean.getDivisionName()),
                    String.valueOf(cityBean.getDivisionNameJp()),
                    String.valueOf(cityBean.getDivisionType()),
                    String.valueOf(cityBean.getDivisionIndex()),
                    String.valueOf(cityBean.getPid())});
        }

        //3.关闭
        sqLiteDatabase.close();
    }

    /**
     * INSERT ... SELECT with six placeholders yields exactly one row of bound values; their order
     * must match the argument array built in insertCityToDB.
     */
    private String insertCity(CityBean cityBean){
        String sql = "INSERT INTO " +
                TABLE_NAME +
                "(id," +
                "divisionName," +
                "divisionNameJp," +
                "divisionType," +
                "divisionIndex," +
                "pid) " +
                "SELECT ?,?,?,?,?,?;";

        return sql;
    }

    /**
     * Rows are sorted by divisionIndex, which is a text column, so the order is by string: "10"
     * comes before "9". Returns null, not an empty list, when no row has the pid.
     */
    public List<CityBean> queryCityByPid(String pid){
        //1.读
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        //2.查
        String sql = "select * from " + TABLE_NAME + " where "+KEY_PID+"=? order by " + KEY_DIVISION_INDEX + " ASC";
        Cursor cursor = sqLiteDatabase.rawQuery(sql,new String[]{String.valueOf(pid)});

        return queryCursor(cursor);
    }

    /**
     * Same filter-and-sort as queryCityByPid, on divisionType.
     */
    public List<CityBean> queryCityByType(String type){
        String sql = "select * from "+TABLE_NAME+" where "+KEY_DIVISION_TYPE+"=? order by " + KEY_DIVISION_INDEX + " ASC";

        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(sql,new String[]{String.valueOf(type)});

        List<CityBean> cityBeanList = queryCursor(cursor);
        return cityBeanList;
    }

    /**
     * cityName is wrapped in % so LIKE matches it anywhere in divisionName: "an" becomes "%an%". A
     * % or _ inside cityName also acts as a wildcard. Results are unsorted.
     */
    public List<CityBean> searchCityName(String cityName,String divisionType){
        String sql = "select * from "+TABLE_NAME+" where "+KEY_DIVISION_NAME+" like ? " +
                " and "+KEY_DIVISION_TYPE+"=?";

        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        Cursor cursor = sqLiteDatabase.rawQuery(sql,new String[]{"%" + cityName + "%", String.valueOf(divisionType)});


        List<CityBean> cityBeanList = queryCursor(cursor);

        return cityBeanList;
    }

    /**
     * id is the primary key, so at most one row matches; the database is closed, then that row or
     * null is returned.
     */
    public CityBean getSingleCity(String id){
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();

        String sql = "select * from "+TABLE_NAME+" where "+KEY_ID+"=?";

        Cursor cursor = sqLiteDatabase.rawQuery(sql,new String[]{String.valueOf(id)});

        List<CityBean> cityBeanList = queryCursor(cursor);

        sqLiteDatabase.close();

        return cityBeanList != null? cityBeanList.get(0):null;
    }


    /**
     * Reads getCount rows from the first: with 3 rows, moveToFirst lands on row 0 and the loop
     * reads rows 0, 1 and 2, advancing after each. The cursor is closed on both paths, so callers
     * must not use it afterwards.
     */
    public List<CityBean> queryCursor(Cursor cursor){
        //3.获取数据
        if (!cursor.moveToFirst()){
            cursor.close();
            return null;
        }
        List<CityBean> cityBeanList = new ArrayList<>();
        for (int i = 0; i < cursor.getCount() ; i++) {
            CityBean cityBean = new CityBean();
            cityBean.setId(cursor.getString(cursor.getColumnIndex(KEY_ID)));
            cityBean.setDivisionIndex(cursor.getString(cursor.getColumnIndex(KEY_DIVISION_INDEX)));
            cityBean.setDivisionName(cursor.getString(cursor.getColumnIndex(KEY_DIVISION_NAME)));
            cityBean.setDivisionType(cursor.getString(cursor.getColumnIndex(KEY_DIVISION_TYPE)));
            cityBean.setDivisionNameJp(cursor.getString(cursor.getColumnIndex(KEY_DIVISION_NAME_JP)));
            cityBean.setPid(cursor.getString(cursor.getColumnIndex(KEY_PID)));
            cityBeanList.add(cityBean);
            cursor.moveToNext();
        }
        cursor.close();
        return cityBeanList;
    }

    /**
     * Every column is text, divisionIndex included; id must be non-null and unique.
     */
    public static String getCityTableCreate(){
        String createCityTable = "create table " + TABLE_NAME + "(" +
                KEY_ID + " text not null primary key ," +
                KEY_DIVISION_NAME + " text ," +
                KEY_DIVISION_NAME_JP + " text ," +
                KEY_DIVISION_TYPE + " text ," +
                KEY_DIVISION_INDEX + " text ," +
                KEY_PID+" text);";
        return createCityTable;
    }



}
