/*
 * Click handler that opens the reward dialog for one shared post. The dialog opens only when
 * LoginActivity.isLoginAndToLogin returns true for the current activity.
 */
package com.sun.zhaobingmm.callback;

import android.view.View;

import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.view.RewardDialog;

/**
 * 打赏界面
 */
public class RewardListener implements View.OnClickListener {
    public static final String TAG = "RewardListener";
    /**
     * 当前activity
     */
    private BaseActivity activity;
    /**
     * 分享人的姓名
     */
    private String name;
    /**
     * 分享人id
     */
    private String userId;
    /**
     * 分享ID
     */
    private String shareId;

    public RewardListener(BaseActivity activity, String name, String userId, String shareId) {
        this.activity = activity;
        this.name = name;
        this.userId = userId;
        this.shareId = shareId;
    }

    @Override
    public void onClick(View v) {
        // When the check returns false, nothing more happens here.
        if (LoginActivity.isLoginAndToLogin(activity)) {
            RewardDialog dialog = new RewardDialog(activity, activity, name, userId, shareId);
            dialog.show();
        }
    }
}
