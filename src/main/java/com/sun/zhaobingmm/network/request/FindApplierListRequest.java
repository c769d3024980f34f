/*
 * Builds the parameters for a POST that pages through the users enrolled under one item,
 * identified by id, and parses the reply as FindAppliersResponse. Callers fill the fields through
 * setters after construction. GetParameters reads all ten fields into a new map on each call, so a
 * value set later shows up in the next map it builds. The constructor and GetApiPath both use the
 * same path constant.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.FindAppliersResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 忧乐圈-职位-查看求职者
 *
 */
public class FindApplierListRequest extends ZbmmHttpJsonRequest<FindAppliersResponse> {
    private static final String APIPATH = "/customerenroll/v1/findByPageOfEnrollUser";
    private String customerType;
    private int currentnum;
    private int currentpage;
    private String id;
    private String type;
    private String userId;
    private String ssid;
    /**
     * Sent as "2" unless setApp replaces it.
     */
    private String app = "2";
    private String pageTime;
    /**
     * Starts as an empty string rather than null, so the totalnum key carries "" until setTotalnum
     * is called.
     */
    private String totalnum = "";

    public FindApplierListRequest(Response.Listener<FindAppliersResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
        // type is the only field the constructor sets, so it goes out as "1" unless setType is
        // called later.
        this.type = "1";
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("customerType", customerType);
        // The page counters are ints but are sent as text. Left unset they go out as "0", and a
        // currentpage of 3 becomes "3".
        map.put("currentnum", String.valueOf(currentnum));
        map.put("currentpage", String.valueOf(currentpage));
        // String fields left unset are stored as null values, which HashMap accepts, so all ten
        // keys appear in every map.
        map.put("id", id);
        map.put("type", type);
        map.put("userId", userId);
        map.put("ssid", ssid);
        map.put("app", app);
        map.put("pageTime", pageTime);
        map.put("totalnum", totalnum);
        return map;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public Class<FindAppliersResponse> getResponseClass() {
        return FindAppliersResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerType() {
        return customerType;
    }

    public int getCurrentnum() {
        return currentnum;
    }

    public void setCurrentnum(int currentnum) {
        this.currentnum = currentnum;
    }

    public int getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPageTime() {
        return pageTime;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
