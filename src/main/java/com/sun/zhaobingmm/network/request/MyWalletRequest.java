/*
 * Builds the POST request that initialises the user's wallet and expects a MyWalletResponse. It
 * sends app, customerType, ssid and userId, copied from the fields when GetParameters runs.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.MyWalletResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 初始化钱包接口
 */
public class MyWalletRequest extends ZbmmHttpJsonRequest<MyWalletResponse> {

    private static final String APIPATH = "/customerbindwallet/v2/initWallet";

    /**
     * Unlike the other requests here, app is an int with a setter and no initial value, so it is 0
     * until setApp is called.
     */
    private int app;
    private String customerType;
    private String ssid;
    private String userId;

    public MyWalletRequest(Response.Listener<MyWalletResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The int goes in boxed as an Integer, not converted to a String as the paging ints are in
        // other requests.
        params.put("app", app);
        params.put("customerType", customerType);
        params.put("ssid", ssid);
        params.put("userId", userId);
        return params;
    }

    @Override
    public Class<MyWalletResponse> getResponseClass() {
        return MyWalletResponse.class;
    }

    public void setApp(int app) {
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
