/*
 * Describes the call to the job un-collect endpoint, whose reply is parsed as CollectJobResponse.
 * The caller fills in the job id and the userId, ssid, customerType and app fields through
 * setters. GetParameters copies all five into a fresh map, so any field left unset is sent as a
 * null entry.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.CollectJobResponse;

import java.util.HashMap;
import java.util.Map;

public class UnCollectJobRequest extends ZbmmHttpJsonRequest<CollectJobResponse> {
    /**
     * The same constant goes to the superclass constructor and is returned by GetApiPath.
     */
    public static String APIPATH = "/custommadejobcollect/v4/unCollect";
    private String customerType;
    private String app;
    private String id;
    private String userId;
    private String ssid;

    public UnCollectJobRequest(Response.Listener<CollectJobResponse> listener, Response.ErrorListener errorListener) {
        super(APIPATH,listener,errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Unlike SystemTipRequest, no pass entry is added here. The five keys are string literals
        // that match the field names.
        Map<String,Object> params = new HashMap<>();
        params.put("userId",userId);
        params.put("ssid",ssid);
        params.put("customerType",customerType);
        params.put("app",app);
        params.put("id",id);
        return params;
    }

    @Override
    public Class<CollectJobResponse> getResponseClass() {
        return CollectJobResponse.class;
    }

    public void setId(String id) {
        this.id = id;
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
}
