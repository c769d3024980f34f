/*
 * Builds a POST request to the likeOrNo endpoint for the share item named by id, with a type value
 * passed through unchanged. The reply is typed as LikeOrNoResponse. The fields must be set before
 * the request runs, since GetParameters reads them only then.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.LikeOrNoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 点赞或取消点赞
 */
public class LikeOrNoRequest extends ZbmmHttpJsonRequest<LikeOrNoResponse> {

    private static final String APIPATH = "/customershare/v1/likeOrNo";

    /**
     * Passed as set. This class gives it no meaning and applies no default.
     */
    private String type;
    private String id;
    private String customerType;
    private String userId;
    private String ssid;
    /**
     * No setter, so it stays fixed at "2".
     */
    private String app = "2";

    public LikeOrNoRequest(Response.Listener<LikeOrNoResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // A fresh map is built each call, and null values stand for unset fields.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", type);
        params.put("id", id);
        params.put("customerType", customerType);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<LikeOrNoResponse> getResponseClass() {
        return LikeOrNoResponse.class;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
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
