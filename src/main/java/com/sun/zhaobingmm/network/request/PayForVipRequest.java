/*
 * Builds a POST request to the payForVip endpoint, sending the chosen id and type along with the
 * session fields, and parses the reply as the generic ZbmmHttpResponse. All setters should be
 * called before sending, since GetParameters reads the fields only when it runs.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 购买会员
 */
public class PayForVipRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/customervipinfo/v3/payForVip";

    private String customerType;
    private String userId;
    private String ssid;
    /**
     * Both id and type are passed through as strings; no check or default is applied here.
     */
    private String id;
    private String type;
    /**
     * Fixed at "2" with no setter.
     */
    private String app = "2";

    public PayForVipRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // A new map is built per call, and unset values are put in as null.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("id", id);
        params.put("type", type);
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
