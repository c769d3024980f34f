/*
 * Requests an archive export with a POST to exportArchives and receives a ZbmmHttpResponse. The
 * caller sets customerType, email, ssid and userId, and GetParameters copies these into a new map
 * together with app "2". The email is sent exactly as given, with no format check, so an unset
 * address is sent as null.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 导出档案
 */
public class ExportArchivesRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/professionalarchives/v2/exportArchives";

    private String customerType;
    /**
     * Any validation of the address has to happen before setEmail is called, because this class
     * does none.
     */
    private String email;
    private String ssid;
    private String userId;
    private String app = "2";

    public ExportArchivesRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("email", email);
        params.put("ssid", ssid);
        params.put("userId", userId);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
