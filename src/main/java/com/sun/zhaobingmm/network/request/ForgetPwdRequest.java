/*
 * Sends a POST that sets a new password for the account tied to cellphone, together with a check
 * code, and reads the generic ZbmmHttpResponse. No userId or ssid goes into this request.
 * GetParameters copies the six fields into a fresh map on each call.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {
    private static final String APIPATH = "/cascode/v1/forgetPwd";
    private String customerType;
    /**
     * Fixed at "n". This class has no setter for pass, so every map built here carries that value.
     */
    private String pass = "n";
    private String newPassword;
    private String cellphone;
    private String checkCode;
    private String app = "2";

    public ForgetPwdRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        // All values go in exactly as set, and none is checked here. Any field left unset is sent
        // as a null value.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("checkCode", checkCode);
        map.put("newPassword", newPassword);
        map.put("cellphone", cellphone);
        map.put("customerType", customerType);
        map.put("app", app);
        map.put("pass", pass);

        return map;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
