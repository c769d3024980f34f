/*
 * Builds a POST request for one page of a group's member list. The group is chosen by id, and
 * paging is set by currentnum, currentpage and pageTime. The reply is typed as
 * GroupMemberListResponse. GetParameters reads the fields when it runs, so the paging values must
 * be set before each send.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.GroupMemberListResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动组成员列表
 */
public class GroupMemberListRequest extends ZbmmHttpJsonRequest<GroupMemberListResponse> {

    private static final String APIPATH = "/activitygroup/v1/findGroupUserByPage";

    private String customerType;
    /**
     * Page size. As an int it defaults to 0, and it is sent as text.
     */
    private int currentnum;
    private String id;
    /**
     * Page number. For example, setCurrentpage(2) is sent as "2", and 0 is sent if it was never
     * set.
     */
    private int currentpage;
    private String ssid;
    private String userId;
    /**
     * Passed through as a string without parsing or checks.
     */
    private String pageTime;
    /**
     * Fixed at "2" with no setter.
     */
    private String app = "2";

    public GroupMemberListRequest(Response.Listener<GroupMemberListResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // A new map is built on every call, and unset Strings are stored as null values.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("currentnum", String.valueOf(currentnum));
        params.put("id", id);
        params.put("currentpage", String.valueOf(currentpage));
        params.put("ssid", ssid);
        params.put("userId", userId);
        params.put("pageTime", pageTime);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<GroupMemberListResponse> getResponseClass() {
        return GroupMemberListResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setCurrentnum(int currentnum) {
        this.currentnum = currentnum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }
}
