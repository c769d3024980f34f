/*
 * Builds the POST request for the customercommentcompanyinfo initCommentPage endpoint, carrying
 * session fields, the user ids, the recruitment id, the company id and customerType. It holds the
 * same seven fields and parameter keys as InitEvaluateToApplierRequest, and only APIPATH differs.
 * The fields are read when GetParameters runs, not when they are set.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.InitEvaluateToCompanyResponse;

import java.util.HashMap;
import java.util.Map;

public class InitEvaluateToCompanyRequest extends ZbmmHttpJsonRequest<InitEvaluateToCompanyResponse> {

    private static final String APIPATH = "/customercommentcompanyinfo/v1/initCommentPage";

    /** 1文本2语音4企业3 */
    private String customerType;

    /** 被评论的人员id */
    private String beUserId;
    /** 招聘任务id */
    private String recruitId;
    /** 招聘任务所属的公司id */
    private String companyId;
    /** 操作人员id */
    private String userId;
    /** 用户登录成功以后的唯一key用于多点登录的处理 */
    private String ssid;

    /**
     * Only app starts with a value; the ids, ssid and customerType remain null until set.
     */
    private String app = "2";

    public InitEvaluateToCompanyRequest(Response.Listener<InitEvaluateToCompanyResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);

    }

    @Override
    public Map<String, Object> GetParameters() {
        // A new map is filled on each call with the fields as they are, with no checks or
        // conversion, so a missing id goes out as null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("customerType", customerType);
        map.put("companyId", companyId);
        map.put("recruitId", recruitId);
        map.put("beUserId", beUserId);
        map.put("userId", userId);
        map.put("ssid", ssid);
        map.put("app", app);

        return map;
    }

    /**
     * Keeps the response class in step with the generic argument InitEvaluateToCompanyResponse.
     */
    @Override
    public Class<InitEvaluateToCompanyResponse> getResponseClass() {
        return InitEvaluateToCompanyResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getBeUserId() {
        return beUserId;
    }

    public void setBeUserId(String beUserId) {
        this.beUserId = beUserId;
    }

    public String getRecruitId() {
        return recruitId;
    }

    public void setRecruitId(String recruitId) {
        this.recruitId = recruitId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    /**
     * Returns the constant already passed to the constructor, keeping the two paths the same.
     */
    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
