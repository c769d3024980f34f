/*
 * Builds a POST request to the read endpoint for the skill-share item given by id, sending
 * customerType, userId, pass and id plus the fixed app value. The reply is the generic
 * ZbmmHttpResponse. Unlike most requests here, it sends no ssid.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 已读
 */
public class ReadCustomerSkillSharRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/customerskillshare/v1/read";

    private String customerType;
    private String userId;
    /**
     * Passed through as a string; this class gives it no meaning.
     */
    private String pass;
    private String id;
    /**
     * Fixed at "2" with no setter.
     */
    private String app = "2";

    public ReadCustomerSkillSharRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // A fresh map is built on each call, and unset fields are stored as null.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("userId", userId);
        params.put("pass", pass);
        params.put("id", id);
        params.put("app", app);
        return params;
    }

    /**
     * Matches the generic argument in the class header.
     */
    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setId(String id) {
        this.id = id;
    }
}
