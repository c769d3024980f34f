/*
 * Click handler that opens ApplierWordActivity for one applicant.
 */
package com.sun.zhaobingmm.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sun.zhaobingmm.activity.ApplierWordActivity;

/**
 * 打开申请人的历史评价页面
 */
public class StartApplierWordListener implements View.OnClickListener {

    private Activity activity;
    /**
     * 申请人的用户id
     */
    private String applierId;

    public StartApplierWordListener(Activity activity, String applierId) {
        this.activity = activity;
        this.applierId = applierId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ApplierWordActivity.class);
        // The id is passed as the string extra "applierId", and the receiving activity must read
        // that same key.
        intent.putExtra("applierId", applierId);
        activity.startActivity(intent);
    }
}
