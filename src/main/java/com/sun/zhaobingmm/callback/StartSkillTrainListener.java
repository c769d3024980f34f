/*
 * Opens the training details screen for one skill training on click, tagging the launch with
 * source "skill" and the training's id.
 */
package com.sun.zhaobingmm.callback;

import android.content.Intent;
import android.view.View;

import com.sun.zhaobingmm.activity.TrainingDetialsActivity;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.model.TrainsBean;

public class StartSkillTrainListener implements View.OnClickListener{
    public static final String TAG = "StartSkillTrainListener";
    private BaseActivity activity;
    private TrainsBean trainsBean;
    public StartSkillTrainListener(BaseActivity activity, TrainsBean trainsBean){
        this.activity = activity;
        this.trainsBean = trainsBean;
    }

    @Override
    public void onClick(View view) {
        // The id is read from the bean at click time, not at construction, so a bean changed later
        // sends its current id.
        String id = trainsBean.getId();
        Intent intent = new Intent(activity, TrainingDetialsActivity.class);
        intent.putExtra("source", "skill");
        intent.putExtra("trainId", id);
        // Started for a result with request code 662, so the hosting activity's onActivityResult
        // must match that code to handle the return.
        activity.startActivityForResult(intent, 662);
    }
}
