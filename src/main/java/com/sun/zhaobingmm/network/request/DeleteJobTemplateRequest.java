/*
 * Builds a request to delete a custom-made job template by id, returning a
 * DeleteJobTemplateResponse. It has the same five fields as DeleteCustomJobRequest but targets the
 * template path. Setters fill the fields, and GetParameters copies them unchanged into a new map
 * on each call.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.DeleteJobTemplateResponse;

import java.util.HashMap;
import java.util.Map;

public class DeleteJobTemplateRequest extends ZbmmHttpJsonRequest<DeleteJobTemplateResponse>{
	
	/**
	 * Public and not final, so it can be reassigned; the constructor reads it once at creation,
	 * while GetApiPath reads it on every call.
	 */
	public static String APIPATH = "/custommadejobtemplete/v4/del";
	private String userId;
	private String ssid;
	private String customerType;
	private String app;
	private String id;

	public DeleteJobTemplateRequest(Response.Listener<DeleteJobTemplateResponse> successListener, Response.ErrorListener errorListener) {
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
		return parameters;
	}

	@Override
	public Class<DeleteJobTemplateResponse> getResponseClass() {
		return DeleteJobTemplateResponse.class;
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
	
	public void setApp(String app) {
		this.app = app;
	}
	
	public void setId(String id) {
		this.id = id;
	}
}
