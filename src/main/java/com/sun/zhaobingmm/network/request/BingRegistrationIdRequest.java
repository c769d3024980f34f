/*
 * Sends a push registration id with a POST to the unbindPush path and expects a plain
 * ZbmmHttpResponse back. Callers set customerType, registrationId, pass, userId and ssid before
 * queuing the request. GetParameters puts each of these into a new map, with null for any left
 * unset, plus app fixed at "2".
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定RegistrationId
 */
public class BingRegistrationIdRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/customeruser/v2/unbindPush";

    private String customerType;
    private String registrationId;
    /**
     * Sent under the key "pass" exactly as given; nothing in this class transforms or checks it.
     */
    private String pass;
    private String userId;
    private String ssid;
    private String app = "2";

    /**
     * The path passed to the superclass is the same constant that GetApiPath returns, so both stay
     * in step when APIPATH changes.
     */
    public BingRegistrationIdRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("registrationId", registrationId);
        params.put("pass", pass);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
