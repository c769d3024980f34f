/*
 * Builds a request to the customerawardloginfo award endpoint. The caller sets session fields and
 * the award details: the target user, the share id, the source, the amount and the pay type.
 * GetParameters sends all nine fields as given. Unlike most requests here, the constructor passes
 * no HTTP method, so the superclass constructor decides it. The response type is the base
 * ZbmmHttpResponse, not a subclass.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

public class OrderRewardRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    public static final String TAG = "OrderRewardRequest";

    private static final String APIPATH = "/customerawardloginfo/v3/award";

    private String userId;
    private String ssid;
    /**  1文本2语音4企业 */
    private String customerType;

    /** 被打赏人Id */
    private String awardUserId;
    /** 打赏id */
    private String awardShareId;
    /** 打赏来源 */
    private String awardSource;
    /** 打赏金额 */
    private String awardMoney;
    /** 打赏方式 */
    private String awardPayType;

    private String app = "2";

    public OrderRewardRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        // This three-argument super call names no method, so the request uses whatever method that
        // constructor picks.
        super(APIPATH, listener, errorListener);

    }

    @Override
    public Map<String, Object> GetParameters() {
        // Every value, including awardMoney, is a String put without conversion or checks, so the
        // caller must format the amount itself, and an unset field goes in as null.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", userId);
        map.put("ssid", ssid);
        map.put("customerType", customerType);
        map.put("app", app);

        map.put("awardUserId", awardUserId);
        map.put("awardShareId", awardShareId);
        map.put("awardSource", awardSource);
        map.put("awardMoney", awardMoney);
        map.put("awardPayType", awardPayType);


        return map;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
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

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getAwardUserId() {
        return awardUserId;
    }

    public void setAwardUserId(String awardUserId) {
        this.awardUserId = awardUserId;
    }

    public String getAwardShareId() {
        return awardShareId;
    }

    public void setAwardShareId(String awardShareId) {
        this.awardShareId = awardShareId;
    }

    public String getAwardSource() {
        return awardSource;
    }

    public void setAwardSource(String awardSource) {
        this.awardSource = awardSource;
    }

    public String getAwardMoney() {
        return awardMoney;
    }

    public void setAwardMoney(String awardMoney) {
        this.awardMoney = awardMoney;
    }

    public String getAwardPayType() {
        return awardPayType;
    }

    public void setAwardPayType(String awardPayType) {
        this.awardPayType = awardPayType;
    }

    /**
     * Lets code read the endpoint path without creating an instance; it returns the same constant
     * as GetApiPath.
     */
    public static String getAPIPATH() {
        return APIPATH;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
