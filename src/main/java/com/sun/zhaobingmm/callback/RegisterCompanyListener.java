/*
 * After a company registration succeeds, logs in straight away with the same credentials. The
 * credentials come from the RegisterBean stored as the "data" extra of the starting activity's
 * intent, so that extra must be present; the registration response itself is not read.
 */
package com.sun.zhaobingmm.callback;

import com.android.volley.Response;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.RegisterBean;
import com.sun.zhaobingmm.network.request.LoginRequest;

public class RegisterCompanyListener implements Response.Listener<ZbmmHttpResponse> {
    public static final String TAG = "RegisterCompanyListener";
    /**
     * 当前正在执行的activity
     */
    private BaseActivity activity;

    public RegisterCompanyListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ZbmmHttpResponse zbmmHttpResponse) {
        //开始登录
        RegisterBean registerBean = activity.getIntent().getParcelableExtra("data");
        // The same username and password also go to LoginCallback, which handles the login result.
        LoginRequest loginRequest = new LoginRequest(new LoginCallback(registerBean.getUsername(),
                registerBean.getPassword(), activity, true), new CommonErrorCallback(activity));
        loginRequest.setCellphone(registerBean.getUsername());
        loginRequest.setPassword(registerBean.getPassword());
        // Login is sent with customer type "2" and type "1", the values used for this company
        // sign-in.
        loginRequest.setCustomerType("2");
        loginRequest.setType("1");
        VolleyManager.addToQueue(loginRequest);
    }

}
