/*
 * Builds the POST request that fetches the option lists for a publish form, with the type field
 * picking one of the three identity constants. GetParameters sends four string values in a fresh
 * HashMap, and the reply is parsed as PublishParameterInitResponse.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.PublishParameterInitResponse;

import java.util.HashMap;
import java.util.Map;

public class PublishParameterInitRequest extends ZbmmHttpJsonRequest<PublishParameterInitResponse> {
    /**
     * 普通项目身份
     */
    public static final int JIAN_ZHI_SHI_XI = 1;
    /**
     * 外包项目身份
     */
    public static final int WAI_BAO = 2;
    /**
     * 合伙人身份
     */
    public static final int HE_HUO_REN = 3;
    /**
     * 发布参数初始化APIPATH
     */
    private static final String APIPATH = "/recruitmentinfo/v1/initBisParams";
    private String customerType;
    /**
     * pass and app start with fixed defaults and are sent exactly as set; their setters can
     * replace them.
     */
    private String pass = "n";
    private String app = "2";
    /**
     * 发布的类型（1 普通项目，2 外包项目，3合伙人）
     */
    private int type = PublishParameterInitRequest.JIAN_ZHI_SHI_XI;

    public PublishParameterInitRequest(Response.Listener<PublishParameterInitResponse> listener,
                                       Response.ErrorListener errorListener) {
        super(Request.Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> param = new HashMap<String, Object>();
        // String.valueOf on a null customerType yields the text "null", so an unset customer type
        // is sent as that four-letter string, not as a missing value.
        param.put("customerType", String.valueOf(customerType));
        // type is an int, so WAI_BAO, for example, is sent as the string "2".
        param.put("type", String.valueOf(type));
        param.put("app", app);
        param.put("pass", pass);
        return param;
    }

    @Override
    public Class<PublishParameterInitResponse> getResponseClass() {
        return PublishParameterInitResponse.class;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
