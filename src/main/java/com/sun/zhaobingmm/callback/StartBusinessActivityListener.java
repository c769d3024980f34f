/*
 * On click, opens the business detail screen. The id given to the constructor is stored either as
 * a business id or as a user id, chosen by the isUser flag, and the other one stays null. Both
 * extras are always sent, so the screen gets one id and one null.
 */
package com.sun.zhaobingmm.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sun.zhaobingmm.activity.BusinessInfoActivity;

/**
 * 开启商家详情页面
 */
public class StartBusinessActivityListener implements View.OnClickListener {
    public static final String TAG = "StartBusinessActivityListener";
    /**
     * 当前activity
     */
    private Activity activity;
    /**
     * 商家ID
     */
    private String bussinessId;
    /**
     * 用户id
     */
    private String userId;

    public StartBusinessActivityListener(Activity activity, String bussinessId) {
        // With two arguments the id is treated as a business id.
        this(activity, bussinessId, false);
    }

    public StartBusinessActivityListener(Activity activity, String bussinessId, boolean isUser) {
        this.activity = activity;
        if (isUser) {
            this.userId = bussinessId;
        } else {
            this.bussinessId = bussinessId;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, BusinessInfoActivity.class);
        intent.putExtra("businessID", bussinessId);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

}
