/*
 * Dialog button callback that asks the system for one runtime permission after the user has read
 * an explanation.
 */
package com.sun.zhaobingmm.callback;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 权限说明框的确认按钮：向系统申请该权限，结果回到activity的onRequestPermissionsResult
 */
public class RequestPermissionCallBack implements MaterialDialog.SingleButtonCallback {

    private Activity activity;
    private String permission;
    private int requestCode;

    public RequestPermissionCallBack(Activity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The request code is how the activity tells this result apart from its other permission
        // requests.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
