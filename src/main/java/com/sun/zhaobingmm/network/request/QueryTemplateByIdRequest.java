/*
 * Carries the same five values as the job-detail query (userId, ssid, customerType, app, id) but
 * targets the template findByID path and maps its reply to QueryTemplateByIdResponse. Callers set
 * the fields before GetParameters copies them into a map.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.QueryTemplateByIdResponse;

import java.util.HashMap;
import java.util.Map;

public class QueryTemplateByIdRequest extends
		ZbmmHttpJsonRequest<QueryTemplateByIdResponse> {
	/**
	 * Private and never reassigned in this class, so the path given to super and the one
	 * GetApiPath returns stay equal.
	 */
	private static String APIPATH = "/custommadejobtemplete/v4/findByID";
	private String id;

	private String app;

	private String customerType;

	private String ssid;

	private String userId;

	public QueryTemplateByIdRequest(
			Response.Listener<QueryTemplateByIdResponse> listener,
			Response.ErrorListener errorListener) {
		super(APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, Object> GetParameters() {
		// A fresh map is built on every call, and any setter that was skipped leaves its key
		// mapped to null.
		Map<String, Object> parms = new HashMap<String, Object>();

		parms.put("userId", userId);
		parms.put("ssid", ssid);
		parms.put("customerType", customerType);
		parms.put("app", app);
		parms.put("id", id);

		return parms;
	}

	@Override
	public Class<QueryTemplateByIdResponse> getResponseClass() {
		return QueryTemplateByIdResponse.class;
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

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
