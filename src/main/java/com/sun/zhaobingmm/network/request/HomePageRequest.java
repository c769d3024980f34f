/*
 * Builds the POST for the home page data, parsed as HomePageResponse, with ten parameters that
 * include cityId and two separate counts, currentnum and newsCurrentnum. Every counter in this
 * class is a String, not an int. The caller therefore formats each one, and an unset counter is
 * sent as null rather than "0". GetParameters builds a new map from the fields each time it runs.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.HomePageResponse;

import java.util.HashMap;
import java.util.Map;

public class HomePageRequest extends ZbmmHttpJsonRequest<HomePageResponse> {
    private static final String APIPATH = "/index/v1_2/homePage";
    private String app = "2";
    private String customerType;
    /**
     * Held as text. setCurrentnum("10") sends "10" unchanged, and nothing here checks that the
     * value is numeric.
     */
    private String currentnum;
    /**
     * A count separate from currentnum, sent under its own key, so setting one leaves the other
     * null.
     */
    private String newsCurrentnum;
    private String currentpage;
    /**
     * Has no default here, unlike the "n" in HelpRequest and ForgetPwdRequest, so pass is null
     * unless setPass is called.
     */
    private String pass;
    private String pageTime;
    private String userId;
    private String ssid;
    /**
     * Sent as null if setCityId has not run.
     */
    private String cityId;

    public HomePageRequest(Response.Listener<HomePageResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    public String getPageTime() {
        return pageTime;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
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

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("customerType", customerType);
        map.put("newsCurrentnum", newsCurrentnum);
        map.put("currentpage", currentpage);
        map.put("currentnum", currentnum);
        map.put("pageTime", pageTime);
        map.put("userId", userId);
        map.put("ssid", ssid);
        map.put("app", app);
        map.put("pass", pass);
        map.put("cityId", cityId);
        return map;
    }

    @Override
    public Class<HomePageResponse> getResponseClass() {
        return HomePageResponse.class;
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

    public String getNewsCurrentnum() {
        return newsCurrentnum;
    }

    public void setNewsCurrentnum(String newsCurrentnum) {
        this.newsCurrentnum = newsCurrentnum;
    }

    public String getCurrentpage() {
        return currentpage;
    }

    public void setCurrentpage(String currentpage) {
        this.currentpage = currentpage;
    }

    public String getCurrentnum() {
        return currentnum;
    }

    public void setCurrentnum(String currentnum) {
        this.currentnum = currentnum;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
