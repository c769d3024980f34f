/*
 * Requests, by POST, the details of the user named by queryUserId, while userId and ssid travel as
 * separate keys alongside it. The parent reads the path, the response class and the map that
 * GetParameters builds from the current fields. Callers set the fields through the setters before
 * the parent reads the map.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.SelectUserDetailResponse;

import java.util.HashMap;
import java.util.Map;

public class SelectUserDetailRequest extends ZbmmHttpJsonRequest<SelectUserDetailResponse> {

    private final static String APIPATH = "/customeruser/v5/selectUserDetail";

    private String userId;
    private String ssid;
    private String customerType;
    private String app = "2";
    /**
     * This is kept apart from userId: userId goes out under the "userId" key and this value under
     * "queryUserId". The two may therefore hold different ids or the same one.
     */
    private String queryUserId;

    public SelectUserDetailRequest(Response.Listener<SelectUserDetailResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST,APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Class<SelectUserDetailResponse> getResponseClass() {
        return SelectUserDetailResponse.class;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // Each call builds a new map. app is "2" unless changed, and any field not set is sent as
        // a null value.
        paramsMap.put("customerType", customerType);

        paramsMap.put("userId", userId);
        paramsMap.put("ssid",ssid);
        paramsMap.put("app", app);
        paramsMap.put("queryUserId", queryUserId);
        return paramsMap;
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

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }
}
