/*
 * Builds a paged POST request for the findByPageOfPaySalaryUser endpoint. The caller sets the
 * group id, paging values, sort and type options and session fields, and GetParameters turns them
 * into a map. Some values are converted to text and the rest are sent as they are. totalnum, type
 * and sortType have setters only, so outside code can write them but not read them back.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.NeedPaySalaryListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求待付薪名单
 *
 */
public class NeedPaySalaryListRequest extends ZbmmHttpJsonRequest<NeedPaySalaryListResponse> {

    private static final String APIPATH = "/activitygrouphostuserpaysalaryorder/v2/findByPageOfPaySalaryUser";
    /** id-groupId-报名该活动的群id */
    private String id;
    /**
     * These two are ints, so they default to 0 and are always sent even if never set.
     */
    private int currentpage;
    private int currentnum;
    private String customerType;
    private String totalnum;

    private String userId;
    private String ssid;
    private String pageTime;
    private String app = "2";
    private String sortType;
    private String type;

    public NeedPaySalaryListRequest(Response.Listener<NeedPaySalaryListResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);

    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> map = new HashMap<String, Object>();

        // String.valueOf turns the ints into text: currentpage 2 and currentnum 10 are sent as "2"
        // and "10", and if unset they are sent as "0".
        map.put("currentnum", String.valueOf(currentnum));
        map.put("currentpage", String.valueOf(currentpage));
        // For these String fields String.valueOf resolves to valueOf(Object), so a field left null
        // is sent as the text "null" rather than as a null value.
        map.put("customerType", String.valueOf(customerType));
        map.put("totalnum", String.valueOf(totalnum));

        // These fields are put unchanged, so here a null field stays a null entry in the map.
        map.put("id", id);
        map.put("userId", userId);
        map.put("ssid", ssid);
        map.put("pageTime", pageTime);
        map.put("app", app);
        map.put("type", type);

        map.put("sortType", sortType);
        return map;
    }

    @Override
    public Class<NeedPaySalaryListResponse> getResponseClass() {
        return NeedPaySalaryListResponse.class;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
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

    /**
     * totalnum is read only by GetParameters, where it passes through String.valueOf.
     */
    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
