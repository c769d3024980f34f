/*
 * Builds a POST request to the unified order endpoint for the item given by id, sending the
 * caller's identity, a money amount as text and a float type value. The reply is the plain
 * ZbmmHttpResponse. Money stays a String exactly as the caller passes it, while type is boxed to a
 * Float, so the two numbers reach the base class in different forms.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信支付 获取prepayID
 */
public class WeiChatPaysAllRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/basepay/v2/unifiedOrder";

    private String ssid;
    private String userId;
    private String id;
    private String customerType;
    private String money;
    /**
     * Stored as a float, so a type of 1 is held as 1.0f and sent as a Float, not an Integer.
     */
    private float type;
    private String app = "2";

    public WeiChatPaysAllRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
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
        params.put("id", id);
        params.put("customerType", customerType);
        params.put("money", money);
        params.put("type", type);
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

    public void setId(String id) {
        this.id = id;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setType(float type) {
        this.type = type;
    }
}
