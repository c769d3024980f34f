/*
 * Handles a pick from the category list shown by the home recruitment menu. It closes the floating
 * menu, reads the chosen ClassificationBean and opens PostJobActivity for a new posting. The
 * category name goes in name, its id in secondId, and the parent category id in JobInfo_id.
 */
package com.sun.zhaobingmm.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.clans.fab.FloatingActionMenu;
import com.sun.zhaobingmm.activity.PostJobActivity;
import com.sun.zhaobingmm.db.ClassificationBean;

import java.util.List;

/**
 * 首页招聘菜单的列表监听，用于发布招聘信息
 */
public class HomeRecruitmentListListener implements MaterialDialog.ListCallback {

    public static final String TAG = HomeRecruitmentListListener.class.getSimpleName();
    private String recruitmentType;
    private Activity activity;
    private FloatingActionMenu floatingActionMenu;
    private List<ClassificationBean> classificationBeanList;

    public HomeRecruitmentListListener(String recruitmentType, Activity activity, FloatingActionMenu floatingActionMenu, List<ClassificationBean> classificationBeanList) {
        this.recruitmentType = recruitmentType;
        this.activity = activity;
        this.floatingActionMenu = floatingActionMenu;
        this.classificationBeanList = classificationBeanList;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        floatingActionMenu.close(false);
        // position indexes the list given at construction, so that list must be the same one, in
        // the same order, passed to the dialog's items; HomeInitListener passes one list to both.
        ClassificationBean classificationBean = classificationBeanList.get(position);
        String id = classificationBean.getId();
        String name = classificationBean.getName();
        Intent intent = new Intent(activity, PostJobActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("secondId", id);
        intent.putExtra("JobInfo_id", recruitmentType);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
