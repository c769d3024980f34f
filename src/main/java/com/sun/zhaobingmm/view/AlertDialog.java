package com.sun.zhaobingmm.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 标题、内容加左右两个按钮的提示框。按钮点击只交给调用方的监听，不会自动关闭，
 * 需要关闭时由监听调用dismiss
 */
public class AlertDialog {

    protected android.app.AlertDialog dialog;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public AlertDialog(Context context) {
        dialog = new android.app.AlertDialog.Builder(context).create();
    }

    public AlertDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public AlertDialog setMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    public AlertDialog setPositiveButtonClickListener(String text, View.OnClickListener listener) {
        positiveListener = listener;
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, (DialogInterface.OnClickListener) null);
        return this;
    }

    public AlertDialog setNegativeButtonClickListener(String text, View.OnClickListener listener) {
        negativeListener = listener;
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, (DialogInterface.OnClickListener) null);
        return this;
    }

    /**
     * 按钮在show时才创建，所以监听在show之后换到按钮上，替换掉系统默认的点击即关闭
     */
    public void show() {
        dialog.show();
        if (positiveListener != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(positiveListener);
        }
        if (negativeListener != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(negativeListener);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
