/*
 * Builds a POST request for the detail of one part-time job, picked by id, sending pass and the
 * session fields. The reply is typed as RecruitmentDetailResponse. GetParameters copies the fields
 * into a new map when called, so set them first.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.RecruitmentDetailResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据兼职Id查询
 */
public class RecruitmentDetailRequest extends ZbmmHttpJsonRequest<RecruitmentDetailResponse> {

    private static final String APIPATH = "/recruitmentinfo/v1_1/findByID";

    private String customerType;
    /**
     * Only id picks the record, and it is null if setId is never called.
     */
    private String id;
    /**
     * Sent as given; this class does not interpret it.
     */
    private String pass;
    private String userId;
    private String ssid;
    /**
     * Always "2", with no setter.
     */
    private String app = "2";

    public RecruitmentDetailRequest(Response.Listener<RecruitmentDetailResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // The keys are the field names, so renaming a field here does not change what the server
        // receives unless the key string is changed too.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("id", id);
        params.put("pass", pass);
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<RecruitmentDetailResponse> getResponseClass() {
        return RecruitmentDetailResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
