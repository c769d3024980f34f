/*
 * On click, starts JobBaseActivity with the two ids given at construction, id under
 * "recruitment_ID" and firstId under "JobInfo_id".
 */
package com.sun.zhaobingmm.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sun.zhaobingmm.activity.JobBaseActivity;

public class StartJobBaseListener implements View.OnClickListener{
    private Activity activity;
    private String id;
    private String firstId;
    public StartJobBaseListener(Activity activity, String id, String firstId){
        this.activity = activity;
        this.id = id;
        this.firstId = firstId;
    }
    @Override
    public void onClick(View v) {
        // The ids are passed exactly as stored; a null id is put into the intent as a null extra
        // rather than being rejected.
        Intent intent = new Intent();
        intent.setClass(activity, JobBaseActivity.class);
        intent.putExtra("recruitment_ID", id);
        intent.putExtra("JobInfo_id", firstId);
        activity.startActivity(intent);
    }
}
