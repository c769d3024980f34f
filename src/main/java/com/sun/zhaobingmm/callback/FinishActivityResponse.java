/*
 * Success listener for publishing that closes the shared progress dialog and shows a "信息发布成功"
 * toast with the application context. It then finishes the activity it was given.
 */
package com.sun.zhaobingmm.callback;

import com.android.volley.Response;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.util.Utils;

/**
 * 完成结束当前Activity
 */
public class FinishActivityResponse implements Response.Listener<ZbmmHttpResponse>{

    public static final String TAG = FinishActivityResponse.class.getSimpleName();
    private BaseActivity activity;

    public FinishActivityResponse(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ZbmmHttpResponse response) {
        Utils.closeDialog();
        Utils.makeToastAndShow(activity.getApplicationContext(), "信息发布成功");
        activity.finish();
    }
}
