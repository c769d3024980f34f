/*
 * Builds the request for the display options of a self-built project query. It sends a fixed pass
 * value plus three caller-set strings, and parses the reply as QueryCustomJobParamsResponse.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.QueryCustomJobParamsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页 查询自助建项目的前端展示条件
 */
public class QueryCustomJobParamRequest extends ZbmmHttpJsonRequest<QueryCustomJobParamsResponse> {

    public static String APIPATH = "/index/v4/getDicParams";
    private String customerType;
    private String app;
    private String type;

    public QueryCustomJobParamRequest(Response.Listener<QueryCustomJobParamsResponse> listener, Response.ErrorListener errorListener) {
        super(APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> param = new HashMap<>();
        // pass is hard-coded here. customerType, app and type stay null until their setters run,
        // and are then sent as given.
        param.put("pass", "n");
        param.put("customerType", customerType);
        param.put("app", app);
        param.put("type", type);
        return param;
    }

    @Override
    public Class<QueryCustomJobParamsResponse> getResponseClass() {
        return QueryCustomJobParamsResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setApp(String app) {
        this.app = app;
    }

    /**
     * type is a String in this request, so callers pass its text form directly.
     */
    public void setType(String type) {
        this.type = type;
    }
}
