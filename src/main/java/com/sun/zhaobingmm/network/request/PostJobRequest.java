/*
 * Holds the fields shared by job-posting requests and writes them into a parameter map: customer
 * type, balance source, first and second level service types, user and session, channel,
 * coordinates and company id. It has no fixed path, because the constructor passes whatever url it
 * receives to the parent's three-argument constructor. getResponseClass and GetApiPath both return
 * null here. PublishJobRequest extends this class, starts from this class's GetParameters map and
 * adds its own keys, so the keys below form the common base of that request.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * <基本招聘信息发布接口>
 */
public class PostJobRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    /**
     * <logcat tag>
     */
    public static final String TAG = "PostJobRequest";

    /**
     * <客户类型 1：普通 2：企业招聘会 3：中介招聘会>
     */
    private String customerType;

    /**
     * <招聘端发布职位的余额来源(如果不传为职位的收款人余额)>
     */
    private String customerBalance;


    /**
     * <服务一级类型id>
     */
    private String recruitmentTypeId;

    /**
     * <服务一级类型名称>
     */
    private String recruitmentTypeName;

    /**
     * <服务二级id>
     */
    private String recruitmentSecondTypeId;

    /**
     * <服务二级名称>
     */
    private String recruitmentSecondTypeName;

    /**
     * <用户id>
     */
    private String userId;

    /**
     * <应用登陆 ssid>
     */
    private String ssid;

    /**
     * <应用渠道（1=找兼职H5版，2=找兼职安卓版，3=找兼职IOS版）>
     */
    private String app = "2";

    /**
     * <经度>
     */
    private String longitude;

    /**
     * <纬度>
     */
    private String latitude;

    /**
     * <招聘会id>
     */
    private String companyId;

    /**
     * <构造函数>
     *
     * @param url
     * @param listener
     * @param errorListener
     */
    public PostJobRequest(String url, Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        // The url is forwarded as given, and PublishJobRequest passes its own path through here.
        super(url, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Builds a fresh map on each call with twelve keys, one per field, each holding the value
        // as stored. An unset field therefore appears as a key with a null value, and a subclass
        // calling this method gets this map back to add to.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("customerBalance", customerBalance);
        params.put("recruitmentTypeId", recruitmentTypeId);
        params.put("recruitmentTypeName", recruitmentTypeName);
        params.put("recruitmentSecondTypeId", recruitmentSecondTypeId);
        params.put("recruitmentSecondTypeName", recruitmentSecondTypeName);
        params.put("userId", userId);
        params.put("ssid", ssid);
        // app is the only field here with a default, so "2" is sent unless setApp changed it.
        params.put("app", app);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("companyId", companyId);
        return params;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        // Returns null here; PublishJobRequest overrides both this and GetApiPath to give a
        // concrete response class and path.
        return null;
    }

    @Override
    public String GetApiPath() {
        return null;
    }

    public String getCustomerType() {
        return customerType;
    }

    /**
     * customerType has no default in this class, so it stays null until set, unlike the "1"
     * default in PersonalSharingRequest.
     */
    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerBalance() {
        return customerBalance;
    }

    public void setCustomerBalance(String customerBalance) {
        this.customerBalance = customerBalance;
    }

    public String getRecruitmentTypeId() {
        return recruitmentTypeId;
    }

    public void setRecruitmentTypeId(String recruitmentTypeId) {
        this.recruitmentTypeId = recruitmentTypeId;
    }

    public String getRecruitmentTypeName() {
        return recruitmentTypeName;
    }

    public void setRecruitmentTypeName(String recruitmentTypeName) {
        this.recruitmentTypeName = recruitmentTypeName;
    }

    public String getRecruitmentSecondTypeId() {
        return recruitmentSecondTypeId;
    }

    public void setRecruitmentSecondTypeId(String recruitmentSecondTypeId) {
        this.recruitmentSecondTypeId = recruitmentSecondTypeId;
    }

    public String getRecruitmentSecondTypeName() {
        return recruitmentSecondTypeName;
    }

    public void setRecruitmentSecondTypeName(String recruitmentSecondTypeName) {
        this.recruitmentSecondTypeName = recruitmentSecondTypeName;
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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
