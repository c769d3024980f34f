/*
 * Builds a POST request to the find-bind-wallet endpoint, identifying the caller only by customer
 * type, session and user id. The three setters feed a fresh map that GetParameters builds along
 * with the fixed app value. The reply is parsed as WalletSettingResponse, and an unset field is
 * sent as a null entry.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.WalletSettingResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询绑定的钱包
 */
public class WalletSettingRequest extends ZbmmHttpJsonRequest<WalletSettingResponse> {

    private static final String APIPATH = "/customerbindwallet/v2/findBindWallet";

    private String customerType;
    private String ssid;
    private String userId;
    private String app = "2";

    public WalletSettingRequest(Response.Listener<WalletSettingResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Only four entries are sent and none is numeric, so no conversion is needed.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("ssid", ssid);
        params.put("userId", userId);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<WalletSettingResponse> getResponseClass() {
        return WalletSettingResponse.class;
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
