/*
 * Builds a request to the modifyEmploy endpoint for a custom-made job enrollment identified by id,
 * carrying an int cpType, and returns an EmployManageResponse. Setters fill the fields, and
 * GetParameters copies them into a fresh map each time it is called. The setters have to run first
 * for their values to be sent.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.EmployManageResponse;

import java.util.HashMap;
import java.util.Map;

public class EmployManageRequest extends ZbmmHttpJsonRequest<EmployManageResponse> {
	/**
	 * Public and not final, read by the constructor at creation and by GetApiPath each time that
	 * method is called.
	 */
	public static String APIPATH = "/custommadejobenroll/v4/modifyEmploy";
	/**
	 * cpType and app are ints, so unset they are sent as 0 and stored in the map as boxed
	 * Integers, while the string fields are null when unset.
	 */
	private int cpType;
	private String id;
	private String userId;
	private String ssid;
	private String customerType;
	private int app;
	
	public EmployManageRequest(Response.Listener<EmployManageResponse> successListener, Response.ErrorListener errorListener) {
		super(APIPATH, successListener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, Object> GetParameters() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("userId", userId);
		parameters.put("ssid", ssid);
		parameters.put("customerType", customerType);
		parameters.put("app", app);
		parameters.put("id", id);
		parameters.put("cpType", cpType);
		return parameters;
	}

	@Override
	public Class<EmployManageResponse> getResponseClass() {
		return EmployManageResponse.class;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
	
	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}
	
	public void setApp(int app) {
		this.app = app;
	}

	public void setCpType(int cpType) {
		this.cpType = cpType;
	}
}
