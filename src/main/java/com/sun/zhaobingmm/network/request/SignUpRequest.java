/*
 * Sends a POST call to an enroll path for the recruitment entry given by recruitmentId, along with
 * userId, ssid and customer type, and reads the reply as the base ZbmmHttpResponse. The parent
 * reads the path, response class and parameter map through the overrides.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

public class SignUpRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private final static String APIPATH = "/customerenroll/v1/enroll";

    private String app = "2";
    private String customerType;
    private String recruitmentId;
    private String userId;
    private String ssid;

    public SignUpRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Five keys are always present. recruitmentId, userId, ssid and customerType are null
        // unless set, and app defaults to "2".
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("customerType", customerType);
        paramsMap.put("recruitmentId", recruitmentId);
        paramsMap.put("userId", userId);
        paramsMap.put("ssid", ssid);
        paramsMap.put("app", app);

        return paramsMap;
    }

    public String getRecruitmentId() {
        return recruitmentId;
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

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerType() {
        return customerType;
    }

    /**
     * setRecruitmentId sits apart from its getter but behaves like the other setters: it only
     * stores the value for the next GetParameters call.
     */
    public void setRecruitmentId(String recruitmentId) {
        this.recruitmentId = recruitmentId;
    }

}
