/*
 * Builds a POST request to the subscription info endpoint, passing a numeric type, a customer
 * type, a pass value and the caller's identity. Unlike the paging requests that convert ints to
 * Strings, this one puts type into the map as an int. The map's value for "type" is therefore a
 * boxed Integer, and how it is written out is left to the base class.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.SubscribeDictionaryInfoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 订阅信息
 */
public class SubscribeDictionaryInfoRequest extends ZbmmHttpJsonRequest<SubscribeDictionaryInfoResponse> {

    private static final String APIPATH = "/index/v1/subscriptionInfo";

    /**
     * Defaults to 0 when setType is not called, and that 0 is then sent as a real value rather
     * than left out.
     */
    private int type;
    private String customerType;
    private String pass;
    private String userId;
    private String ssid;
    private String app = "2";

    public SubscribeDictionaryInfoRequest(Response.Listener<SubscribeDictionaryInfoResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        params.put("customerType", customerType);
        params.put("pass", pass);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<SubscribeDictionaryInfoResponse> getResponseClass() {
        return SubscribeDictionaryInfoResponse.class;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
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
