/*
 * On click, moves from the given activity to the screen of items waiting to be evaluated, through
 * Utils.moveTo.
 */
package com.sun.zhaobingmm.callback;

import android.app.Activity;
import android.view.View;

import com.sun.zhaobingmm.activity.WaitEvaluationActivity;
import com.sun.zhaobingmm.util.Utils;

/**
 * 启动评价界面
 */
public class StartEvaluationListener implements View.OnClickListener {
    public static final String TAG = "StartEvaluationListener";
    /**
     * 当前activity
     */
    private Activity activity;

    public StartEvaluationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Utils.moveTo(activity, WaitEvaluationActivity.class);
    }
}
