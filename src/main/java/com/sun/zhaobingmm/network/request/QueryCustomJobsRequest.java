/*
 * Builds a paged query for the list of self-built projects. Callers set session values, paging
 * counters and five search fields (searchName, cityId, salaryRangeId, cpNatureId, jrid).
 * GetParameters then copies all fourteen fields into a fresh HashMap, and the reply is parsed as
 * QueryCustomJobsResponse.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.QueryCustomJobsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取自建项目列表
 */
public class QueryCustomJobsRequest extends ZbmmHttpJsonRequest<QueryCustomJobsResponse> {
    public static String APIPATH = "/custommadejobmaster/v4/findByPage";
    private String userId;
    private String ssid;
    private String customerType;
    /**
     * app and queryType are ints here, unlike the String app of the sign-up query. They go into
     * the map as boxed Integer values and are 0 when never set.
     */
    private int app;
    private int currentnum;
    private int currentpage;
    private String pageTime;
    private String totalnum;
    private int queryType;
    private String searchName;
    /**
     * Unset search strings stay null but are still put into the map; HashMap keeps null values, so
     * the key is present with a null value rather than absent.
     */
    private String cityId;
    private String salaryRangeId;
    private String cpNatureId;
    private String jrid;

    public QueryCustomJobsRequest(Response.Listener<QueryCustomJobsResponse> listener, Response.ErrorListener errorListener) {
        // Reads the public, non-final APIPATH at construction, and GetApiPath reads it again
        // later, so the two match only while it is not reassigned.
        super(APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> param = new HashMap<>();
        // Setters only store values, so they must all run before this method for their values to
        // be included. Calling it twice with no setter in between builds two equal maps.
        param.put("userId", userId);
        param.put("ssid", ssid);
        param.put("customerType", customerType);
        param.put("app", app);
        param.put("currentnum", currentnum);
        param.put("currentpage", currentpage);
        param.put("pageTime", pageTime);
        param.put("totalnum", totalnum);
        param.put("queryType", queryType);
        param.put("searchName", searchName);
        param.put("cityId", cityId);
        param.put("salaryRangeId", salaryRangeId);
        param.put("cpNatureId", cpNatureId);
        param.put("jrid", jrid);
        return param;
    }

    @Override
    public Class<QueryCustomJobsResponse> getResponseClass() {
        return QueryCustomJobsResponse.class;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setApp(int app) {
        this.app = app;
    }

    public void setCurrentnum(int currentnum) {
        this.currentnum = currentnum;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setSalaryRangeId(String salaryRangeId) {
        this.salaryRangeId = salaryRangeId;
    }

    public void setCpNatureId(String cpNatureId) {
        this.cpNatureId = cpNatureId;
    }

    public void setJrid(String jrid) {
        this.jrid = jrid;
    }
}
