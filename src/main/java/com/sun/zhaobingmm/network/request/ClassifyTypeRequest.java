/*
 * Posts for the recruitment type parameters and parses them into ClassifyTypeResponse. Only
 * customerType can be set; pass "n" and app "2" have no setters and are always sent as they are.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.ClassifyTypeResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 分类类型列表
 */
public class ClassifyTypeRequest extends ZbmmHttpJsonRequest<ClassifyTypeResponse> {

    private static final String APIPATH = "/recruitmentinfo/v1/initRecruitmentTypeParams";
    private String customerType;   //请求类型
    private String pass = "n";
    private String app = "2";

    public ClassifyTypeRequest(Response.Listener<ClassifyTypeResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        // String.valueOf makes an unset customerType the text "null" rather than a null value.
        params.put("customerType", String.valueOf(customerType));
        params.put("pass", pass);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<ClassifyTypeResponse> getResponseClass() {
        return ClassifyTypeResponse.class;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
