/*
 * Builds a paged query for the sign-up review records of one job, identified by jid. The caller
 * sets the session values, paging counters and query type. GetParameters then copies all ten
 * fields into a fresh HashMap, and the reply is parsed as QueryApplyAndSignUpResponse.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.QueryApplyAndSignUpResponse;

import java.util.HashMap;
import java.util.Map;

public class QueryApplyAndSignUpRequest extends ZbmmHttpJsonRequest<QueryApplyAndSignUpResponse> {

    /**
     * 根据工作查询报名审核记录
     */
    public static String APIPATH = "/custommadejobenroll/v4/findByPage";

    /**
     * These fields have setters only and none can be read back, so GetParameters is their sole
     * reader.
     */
    private String userId;
    private String ssid;
    private String customerType;
    private String app;
    private String pageTime;
    private String queryType;
    private String totalnum;
    /**
     * currentpage and currentnum are ints, so they default to 0 and go into the map as boxed
     * Integer values, while totalnum and pageTime stay strings. An unset string field is put in as
     * null, which HashMap accepts.
     */
    private int currentpage;
    private int currentnum;
    private String jid;

    public QueryApplyAndSignUpRequest(Response.Listener<QueryApplyAndSignUpResponse> listener, Response.ErrorListener errorListener) {
        // APIPATH is public and not final. The constructor reads it here and GetApiPath reads it
        // again at call time, so reassigning it in between makes the two values differ.
        super(APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("ssid", ssid);
        param.put("customerType", customerType);
        param.put("app", app);
        param.put("currentnum", currentnum);
        param.put("currentpage", currentpage);
        param.put("pageTime", pageTime);
        param.put("totalnum", totalnum);
        param.put("queryType", queryType);
        param.put("jid", jid);
        return param;
    }

    @Override
    public Class<QueryApplyAndSignUpResponse> getResponseClass() {
        return QueryApplyAndSignUpResponse.class;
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

    public void setApp(String app) {
        this.app = app;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setCurrentnum(int currentnum) {
        this.currentnum = currentnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }
}
