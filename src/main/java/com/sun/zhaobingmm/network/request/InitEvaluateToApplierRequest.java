/*
 * Builds the POST request for the companycommentcustomerinfo initCommentPage endpoint. The caller
 * fills in the session key, the user ids, the recruitment id, the company id and customerType
 * through setters, and GetParameters copies them into the request map. Apart from its endpoint
 * path, it matches InitEvaluateToCompanyRequest field for field.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.InitEvaluateToApplierResponse;

import java.util.HashMap;
import java.util.Map;

public class InitEvaluateToApplierRequest extends ZbmmHttpJsonRequest<InitEvaluateToApplierResponse> {

    private static final String APIPATH = "/companycommentcustomerinfo/v1/initCommentPage";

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
     * app is the only field with a default, so every other parameter stays null until its setter
     * is called.
     */
    private String app = "2";

    public InitEvaluateToApplierRequest(Response.Listener<InitEvaluateToApplierResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);

    }

    @Override
    public Map<String, Object> GetParameters() {
        // Seven keys are sent, each taken from one field without conversion, so an unset field
        // arrives as a null entry. Values are read at call time, so set all ids and ssid before
        // the request runs.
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
     * Returns the class object that matches the generic argument in the extends clause, so the two
     * must be changed together.
     */
    @Override
    public Class<InitEvaluateToApplierResponse> getResponseClass() {
        return InitEvaluateToApplierResponse.class;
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
     * Returns the same constant given to the superclass constructor, so the path reported and the
     * path requested cannot differ.
     */
    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
