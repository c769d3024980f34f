/*
 * Builds the POST request for the createPaySalaryOrder endpoint. It carries the payer's session,
 * the group id, the recruitment id, customerType and a list of user ids. Outside code can set
 * these fields but not read them back, and they are read only when GetParameters runs.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建支付薪酬的订单
 *
 */
public class PaySalaryOrderRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/activitygrouphostuserpaysalaryorder/v2/createPaySalaryOrder";

    /** 1文本2语音3企业 */
    private String customerType;
    /** 不是企业用户请传用户id */
    private String userId;
    /** 不是企业用户请传用户ssid */
    private String ssid;
    /** 支付的群id */
    private String groupId;
    /** 招聘id */
    private String recruitmentId;
    /** 打工皇帝们的id集合 */
    private List<String> applyUserIds;
    /** 请务必传递好了 */
    private String app = "2";


    public PaySalaryOrderRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);

    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> map = new HashMap<String, Object>();
        // customerType goes through String.valueOf, so a null field is sent as the text "null".
        // The other fields are put as they are, and nulls stay null.
        map.put("customerType", String.valueOf(customerType));
        map.put("groupId", this.groupId);
        map.put("userId", this.userId);
        map.put("ssid", this.ssid);
        map.put("app", app);

        map.put("recruitmentId", this.recruitmentId);
        // The list is put by reference, not copied, so whatever the caller's list holds when
        // GetParameters runs is what gets sent, including changes made after setApplyUserIds.
        map.put("applyUserIds", this.applyUserIds);

        return map;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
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

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setRecruitmentId(String recruitmentId) {
        this.recruitmentId = recruitmentId;
    }

    /**
     * Stores the caller's list reference itself, not a copy.
     */
    public void setApplyUserIds(List<String> applyUserIds) {
        this.applyUserIds = applyUserIds;
    }

    public void setApp(String app) {
        this.app = app;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
