/*
 * Refreshes the local city, university and job classification data from the server.
 * UpdateVersion.run compares the versions passed in with those stored through Key.Setting, and
 * asks a DBUpdate to download only what changed; classifications are requested on every run. Each
 * download is a Volley request carrying the customer type from the application. Its listener
 * passes a non-empty list, with the version when there is one, to DBOperator, and its error
 * listener only logs.
 */
package com.sun.zhaobingmm.okhttp;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.app.ZbmmApplication;
import com.sun.zhaobingmm.base.utils.Logger;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.network.request.AllCityRequest;
import com.sun.zhaobingmm.network.request.ClassifyTypeRequest;
import com.sun.zhaobingmm.network.request.UniversitiesRequest;
import com.sun.zhaobingmm.network.response.CityResponse;
import com.sun.zhaobingmm.network.response.ClassifyTypeResponse;
import com.sun.zhaobingmm.network.response.UniversitiesResponse;
import com.sun.zhaobingmm.util.Key;

/**
 * 本地数据库更新：从服务器下载城市、院校和职位分类数据，写入本地库
 * <p/>
 * Responses arrive on the main thread and are written there through DBOperator, which also saves
 * the city and university version names once their rows are in.
 */
public class DBUpdate {
    public static final String TAG = "DBUpdate";

    /**
     * Used only to reach the application object for the customer type.
     */
    private Activity activity;

    public DBUpdate(Activity activity) {
        this.activity = activity;
    }

    /**
     * "class" reloads the job classifications, which have no version of their own.
     */
    public void update(String type) {
        // Any other type does nothing; city and university updates need a version and go through
        // UpdateVersion.
        if ("class".equals(type)) {
            updateClassification();
        }
    }

    private String getCustomerType() {
        // Assumes the activity's application is a ZbmmApplication; otherwise the cast throws.
        return ((ZbmmApplication) activity.getApplication()).getCustomerType();
    }

    private void updateClassification() {
        ClassifyTypeRequest request = new ClassifyTypeRequest(new Response.Listener<ClassifyTypeResponse>() {
            @Override
            public void onResponse(ClassifyTypeResponse response) {
                // A null or empty list is not written, so the existing rows are kept.
                if (response.getData() != null && response.getData().size() > 0) {
                    DBOperator.getInstance().insertClassificationBeanToDB(response.getData());
                }
            }
        }, new LogErrorListener("class"));
        request.setCustomerType(getCustomerType());
        VolleyManager.addToQueue(request);
    }

    /**
     * cityVersion is final so the listener can use it; it goes to DBOperator together with the
     * rows.
     */
    private void updateCity(final String cityVersion) {
        AllCityRequest request = new AllCityRequest(new Response.Listener<CityResponse>() {
            @Override
            public void onResponse(CityResponse response) {
                // Missing or empty data skips the write, and the new version is not handed on
                // either.
                if (response.getData() != null && response.getData().size() > 0) {
                    DBOperator.getInstance().addCityToDB(response.getData(), cityVersion);
                }
            }
        }, new LogErrorListener("city"));
        request.setCustomerType(getCustomerType());
        VolleyManager.addToQueue(request);
    }

    private void updateUniversity(final String collegeVersion) {
        UniversitiesRequest request = new UniversitiesRequest(new Response.Listener<UniversitiesResponse>() {
            @Override
            public void onResponse(UniversitiesResponse response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    DBOperator.getInstance().insertUniversityToDB(response.getData(), collegeVersion);
                }
            }
        }, new LogErrorListener("university"));
        request.setCustomerType(getCustomerType());
        VolleyManager.addToQueue(request);
    }

    /**
     * A failed download is only logged; the stored version stays, so the next home page load
     * tries again.
     */
    private static class LogErrorListener implements Response.ErrorListener {
        /**
         * Names the data set in the log line, e.g. "update city failed: ...".
         */
        private String type;

        LogErrorListener(String type) {
            this.type = type;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            Logger.e(TAG, "update " + type + " failed: " + error);
        }
    }

    /**
     * 首页返回的城市库、院校库版本号与本地保存的不同时重新下载；职位分类没有版本号，每次都更新
     */
    public static class UpdateVersion implements Runnable {
        private FragmentActivity activity;
        private String cityVersion;
        private String collegeVersion;

        /**
         * Holds the activity until run, which needs it for the application context and for
         * DBUpdate.
         */
        public UpdateVersion(FragmentActivity activity, String cityVersion, String collegeVersion) {
            this.activity = activity;
            this.cityVersion = cityVersion;
            this.collegeVersion = collegeVersion;
        }

        @Override
        public void run() {
            Context context = activity.getApplicationContext();
            DBUpdate dbUpdate = new DBUpdate(activity);
            // A null version skips the download. Otherwise any difference from the stored name,
            // e.g. 3 against a stored 2 or the reverse, triggers it.
            if (cityVersion != null && !cityVersion.equals(Key.Setting.getCityVersionName(context))) {
                dbUpdate.updateCity(cityVersion);
            }
            if (collegeVersion != null && !collegeVersion.equals(Key.Setting.getUniversityVersionName(context))) {
                dbUpdate.updateUniversity(collegeVersion);
            }
            // Runs on every call, whether or not either version changed.
            dbUpdate.update("class");
        }
    }
}
