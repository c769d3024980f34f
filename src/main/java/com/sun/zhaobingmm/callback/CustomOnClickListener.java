/*
 * Click listener base that runs validOnClick only when LoginActivity.isLoginAndToLogin returns
 * true for the given activity; onClick is final so subclasses cannot skip the check.
 */
package com.sun.zhaobingmm.callback;

import android.view.View;

import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.base.BaseActivity;

public abstract class CustomOnClickListener implements View.OnClickListener {
    private BaseActivity baseActivity;

    public CustomOnClickListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    @Override
    public final void onClick(View v) {
        if (LoginActivity.isLoginAndToLogin(baseActivity)) {
            validOnClick(v);
        }
    }

    /**
     * 用户已登录时执行的点击事件
     * @param v view
     */

    public abstract void validOnClick(View v);
}
