/*
 * Asks the index service for a new batch of labels of a given type and parses the reply into
 * ChangeLabelsResponse. Three of the five parameters have defaults (pass "n", currentnum "3" and
 * app "2"), so a caller usually sets only type and customerType.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.ChangeLabelsResponse;

import java.util.HashMap;
import java.util.Map;

public class ChangeLabelsRequest extends ZbmmHttpJsonRequest<ChangeLabelsResponse> {
    public static final String TAG = "ChangeLabelsRequest";
    private static final String APIPATH = "/index/v3/changeLotLabels";
    private String pass = "n";
    private String type;
    /**
     * Held as a String rather than an int, so it is sent as text without conversion; setCurrentnum
     * likewise takes text such as "5".
     */
    private String currentnum = "3";  //	每页数量 
    private String customerType;
    private String app = "2";

    public ChangeLabelsRequest(Response.Listener<ChangeLabelsResponse> listener, Response.ErrorListener errorListener) {
        super(APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("pass", pass);
        params.put("customerType", customerType);
        params.put("app", app);
        // type is null unless setType was called.
        params.put("type", type);
        params.put("currentnum", currentnum);
        return params;
    }

    @Override
    public Class<ChangeLabelsResponse> getResponseClass() {
        return ChangeLabelsResponse.class;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrentnum() {
        return currentnum;
    }

    public void setCurrentnum(String currentnum) {
        this.currentnum = currentnum;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

}
