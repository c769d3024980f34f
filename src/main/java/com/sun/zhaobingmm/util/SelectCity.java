/*
 * Lets the user pick a city in two dialog steps backed by DBOperator. show lists the rows queried
 * by type "1", and picking one lists the rows whose parent id matches it, with
 * MaterialCityListCallback handling that second pick against the TextView. The cityBeanList field
 * holds whichever list is on screen, so show must run before onSelection. selectDistrict is a
 * one-step variant listing a given CityBean's children.
 */
package com.sun.zhaobingmm.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.callback.MaterialCityListCallback;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.db.DBOperator;

import java.util.List;

public class SelectCity implements MaterialDialog.ListCallback {
    /**
     * Reused for both levels: it first holds the type "1" rows, then is replaced by the children
     * of the chosen row.
     */
    private List<CityBean> cityBeanList;
    public static final String TAG = "SelectCity";
    private Activity activity;
    private TextView textView;

    public SelectCity(Activity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    public void show() {
        cityBeanList = DBOperator.getInstance().queryCityByType("1");

        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .title(R.string.select_city)
                .items(cityBeanList)
                .itemsCallback(this)
                .show();

    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

        // which is the tapped row's index in the list loaded by show, so the lookup must happen
        // before cityBeanList is replaced below.
        CityBean cityBean = cityBeanList.get(which);

        cityBeanList = DBOperator.getInstance().queryCityByPid(cityBean.getId());

        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .title(R.string.select_city)
                .items(cityBeanList)
                .itemsCallback(new MaterialCityListCallback(cityBeanList, textView))
                .show();
    }

    public static void selectDistrict(Activity activity, CityBean cityBean, TextView textView) {

        List<CityBean> districtBeenList = DBOperator.getInstance().queryCityByPid(cityBean.getId());

        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .title(R.string.select_district)
                .items(districtBeenList)
                .itemsCallback(new MaterialCityListCallback(districtBeenList, textView))
                .show();
    }
}
