/*
 * Builds the POST request for the customershare initUserSharePage endpoint. Its defaults ask for
 * page 0 with 20 items, type "1" and customerType "1". The caller adds userId, ssid and
 * queryUserId, and sets pageTime and currentpage to move through pages. GetParameters sends all
 * nine fields, mixing String and Integer values.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.PersonalSharingInitResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人分享页面初始化请求
 *
 */
public class PersonalSharingInitRequest extends ZbmmHttpJsonRequest<PersonalSharingInitResponse> {

    public static final String TAG = "PersonalSharingInitRequest";

    private static final String APIPATH = "/customershare/v1/initUserSharePage";

    /** 用户id */
    private String userId;
    /** ssid 唯一key */
    private String ssid;
    /**
     * Default values: customerType "1", app "2", currentnum "20", type "1" and currentpage 0.
     * userId, ssid, queryUserId and pageTime start as null.
     */
    private String customerType = "1";
    /** 2 */
    private String app = "2";
    /** 每页条数 */
    private String currentnum = "20";
    /** 查询的用户id 共用接口使用 */
    private String queryUserId;
    /** 上拉 0  下啦 1  */
    private String type = "1";
    /** 第一页  当前页-》0   下一页-》上一个列表最后一条的学校时间 */
    private int  currentpage = 0;

    /**
     * pageTime has no default and is sent as null until setPageTime is called.
     */
    private String pageTime;

    public PersonalSharingInitRequest(Response.Listener<PersonalSharingInitResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Example with only the defaults plus setUserId("u"): the map holds userId "u",
        // customerType "1", app "2", currentnum "20", type "1" and currentpage 0, with null for
        // ssid, queryUserId and pageTime.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", userId);
        map.put("ssid", ssid);
        // Concatenating with "" always yields a String, so if customerType, app or currentnum were
        // set to null they are sent as the text "null", not as a null value.
        map.put("customerType", customerType+"");
        map.put("app", ""+app);
        map.put("currentnum", ""+currentnum);
        map.put("queryUserId", queryUserId);
        map.put("type", type);
        map.put("pageTime", pageTime);
        // currentpage is autoboxed and sent as an Integer, while currentnum is sent as a String.
        map.put("currentpage", currentpage);
        return map;
    }

    @Override
    public Class<PersonalSharingInitResponse> getResponseClass() {
        return PersonalSharingInitResponse.class;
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

    public void setCurrentnum(String currentnum) {
        this.currentnum = currentnum;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public String getUserId() {
        return userId;
    }

    public String getSsid() {
        return ssid;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getApp() {
        return app;
    }

    public String getCurrentnum() {
        return currentnum;
    }

    public String getQueryUserId() {
        return queryUserId;
    }

    public String getType() {
        return type;
    }

    public int getCurrentpage() {
        return currentpage;
    }

    public String getPageTime() {
        return pageTime;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }



}
