/*
 * Builds a POST request to the findCompany endpoint that returns a CompanyInfoResponse, carrying
 * the caller's session fields plus an id and a queryUserId. All seven fields go into the map as
 * they stand, with no String.valueOf conversion, so unset ones appear as null values. Setters must
 * run before GetParameters, which reads the fields when it is called.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.CompanyInfoResponse;

import java.util.HashMap;
import java.util.Map;

public class CompanyInfoRequest extends ZbmmHttpJsonRequest<CompanyInfoResponse> {
	private static final String APIPATH = "/customeruser/v1/findCompany";
	private String customerType;
	private String id;
	private String userId;
	private String ssid;
	/**
	 * app starts as "2" and type below starts as "1", and both keep those values unless their
	 * setters are called; every other field starts null.
	 */
	private String app = "2";
    private String queryUserId;
    private String type = "1";
	
	public CompanyInfoRequest(Response.Listener<CompanyInfoResponse> successListener,
			Response.ErrorListener errorListener) {
		super(Method.POST, APIPATH, successListener, errorListener);
	}

	@Override
	public Map<String, Object> GetParameters() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		// A new map is built on every call, so a caller can change fields and call again to get an
		// updated set.
		parameters.put("customerType", customerType);
		parameters.put("id", id);
		parameters.put("userId", userId);
		parameters.put("ssid", ssid);
        parameters.put("app", app);
        parameters.put("queryUserId", queryUserId);
        parameters.put("type", type);
		return parameters;
	}

	@Override
	public Class<CompanyInfoResponse> getResponseClass() {
		return CompanyInfoResponse.class;
	}
	
	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public String getCustomerType() {
		return customerType;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getApp() {
		return app;
	}

	public void setApp(String app) {
		this.app = app;
	}

    public String getQueryUserId() {
        return queryUserId;
    }

    public void setQueryUserId(String queryUserId) {
        this.queryUserId = queryUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
	public String GetApiPath() {
		return APIPATH;
	}
}
