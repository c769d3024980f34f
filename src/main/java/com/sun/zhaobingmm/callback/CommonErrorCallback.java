/*
 * Shared Volley error handler: it closes any progress dialog, then reacts to the error by type
 * with a toast, a re-login dialog, a VIP purchase dialog or a server message. The first matching
 * instanceof branch wins, and error types matched by none get no user feedback. Every error's
 * stack trace is printed last.
 */
package com.sun.zhaobingmm.callback;

import android.content.Intent;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.VipBuyActivity;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.exception.CustomResponseError;
import com.sun.zhaobingmm.network.exception.TokenInvalid;
import com.sun.zhaobingmm.network.exception.VipError;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.ZbmmAlertDialog;

/**
 * 网络请求返回失败的通用处理
 * 如token失效检查
 */
public class CommonErrorCallback implements Response.ErrorListener {
    public static final String TAG = "CommonErrorCallback";

    private BaseActivity activity;
    /**
     * Kept so one callback instance never opens a second re-login dialog while one is still
     * showing.
     */
    private ZbmmAlertDialog mDialog;

    public CommonErrorCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Utils.closeDialog();
        if (error instanceof TimeoutError) {
            // A duration of 0 equals Toast.LENGTH_SHORT.
            Utils.makeToastAndShow(activity.getApplicationContext(), "网络异常,请检查您的网络", 0);
        } else if (error instanceof ParseError) {
            // 解析错误不做提示
        } else if (error instanceof TokenInvalid) {
            if (mDialog == null || !mDialog.isShowing()){
                mDialog = new ZbmmAlertDialog(activity);
                // Both buttons call LoginActivity.doLogout with true, so cancelling logs out as
                // well.
                mDialog.setTitle("提示")
                        .setMessage("用户登录已失效,请重新登录")
                        .setNegativeButtonClickListener("取消", v -> LoginActivity.doLogout(activity,true))
                        .setPositiveButtonClickListener("重新登录", v -> LoginActivity.doLogout(activity,true));
                mDialog.show();
            }

        } else if (error instanceof VipError){
            VipError error1 = (VipError)error;
            // Unlike the re-login dialog, a new VIP dialog is built for each error.
            ZbmmAlertDialog dialog = new ZbmmAlertDialog(activity);
            dialog.setTitle("提示");
            dialog.setMessage(error1.getMessage());
            dialog.setNegativeButtonClickListener("再考虑一下", new DismissOnClickListener(dialog))
                    .setPositiveButtonClickListener("加入VIP", v -> {
                        Intent intent = new Intent();
                        intent.setClass(activity, VipBuyActivity.class);
                        intent.putExtra("startSource", "1");
                        // The purchase screen's result comes back with request code 300 to the
                        // activity's onActivityResult.
                        activity.startActivityForResult(intent, 300);
                    });
            dialog.show();
        } else if (error instanceof CustomResponseError){
            // The cast selects the overload below, which shows a toast only when the error asks
            // for one.
            onErrorResponse((CustomResponseError) error);
        } else if (error instanceof NoConnectionError){
            Utils.makeToastAndShow(activity.getApplicationContext(),"无网络连接,请打开您的网络");
        }

        error.printStackTrace();
    }

    public void onErrorResponse(CustomResponseError error) {
        if (error.isToast()) {
            Utils.makeToastAndShow(activity.getApplicationContext(), error.getErrMsg(), 0);
        }
    }
}
