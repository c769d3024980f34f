/*
 * Sends a job enrollment change to the modifyEnroll endpoint and parses the reply into
 * ApplyAndCancelResponse. All eight parameters are strings taken from fields that have setters but
 * no getters. None has a default, app included, so each must be set before the request runs or it
 * is sent as null.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.ApplyAndCancelResponse;

import java.util.HashMap;
import java.util.Map;

public class ApplyAndCancelRequest extends ZbmmHttpJsonRequest<ApplyAndCancelResponse> {

    /**
     * Public and not final, so the constructor and GetApiPath each read whatever value the static
     * field holds at that moment, and a reassignment affects requests built afterward.
     */
    public static String APIPATH = "/custommadejobenroll/v4/modifyEnroll";
    private String userId;
    private String ssid;
    private String customerType;
    private String app;
    private String stuType;
    private String jid;
    private String resumeStatus;
    private String id;

    public ApplyAndCancelRequest(Response.Listener<ApplyAndCancelResponse> listener, Response.ErrorListener errorListener) {
        super(APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Declared as a HashMap but returned through the Map return type. Each entry is one of the
        // fields, and is null if its setter was never called.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("customerType", customerType);
        params.put("app", app);

        params.put("stuType", stuType);
        params.put("jid", jid);
        params.put("resumeStatus", resumeStatus);
        params.put("id", id);
        return params;
    }

    @Override
    public Class<ApplyAndCancelResponse> getResponseClass() {
        return ApplyAndCancelResponse.class;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResumeStatus(String resumeStatus) {
        this.resumeStatus = resumeStatus;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setStuType(String stuType) {
        this.stuType = stuType;
    }

    public void setApp(String app) {
        this.app = app;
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
