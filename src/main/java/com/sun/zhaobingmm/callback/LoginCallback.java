/*
 * Handles a successful login reply: it stores the user data in the application, logs into the IM
 * service with the returned credentials, saves the remember-password settings and starts
 * MainActivity in a fresh task. The IM login reads the user info that was just saved, so
 * saveLoginInfo must run first.
 */
package com.sun.zhaobingmm.callback;

import android.content.Intent;

import com.android.volley.Response;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.response.LoginResponse;
import com.sun.zhaobingmm.util.PreferencesService;

/**
 * 用户登录的回调处理
 */
public class LoginCallback implements Response.Listener<LoginResponse> {

    public static final String TAG = LoginCallback.class.getSimpleName();

    private String phone, password;
    private BaseActivity activity;
    private boolean isSavePassword;

    public LoginCallback(String phone, String password, BaseActivity base, boolean isSavePassword) {
        this.phone = phone;
        this.password = password;
        this.activity = base;
        this.isSavePassword = isSavePassword;
    }

    @Override
    public void onResponse(LoginResponse loginResponse) {
        //登录成功保存用户密码信息
        loginResponse.getData().setPhone(phone);
        activity.getZbmmApplication().saveLoginInfo(loginResponse.getData());

        activity.getZbmmApplication().getIm().login(activity.getZbmmApplication().getUserInfo().getUserId(),
        activity.getZbmmApplication().getUserInfo().getEasemobPassword());
        
        try {
            //记住密码
            PreferencesService.getInstance(activity.getApplicationContext()).saveBool(activity.getZbmmApplication().getCustomerType().equals("1") ? "isRemberPwdQZ" : "isRemberPwdSpZP", isSavePassword);
            PreferencesService.getInstance(activity.getApplicationContext()).save("phone", phone);
            PreferencesService.getInstance(activity.getApplicationContext()).save("pwd", isSavePassword ? password : "");
        } catch (Exception e) {
            // Preference failures are only printed, so navigation to the main screen still
            // happens.
            e.printStackTrace();
        }

        Intent intent = new Intent(activity, MainActivity.class);
        //清空任务栈,返回时不再回到登录和注册界面
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
