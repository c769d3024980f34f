/*
 * Builds the POST login request from a cellphone number, password, customer type, type and
 * registrationId, and expects a LoginResponse. Unlike most requests here, it has no userId or ssid
 * fields. GetParameters copies the fields when called, so all setters should run first.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.LoginResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * login
 */
public class LoginRequest extends ZbmmHttpJsonRequest<LoginResponse> {

    private static final String APIPATH = "/customeruser/v1_1/login";

    private String cellphone;
    private String password;
    private String customerType;
    private String type;
    /**
     * Has no default, so it stays null unless setRegistrationId is called.
     */
    private String registrationId;
    /**
     * Fixed at "2" with no setter.
     */
    private String app = "2";

    public LoginRequest(Response.Listener<LoginResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, APIPATH, listener, errorListener);
    }

    @Override
    public String GetApiPath() {
        return APIPATH;
    }

    @Override
    public Map<String, Object> GetParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cellphone", cellphone);
        // The password goes into the map exactly as setPassword received it; nothing in this class
        // hashes or encodes it.
        params.put("password", password);
        params.put("customerType", customerType);
        params.put("type", type);
        params.put("registrationId", registrationId);
        params.put("app", app);
        return params;
    }

    @Override
    public Class<LoginResponse> getResponseClass() {
        return LoginResponse.class;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
