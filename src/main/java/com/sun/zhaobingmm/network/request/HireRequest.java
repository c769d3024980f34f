/*
 * Posts a hire action for the applicant named by applyUserId on the recruitment named by
 * recruitId. It reads the reply as RedResponse, not the generic ZbmmHttpResponse that FireRequest
 * uses. requestType is sent exactly as the caller sets it, and no value for it is chosen here.
 * GetParameters copies the seven String fields into a fresh map on each call.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.RedResponse;

import java.util.HashMap;
import java.util.Map;

public class HireRequest extends ZbmmHttpJsonRequest<RedResponse> {
    private static final String APIPATH = "/customerenroll/v1/hire";
    private String customerType;
    private String applyUserId;
    /**
     * The key sent is "recruitId", while FireRequest sends "recruitmentId", so values cannot move
     * between the two maps under the same key.
     */
    private String recruitId;
    private String requestType;
    private String userId;
    private String ssid;
    private String app = "2";

    public HireRequest(Response.Listener<RedResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Apart from app, no field has a default or is checked here, so any unset field goes out
        // as a null value.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("customerType", customerType);
        map.put("applyUserId", applyUserId);
        map.put("recruitId", recruitId);
        map.put("requestType", requestType);
        map.put("userId", userId);
        map.put("ssid", ssid);
        map.put("app", app);

        return map;
    }

    @Override
    public Class<RedResponse> getResponseClass() {
        return RedResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public String getRecruitId() {
        return recruitId;
    }

    public void setRecruitId(String recruitId) {
        this.recruitId = recruitId;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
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

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
