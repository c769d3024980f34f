/*
 * Posts a cancel-application call identified by id together with the session fields, and parses
 * the reply into the generic response type. Nothing is checked before sending, so an unset id goes
 * in as a null map value. app defaults to "2" and can be overridden with setApp.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

public class CancelApplyRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse>{

    private static final String APIPATH = "/customerenroll/v1/cancelApply";
    private String customerType;
    private String userId;
    private String ssid;
    private String app = "2";
    private String id;

    public CancelApplyRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        // Passes Volley's POST constant explicitly.
        super(Request.Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Each field is put as it is, without String conversion, so unset fields stay null in the
        // map.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("app", app);
        params.put("id", id);
        return params;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
