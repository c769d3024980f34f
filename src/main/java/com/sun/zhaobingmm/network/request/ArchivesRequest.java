/*
 * Asks the server to generate a job-seeking archive with a POST to generateArchives, naming
 * ArchivesResponse as the reply type. Callers fill the fields through the setters before the
 * request is queued. GetParameters copies all six fields, including the fixed app value "2", into
 * a new map at the time it is called.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.ArchivesResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加求职档案
 */
public class ArchivesRequest extends ZbmmHttpJsonRequest<ArchivesResponse> {

    private static final String APIPATH = "/professionalarchives/v4/generateArchives";

    private String customerType;
    private String ssid;
    private String userId;
    private String type;
    /**
     * Sent alongside userId as a separate parameter, so the two ids need not be equal. If it is
     * not set, it is sent as null.
     */
    private String queryUserId;
    private String app = "2";

    public ArchivesRequest(Response.Listener<ArchivesResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    /**
     * Setters called after this map has been built do not change it, because the values are read
     * only at the moment of the call.
     */
    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("ssid", ssid);
        params.put("userId", userId);
        params.put("type", type);
        params.put("queryUserId", queryUserId);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<ArchivesResponse> getResponseClass() {
        return ArchivesResponse.class;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }
}
