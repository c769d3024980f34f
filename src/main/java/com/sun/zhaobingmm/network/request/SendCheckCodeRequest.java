/*
 * Builds a POST request to the send-check-code endpoint for a phone number, with a code type and a
 * customer type. The three setters fill fields that GetParameters copies into a fresh map,
 * together with the fixed app value. A field that was never set is sent as a null entry.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送验证码
 */
public class SendCheckCodeRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

    private static final String APIPATH = "/cascode/v1_1/sendCheckCode";

    private String cellphone;
    private String type;
    private String customerType;
    private String app = "2";

    public SendCheckCodeRequest(Response.Listener<ZbmmHttpResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        // Every value is a String and goes into the map unchanged; nothing here checks that
        // cellphone is present or well formed.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cellphone", cellphone);
        params.put("type", type);
        params.put("customerType", customerType);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<ZbmmHttpResponse> getResponseClass() {
        return ZbmmHttpResponse.class;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }
}
