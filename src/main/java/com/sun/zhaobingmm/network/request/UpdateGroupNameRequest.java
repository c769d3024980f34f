/*
 * Sends a new groupName for the activity group named by id to the updateGroupName endpoint, using
 * an explicit POST and parsing the reply as ZbmmHttpResponse. The caller sets id, groupName,
 * userId, ssid and customerType through setters, and app defaults to "2". GetParameters copies all
 * six values into a new map each time it is called.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

public class UpdateGroupNameRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {
    private final static String APIPATH = "/activitygroup/v1/updateGroupName";
    private String customerType;
    private String id;
    private String groupName;
    private String userId;
    private String ssid;
    /**
     * The only preset field; the other five stay null until their setters run.
     */
    private String app = "2";

    /**
     * Method.POST is passed explicitly rather than left to the superclass default.
     */
    public UpdateGroupNameRequest(Response.Listener<ZbmmHttpResponse> responseListener, Response.ErrorListener errorListener) {
        super(Method.POST,APIPATH,responseListener,errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        // There are six keys, one per field; any that was not set is sent as a null entry.
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("customerType",this.customerType);
        params.put("id",this.id);
        params.put("groupName",this.groupName);
        params.put("userId",this.userId);
        params.put("ssid",this.ssid);
        params.put("app",this.app);
        return params;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * The name is stored exactly as given, so an empty or null name is not rejected here.
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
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

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
