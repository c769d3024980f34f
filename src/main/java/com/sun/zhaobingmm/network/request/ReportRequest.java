/*
 * Builds a POST request to the report endpoint, carrying the caller's customer type, session and
 * user id plus the report reason, type and target id. A caller creates it with Volley success and
 * error listeners and fills the fields through the setters. GetParameters then copies those fields
 * into a map, and any field never set goes in as a null entry. The reply is typed as the plain
 * ZbmmHttpResponse.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 反馈举报
 */
public class ReportRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    /**
     * Used by both the constructor and GetApiPath, so the two always name the same endpoint.
     */
    private static final String APIPATH = "/customeruser/v1/report";

    private String customerType;
    private String ssid;
    private String userId;
    private String reportReason;
    private String reportType;
    private String reportId;
    /**
     * Fixed at "2" with no setter, so every request built from this class sends the same app
     * value.
     */
    private String app = "2";

    public ReportRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // A new map is built on each call, so a value set after one call shows up in the next.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("customerType", customerType);
        params.put("ssid", ssid);
        params.put("userId", userId);
        params.put("reportReason", reportReason);
        params.put("reportType", reportType);
        params.put("reportId", reportId);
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

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReportReason(String reportReason) {
        this.reportReason = reportReason;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }
}
