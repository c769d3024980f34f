/*
 * Posts a collect action for a job to the job-collect endpoint and parses the reply into
 * CollectJobResponse. It keeps seven string fields with setters only and no defaults, so app is
 * null unless setApp is called. The map reflects whatever the fields hold when GetParameters runs.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.CollectJobResponse;

import java.util.HashMap;
import java.util.Map;

public class CollectJobRequest extends ZbmmHttpJsonRequest<CollectJobResponse> {

    /**
     * Static and not final; both the constructor and GetApiPath read its current value when they
     * run.
     */
    public static String APIPATH = "/custommadejobcollect/v4/collect";
    private String userId;
    private String ssid;
    private String customerType;
    private String app;
    private String jid;     //	兼职工作Id
    private String uid;
    private String source;    //	收藏来源

    public CollectJobRequest(Response.Listener<CollectJobResponse> listener, Response.ErrorListener errorListener) {
        super(APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("customerType", customerType);
        params.put("app", app);

        // The job-specific entries follow the four session entries that the other requests in this
        // package also send.
        params.put("jid", jid);
        params.put("uid", uid);
        params.put("source", source);
        return params;
    }

    @Override
    public Class<CollectJobResponse> getResponseClass() {
        return CollectJobResponse.class;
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

    public void setJid(String jid) {
        this.jid = jid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
