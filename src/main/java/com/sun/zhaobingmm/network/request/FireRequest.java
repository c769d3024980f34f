/*
 * Carries the parameters of a POST that dismisses the user named by dismissUserId from a
 * recruitment and a group, with a reason, and reads the reply as the generic ZbmmHttpResponse. The
 * constructor sets no field, so every value except app must come through a setter before
 * GetParameters reads it. Each call to GetParameters builds a new map holding the same eight keys.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 忧乐圈-解雇员工
 */
public class FireRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {
    private static final String APIPATH = "/customerenroll/v1/dismiss";
    private String customerType;
    private String dismissUserId;
    private String recruitmentId;
    private String groupId;
    /**
     * This field's setter sits at the end of the class. If it is never called, the dismissReason
     * key is sent with a null value.
     */
    private String dismissReason;
    private String userId;
    private String ssid;
    /**
     * Sent as "2" unless setApp replaces it.
     */
    private String app = "2";

    public FireRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Every value here is a String, so nothing is converted. HashMap keeps no key order, so
        // the order of the puts has no effect.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("customerType", customerType);
        map.put("dismissUserId", dismissUserId);
        map.put("recruitmentId", recruitmentId);
        map.put("groupId", groupId);
        map.put("dismissReason", dismissReason);
        map.put("userId", userId);
        map.put("ssid", ssid);
        map.put("app", app);

        return map;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getDismissUserId() {
        return dismissUserId;
    }

    public void setDismissUserId(String dismissUserId) {
        this.dismissUserId = dismissUserId;
    }

    public String getRecruitmentId() {
        return recruitmentId;
    }

    public void setRecruitmentId(String recruitmentId) {
        this.recruitmentId = recruitmentId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getDismissReason() {
        return dismissReason;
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

    public void setDismissReason(String dismissReason) {
        this.dismissReason = dismissReason;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
