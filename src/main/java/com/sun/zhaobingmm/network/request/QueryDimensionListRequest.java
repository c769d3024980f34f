/*
 * Builds the request for the query dimensions used by project search. It sends two fixed values
 * plus the caller's customerType, and parses the reply as QueryDimensionListResponse.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.QueryDimensionListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询项目 ： 获取查询维度
 */
public class QueryDimensionListRequest extends ZbmmHttpJsonRequest<QueryDimensionListResponse> {
    private static String APIPATH = "/index/v4/jobRange";
    private String customerType;

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public QueryDimensionListRequest(Response.Listener<QueryDimensionListResponse> listener, Response.ErrorListener errorListener) {
        super(APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> param = new HashMap<>();
        // pass and app are constants here. Only customerType varies, and it is sent as null if
        // setCustomerType was never called.
        param.put("pass", "n");
        param.put("customerType", customerType);
        param.put("app", "2");
        return param;
    }

    @Override
    public Class<QueryDimensionListResponse> getResponseClass() {
        return QueryDimensionListResponse.class;
    }
}
