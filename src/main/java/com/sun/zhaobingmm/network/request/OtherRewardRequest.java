/*
 * Builds a POST request to the payForAward endpoint for the item named by id, along with the
 * user's session fields. The reply is parsed as the generic ZbmmHttpResponse. GetParameters copies
 * the four settable fields and the fixed app value into a new map on each call.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 打赏赠予余额
 */
public class OtherRewardRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/customerawardloginfo/v3/payForAward";

    private String userId;
    private String ssid;
    private String customerType;
    /**
     * The only request-specific value. It stays null unless setId is called.
     */
    private String id;
    /**
     * Fixed at "2" with no setter.
     */
    private String app = "2";

    public OtherRewardRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("customerType", customerType);
        params.put("id", id);
        params.put("app", app);
        return params;
    }

    /**
     * Same generic type as in the class header.
     */
    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setId(String id) {
        this.id = id;
    }
}
