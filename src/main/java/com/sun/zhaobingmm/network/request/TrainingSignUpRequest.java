/*
 * Builds a POST request to the enroll-or-not endpoint for the training item given by id, with a
 * type value chosen by the caller plus the caller's identity and session. The reply is parsed as
 * TrainingSignUpResponse, which matches the class's generic type. All six parameters are Strings,
 * copied into a new map on each GetParameters call.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.TrainingSignUpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 报名
 */
public class TrainingSignUpRequest extends ZbmmHttpJsonRequest<TrainingSignUpResponse> {

    private static final String APIPATH = "/customerskillshare/v2/enrollOrNO";

    private String customerType;
    private String userId;
    private String ssid;
    /**
     * Sent as the String given, with no check of its value here; it is null if setType is skipped.
     */
    private String type;
    private String id;
    private String app = "2";

    public TrainingSignUpRequest(Response.Listener<TrainingSignUpResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Because the map is rebuilt from the fields each time, one instance reflects whatever the
        // setters last stored.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("type", type);
        params.put("id", id);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<TrainingSignUpResponse> getResponseClass() {
        return TrainingSignUpResponse.class;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
