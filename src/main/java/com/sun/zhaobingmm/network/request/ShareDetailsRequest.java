/*
 * Builds a POST request for the details of one share post, chosen by its id, sent with the
 * caller's user id, session and customer type. The reply is parsed as LikeOrNoResponse, which is
 * both the generic type and the class that getResponseClass returns. The two must stay in step for
 * the listener to receive the right type.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.LikeOrNoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 好友圈详情
 */
public class ShareDetailsRequest extends ZbmmHttpJsonRequest<LikeOrNoResponse> {

    private static final String APIPATH = "/customershare/v1_2/findByID";

    private String userId;
    private String ssid;
    private String customerType;
    private String id;
    private String app = "2";

    public ShareDetailsRequest(Response.Listener<LikeOrNoResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Each call returns a new map of the current field values; id is passed through as a
        // String and is null if setId was never called.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("customerType", customerType);
        params.put("id", id);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<LikeOrNoResponse> getResponseClass() {
        return LikeOrNoResponse.class;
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
