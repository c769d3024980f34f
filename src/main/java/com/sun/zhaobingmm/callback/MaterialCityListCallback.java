/*
 * Writes the city a user picks from a dialog into a TextView, showing its label and storing the
 * matching CityBean as the view's tag.
 */
package com.sun.zhaobingmm.callback;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sun.zhaobingmm.db.CityBean;

import java.util.List;

/**
 * 城市选择列表的回调
 */
public class MaterialCityListCallback implements MaterialDialog.ListCallback {

    public static final String TAG = MaterialCityListCallback.class.getSimpleName();

    private List<CityBean> cityBeanList;
    private TextView textView;

    public MaterialCityListCallback(List<CityBean> cities, TextView tv) {
        cityBeanList = cities;
        textView = tv;
    }

    @Override
    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        textView.setText(charSequence);
        // The index i is used directly on this list, so the dialog items must have been built from
        // it in the same order.
        textView.setTag(cityBeanList.get(i));
    }
}
