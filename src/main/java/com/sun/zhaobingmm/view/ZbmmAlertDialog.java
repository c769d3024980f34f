/*
 * Makes the inherited dialog non-cancelable, so only its buttons close it, and reports whether it
 * is showing.
 */
package com.sun.zhaobingmm.view;

import com.sun.zhaobingmm.base.BaseActivity;

/**
 * 网络请求出错时的提示框（登录失效、需要VIP）。只能通过按钮关闭，返回键和点击外部都不关闭
 */
public class ZbmmAlertDialog extends AlertDialog {

    public ZbmmAlertDialog(BaseActivity activity) {
        super(activity);
        dialog.setCancelable(false);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
