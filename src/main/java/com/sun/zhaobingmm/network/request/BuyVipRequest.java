/*
 * Fetches the VIP package settings for a user and parses them into BuyVipResponse. userId, ssid
 * and customerType come from setters, and app defaults to "2".
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.BuyVipResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Vip套餐列表Request
 */
public class BuyVipRequest extends ZbmmHttpJsonRequest<BuyVipResponse> {
    public static final String TAG = "BuyVipRequest";
    private static final String APIPATH = "/customervipinfo/v4/initVipSetting";
    private String userId;   //用户Id
    private String ssid;
    private String customerType;  //请求类型
    private String app = "2";

    public BuyVipRequest(Response.Listener<BuyVipResponse> listener, Response.ErrorListener errorListener) {
        // Constructor without a method argument, so the base class chooses the HTTP method.
        super(APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        // customerType goes through String.valueOf, so an unset value becomes the text "null",
        // while userId and ssid are put as real nulls.
        params.put("customerType", String.valueOf(customerType));
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<BuyVipResponse> getResponseClass() {
        return BuyVipResponse.class;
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

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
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
