/*
 * Builds a request to a share-page initialisation path, sending a customer type, a type value and
 * the preset pass and app values. The reply is read as the base ZbmmHttpResponse rather than a
 * dedicated subclass. The constructor passes no HTTP method, so the parent constructor chooses it.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

public class ShareHintRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private final static String APIPATH = "/customershare/v3/initSharePage";

    private String pass = "n";
    private String customerType;
    private String app = "2";
    private String type;
    /**
     * Holds the simple class name, "ShareHintRequest", computed once when the class loads.
     */
    public final static String TAG = ShareHintRequest.class.getSimpleName();

    public ShareHintRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // type is null until setType is called; if it was never set, it is sent as a null entry.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("customerType", customerType);
        paramsMap.put("pass", pass);
        paramsMap.put("type", type);

        paramsMap.put("app", app);
        return paramsMap;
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

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
