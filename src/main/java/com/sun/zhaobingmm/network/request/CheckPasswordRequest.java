/*
 * Checks a password with a POST to the customerbindwallet checkPwd path and receives a
 * ZbmmHttpResponse. The caller sets ssid, userId, customerType and password. GetParameters builds
 * a new map from these at call time and adds app "2", so every value must be set before
 * GetParameters is called.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 校验密码
 */
public class CheckPasswordRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/customerbindwallet/v2/checkPwd";

    private String ssid;
    private String userId;
    private String customerType;
    private String password;
    private String app = "2";

    public CheckPasswordRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ssid", ssid);
        params.put("userId", userId);
        params.put("customerType", customerType);
        // The password goes into the map exactly as given; if it was never set, it is sent as
        // null.
        params.put("password", password);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
