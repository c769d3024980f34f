/*
 * Dismisses the ZbmmAlertDialog passed at construction when clicked, so a dialog's own button can
 * close it.
 */
package com.sun.zhaobingmm.callback;

import android.view.View;

import com.sun.zhaobingmm.view.ZbmmAlertDialog;

/**
 * 对话框dismiss监听
 */
public class DismissOnClickListener implements View.OnClickListener {
    public static final String TAG = DismissOnClickListener.class.getSimpleName();
    private ZbmmAlertDialog dialog;

    public DismissOnClickListener(ZbmmAlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
