/*
 * Builds a request to delete a custom-made job record identified by id, returning a
 * DeleteCustomJobResponse. The caller sets the session fields and the id. GetParameters then puts
 * all five into a new map with no conversion, so any field left unset is sent as a null value.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.DeleteCustomJobResponse;

import java.util.HashMap;
import java.util.Map;

public class DeleteCustomJobRequest extends ZbmmHttpJsonRequest<DeleteCustomJobResponse> {
	/**
	 * Public and final, so other classes can read this path without creating a request.
	 */
	public static final String APIPATH = "/custommadejobmaster/v4/del";
	private String userId;
	private String ssid;
	private String customerType;
	private String app;
	private String id;
	public DeleteCustomJobRequest(Response.Listener<DeleteCustomJobResponse> successListener, Response.ErrorListener errorListener) {
		super(APIPATH, successListener, errorListener);
	}

	@Override
	public Map<String, Object> GetParameters() {
		Map<String, Object> parametes = new HashMap<String, Object>();
		parametes.put("userId", userId);
		parametes.put("ssid", ssid);
		parametes.put("customerType", customerType);
		parametes.put("app", app);
		// The id picks the record to delete; without setId it is sent as null.
		parametes.put("id", id);
		return parametes;
	}

	@Override
	public Class<DeleteCustomJobResponse> getResponseClass() { 
		return DeleteCustomJobResponse.class;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setApp(String app) {
		this.app = app;
	}
	
	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}
	
	public void setSsid(String ssid) {
		this.ssid = ssid;
	}
	
	
	@Override
	public String GetApiPath() {
		return APIPATH;
	}

}
