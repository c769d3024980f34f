/*
 * Builds a POST request to the wallet-recharge endpoint, sending id and type with the session
 * fields, and parses the reply as the generic ZbmmHttpResponse. GetParameters copies the fields
 * into a new map each time it runs, so the setters must be called before the request is sent.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱包充值
 */
public class RechargeForWalletRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/customerbindwallet/v2/rechargeForWallet";

    /**
     * Both id and type are sent exactly as set; no check is made here.
     */
    private String id;
    private String type;
    private String customerType;
    private String userId;
    private String ssid;
    /**
     * Fixed at "2" with no setter, unlike the int app in the wallet-init request.
     */
    private String app = "2";

    public RechargeForWalletRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Unset fields go into the map as null values.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("type", type);
        params.put("customerType", customerType);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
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
}
