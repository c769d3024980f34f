/*
 * Builds a POST request to the create-wallet-withdraw endpoint with withdrawSum and withdrawType
 * for the caller's session. The amount is a float and the type an int, and both go into the map as
 * boxed numbers rather than Strings. How they are written out therefore depends on how the base
 * class turns the map into the request body.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 创建钱包提现
 */
public class WalletWithdrawRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/customerbindwallet/v2/createWalletWithdraw";

    private String ssid;
    private String userId;
    private String customerType;
    /**
     * Defaults to 0.0 if setWithdrawSum is not called; the value is sent as given, with no
     * rounding or range check here.
     */
    private float withdrawSum;
    private int withdrawType;
    private String app = "2";

    public WalletWithdrawRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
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
        params.put("customerType", customerType);
        // Autoboxing turns these into Float and Integer map values.
        params.put("withdrawSum", withdrawSum);
        params.put("withdrawType", withdrawType);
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

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setWithdrawSum(float withdrawSum) {
        this.withdrawSum = withdrawSum;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }
}
