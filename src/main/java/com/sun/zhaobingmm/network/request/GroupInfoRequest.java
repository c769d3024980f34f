/*
 * Builds a POST request for the detail of one activity group, picked by id, along with the
 * caller's session fields. The reply is typed as GroupInfoResponse. Set every field before the
 * request is sent, because GetParameters copies the fields only when it is called.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.GroupInfoResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动组详情
 */
public class GroupInfoRequest extends ZbmmHttpJsonRequest<GroupInfoResponse> {

    private static final String APIPATH = "/activitygroup/v3/findByID";

    private String customerType;
    private String ssid;
    private String userId;
    /**
     * Identifier of the group whose detail is asked for. It has no default and is sent as null if
     * setId is never called.
     */
    private String id;
    private String type;
    /**
     * No setter, so it is always sent as "2".
     */
    private String app = "2";

    public GroupInfoRequest(Response.Listener<GroupInfoResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Built anew on every call, and the keys match the field names.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("ssid", ssid);
        params.put("userId", userId);
        params.put("id", id);
        params.put("type", type);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<GroupInfoResponse> getResponseClass() {
        return GroupInfoResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
