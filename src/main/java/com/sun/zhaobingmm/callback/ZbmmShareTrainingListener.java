/*
 * On click, opens PublishActivity for a result to share a recruitment, with the share type derived
 * from the type given at construction.
 */
package com.sun.zhaobingmm.callback;

import android.content.Intent;
import android.view.View;

import com.sun.zhaobingmm.activity.PublishActivity;
import com.sun.zhaobingmm.base.BaseActivity;

public class ZbmmShareTrainingListener implements View.OnClickListener{
    public static final String TAG = "ZbmmShareTrainingListener";
    private BaseActivity activity;
    private String recruitmentId, type;
    public ZbmmShareTrainingListener(BaseActivity activity, String recruitmentId,String type){
        this.activity = activity;
        this.recruitmentId = recruitmentId;
        this.type = type;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PublishActivity.class);
        // Only the exact string "2" gives shareType 4; any other value, including null, gives 5,
        // and the result comes back under request code 10003.
        intent.putExtra("shareType", "2".equals(type)? 4:5);
        intent.putExtra("recruitmentId", recruitmentId);
        activity.startActivityForResult(intent, 10003);
    }
}
