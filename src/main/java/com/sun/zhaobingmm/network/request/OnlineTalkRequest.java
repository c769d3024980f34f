/*
 * Builds a POST request to the online-talk endpoint with only the session fields (customerType,
 * ssid and userId) plus app, and expects an OnlineTalkResponse. Call the three setters before the
 * request is sent, since GetParameters reads the fields then.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.OnlineTalkResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 在线沟通
 */
public class OnlineTalkRequest extends ZbmmHttpJsonRequest<OnlineTalkResponse> {

    private static final String APIPATH = "/customeruser/v5/onlineTalk";

    private String customerType;
    private String ssid;
    private String userId;
    /**
     * No setter, so it is always "2".
     */
    private String app = "2";

    public OnlineTalkRequest(Response.Listener<OnlineTalkResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Rebuilt on each call, and unset fields appear as null values.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("ssid", ssid);
        params.put("userId", userId);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<OnlineTalkResponse> getResponseClass() {
        return OnlineTalkResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
