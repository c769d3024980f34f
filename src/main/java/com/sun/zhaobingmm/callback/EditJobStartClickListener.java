/*
 * Opens PostJobActivity in edit mode for an existing job posting. It passes the category name and
 * id, the posting id and the type, plus isEdit set to true. The name, secondId and JobInfo_id keys
 * match those HomeRecruitmentListListener uses for a new posting.
 */
package com.sun.zhaobingmm.callback;

import android.content.Intent;
import android.view.View;

import com.sun.zhaobingmm.activity.PostJobActivity;
import com.sun.zhaobingmm.base.BaseActivity;

/**
 * 编辑招聘信息
 */
public class EditJobStartClickListener implements View.OnClickListener{

    public static final String TAG = EditJobStartClickListener.class.getSimpleName();

    private BaseActivity activity;
    private String secondId;
    private String name;
    private String id;
    private String recruitmentType;

    /**
     * The argument order differs from the field order: recruitmentType comes fourth and the
     * posting id comes last.
     */
    public EditJobStartClickListener(BaseActivity activity, String name, String secondId, String recruitmentType, String id) {
        this.activity = activity;
        this.secondId = secondId;
        this.name = name;
        this.recruitmentType = recruitmentType;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PostJobActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("secondId", secondId);
        intent.putExtra("recruitment_ID", id);
        intent.putExtra("JobInfo_id", recruitmentType);
        intent.putExtra("isEdit", true);
        activity.startActivity(intent);
    }
}
