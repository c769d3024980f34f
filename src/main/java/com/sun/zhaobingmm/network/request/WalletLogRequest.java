/*
 * Builds a paged POST request for wallet log entries, filtered by type and customer type and tied
 * to the caller's session. pageTime and totalnum are Strings stored as given. currentnum and
 * currentpage are ints, turned into Strings when GetParameters builds a fresh map, so fields never
 * set appear as null or "0".
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.WalletLogResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱包流水
 */
public class WalletLogRequest extends ZbmmHttpJsonRequest<WalletLogResponse> {

    private static final String APIPATH = "/customerbindwallet/v2/findByPageOfWalletLog";

    private String pageTime;
    /**
     * Kept as a String, so the caller's text is sent as is and an unset value is null.
     */
    private String totalnum;
    private String type;
    private String customerType;
    private int currentnum;
    private int currentpage;
    private String userId;
    private String ssid;
    private String app = "2";

    public WalletLogRequest(Response.Listener<WalletLogResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Each call builds a new map from the current fields, so setting a new page and calling
        // again gives that page's parameters.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pageTime", pageTime);
        params.put("totalnum", totalnum);
        params.put("type", type);
        params.put("customerType", customerType);
        // String.valueOf turns the int entries into text; currentnum 15 and currentpage 2 become
        // "15" and "2".
        params.put("currentnum", String.valueOf(currentnum));
        params.put("currentpage", String.valueOf(currentpage));
        params.put("userId", userId);
        params.put("ssid", ssid);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<WalletLogResponse> getResponseClass() {
        return WalletLogResponse.class;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setCurrentnum(int currentnum) {
        this.currentnum = currentnum;
    }

    public void setCurrentpage(int currentpage) {
        this.currentpage = currentpage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
