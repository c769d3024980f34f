/*
 * Click handler that closes the activity it was given.
 */
package com.sun.zhaobingmm.callback;

import android.app.Activity;
import android.view.View;

/**
 * 点击关闭当前页面
 */
public class FinishListener implements View.OnClickListener {

    private Activity activity;

    public FinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
