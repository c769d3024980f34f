/*
 * Holds one process-wide DBOperator that routes reads and writes to three table helpers, all
 * opening the same zbmm.db file at version 1. init must run with a Context before getInstance
 * returns anything but null. Each helper sits behind a WeakReference and is built again when it
 * was never made or has been collected. Writes go through the synchronized insertData, which
 * replaces one table's contents per call and, for universities and cities, then records the given
 * version name.
 */
package com.sun.zhaobingmm.db;

import android.app.Activity;
import android.content.Context;

import com.sun.zhaobingmm.util.Key;

import java.lang.ref.WeakReference;
import java.util.List;

public class DBOperator {

    /**
     * volatile so an instance set by init is visible to threads that later call getInstance.
     */
    private static volatile DBOperator dbOperator;
    /**
     * Held weakly so the helper can be collected between uses; getUniversityDBHelper builds a new
     * one when get() returns null.
     */
    private WeakReference<UniversityDBHelper> universityBeanWeakReference;
    private WeakReference<ClassificationDBHelper> classificationDBHelperWeakReference;
    private WeakReference<CityDBHelper> cityDBHelperWeakReference;
    public static final String TAG = "DBOperator";
    public static final String DB_NAME = "zbmm.db";


    /**
     * Passed to every helper constructor and to the Key.Setting version calls in insertData.
     */
    private Context context;

    private DBOperator(Context context) {
        this.context = context;
    }

    /**
     * Covers both the first call, where the reference is still null, and a collected helper, where
     * get() returns null; either way a new helper on DB_NAME version 1 replaces the reference.
     * Returning the local keeps the helper reachable while the caller uses it.
     */
    private UniversityDBHelper getUniversityDBHelper() {
        UniversityDBHelper universityDBHelper;
        if (universityBeanWeakReference == null) {
            universityDBHelper = new UniversityDBHelper(context, DB_NAME, 1);
            universityBeanWeakReference = new WeakReference<>(universityDBHelper);
        } else {
            universityDBHelper = universityBeanWeakReference.get();
            if (universityDBHelper == null) {
                universityDBHelper = new UniversityDBHelper(context, DB_NAME, 1);
                universityBeanWeakReference = new WeakReference<>(universityDBHelper);
            }

        }

        return universityDBHelper;
    }

    /**
     * Same build-or-reuse steps as getUniversityDBHelper, for the classification table.
     */
    private ClassificationDBHelper getClassificationDBHelper() {
        ClassificationDBHelper classificationDBHelper;
        if (classificationDBHelperWeakReference == null) {
            classificationDBHelper = new ClassificationDBHelper(context, DB_NAME, 1);
            classificationDBHelperWeakReference = new WeakReference<>(classificationDBHelper);
        } else {
            classificationDBHelper = classificationDBHelperWeakReference.get();
            if (classificationDBHelper == null) {
                classificationDBHelper = new ClassificationDBHelper(context, DB_NAME, 1);
                classificationDBHelperWeakReference = new WeakReference<>(classificationDBHelper);
            }
        }
        return classificationDBHelper;
    }

    private CityDBHelper getCityDBHelper() {
        CityDBHelper cityDBHelper;
        if (cityDBHelperWeakReference == null) {
            cityDBHelper = new CityDBHelper(context, DB_NAME, 1);
            cityDBHelperWeakReference = new WeakReference<>(cityDBHelper);
        } else {
            cityDBHelper = cityDBHelperWeakReference.get();
            if (cityDBHelper == null) {
                cityDBHelper = new CityDBHelper(context, DB_NAME, 1);
                cityDBHelperWeakReference = new WeakReference<>(cityDBHelper);
            }
        }

        return cityDBHelper;

    }


    /**
     * versionName is saved only after the table has been dropped, recreated and refilled.
     */
    public void insertUniversityToDB(List<UniversityBean> universityBeanList, String versionName) {

        insertData(null, universityBeanList, versionName, null, null);

    }

    public void insertClassificationBeanToDB(List<ClassificationBean> classificationBeanList) {
        insertData(classificationBeanList, null, null, null, null);
    }


    public CityBean getSingleCity(String id) {
        return getCityDBHelper().getSingleCity(id);
    }


    /**
     * Only the first non-null list, checked in the order classification, university, city, is
     * handled; any others are ignored. Each branch drops and recreates its table before inserting,
     * so the table ends holding exactly the given list. Because the method is synchronized, two
     * writes on this instance run one after the other instead of interleaving drop, create and
     * insert. If an insert throws, the version name is not saved. Example:
     * insertUniversityToDB(list, "v") calls insertData(null, list, "v", null, null), so the
     * university branch runs.
     */
    private synchronized void insertData(final List<ClassificationBean> classificationBeanList, List<UniversityBean> universityBeanList, String universityVersion, List<CityBean> cityBeanList, String cityVersion) {
        if (classificationBeanList != null) {
            ClassificationDBHelper classificationDBHelper = getClassificationDBHelper();
            classificationDBHelper.clearData();
            classificationDBHelper.insertClassificationBeanToDB(classificationBeanList);
        } else if (universityBeanList != null) {
            UniversityDBHelper universityDBHelper = getUniversityDBHelper();
            universityDBHelper.clearData();
            universityDBHelper.insertUniversityToDB(universityBeanList);
            Key.Setting.saveUniversityVersionName(context, universityVersion);
        } else if (cityBeanList != null) {
            CityDBHelper cityDBHelper = getCityDBHelper();
            cityDBHelper.clearData();
            cityDBHelper.insertCityToDB(cityBeanList);
            Key.Setting.saveCityVersionName(context, cityVersion);
        }

    }


    /**
     * 插入cityinfo到数据库中
     */
    public void addCityToDB(List<CityBean> mCityBeanList, String version) {
        // Goes to the city branch of insertData: CITY_DB is dropped, recreated and refilled, then
        // the version is saved.
        insertData(null, null, null, mCityBeanList, version);
    }


    public List<UniversityBean> queryByUniversityPlace(String universityPlace) {

        return getUniversityDBHelper().queryByUniversityPlace(universityPlace);

    }

    public List<UniversityBean> queryByUniversityCity(String universityCity) {

        return getUniversityDBHelper().queryByUniversityCity(universityCity);
    }

    public List<UniversityBean> queryByUniversity() {

        return getUniversityDBHelper().queryByUniversity();

    }

    /**
     * 通过pid查询到对应的地区
     */
    public List<CityBean> queryCityByPid(String pid) {

        return getCityDBHelper().queryCityByPid(pid);

    }


    public List<CityBean> queryCityByType(String type) {

        return getCityDBHelper().queryCityByType(type);
    }

    public List<CityBean> searchCityName(String cityName, String type) {

        return getCityDBHelper().searchCityName(cityName, type);

    }


    public ClassificationBean querySingleClassification(String id) {
        return getClassificationDBHelper().querySingleClassification(id);
    }

    /**
     * Unlike the overload above, this one lets the helper check that the table exists and call
     * DBUpdate through the Activity first.
     */
    public ClassificationBean querySingleClassification(String id, Activity activity) {
        return getClassificationDBHelper().querySingleClassification(id, activity);
    }

    public List<ClassificationBean> queryClassificationByPid(String pid) {
        return getClassificationDBHelper().queryClassificationByPid(pid);
    }

    public List<ClassificationBean> queryClassificationByRecruitType(String recruitType) {
        return getClassificationDBHelper().queryClassificationByRecruitType(recruitType);
    }


    /**
     * Only the first call creates the instance; later calls keep it, whatever Context they pass.
     */
    public static void init(Context context) {
        if (dbOperator == null) {
            dbOperator = new DBOperator(context);
        }
    }


    /**
     * Returns null until init has run.
     */
    public static DBOperator getInstance() {
        return dbOperator;
    }
}
