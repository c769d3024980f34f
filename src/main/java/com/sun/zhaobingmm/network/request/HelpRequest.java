/*
 * Fetches the usage-help content, parsed as HelpResponse, using only three parameters: app,
 * customerType and pass. Unlike the other requests here, its constructor passes no HTTP method to
 * the base class. The method is therefore whatever that three-argument base constructor uses.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.HelpResponse;

import java.util.HashMap;
import java.util.Map;

public class HelpRequest extends ZbmmHttpJsonRequest<HelpResponse> {
    /**
     * Holds the simple class name, "HelpRequest". It is public, so code outside this class can
     * read it.
     */
    public static final String TAG = HelpRequest.class.getSimpleName();
    private static final String APIPATH = "/index/v3/useHelp";
    /**
     * Starts as "n" but can be replaced through setPass, unlike the fixed pass in
     * ForgetPwdRequest.
     */
    private String pass = "n";
    private String app = "2";
    private String customerType;

    public HelpRequest(Response.Listener<HelpResponse> listener, Response.ErrorListener errorListener) {
        super(APIPATH, listener, errorListener);
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("app", app);
        // customerType has no default, so it is sent as null until setCustomerType is called.
        map.put("customerType", customerType);
        map.put("pass", pass);

        return map;
    }

    @Override
    public Class<HelpResponse> getResponseClass() {
        return HelpResponse.class;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }
}
