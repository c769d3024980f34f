/*
 * Builds a POST request that saves a user's feedback text, returning a plain ZbmmHttpResponse. The
 * caller sets opinionContent and the session fields. GetParameters places all five in a new map
 * without conversion, so a missing opinion is sent as a null value rather than the text "null"
 * that the comment requests produce.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

public class FeedBackRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse>{

	private static final String APIPATH = "/customerfeedbackinfo/v1/save";
	private String customerType;
	private String opinionContent;
	private String userId;
	private String ssid;
	/**
	 * Defaults to "2", the same starting value as in the comment and company info requests; setApp
	 * can replace it.
	 */
	private String app = "2";
	public FeedBackRequest(Response.Listener<ZbmmHttpResponse> successListener,
			Response.ErrorListener errorListener) {
		// Method.POST is passed explicitly here, while several other requests in this package use
		// the constructor that takes no method.
		super(Method.POST, APIPATH, successListener, errorListener);
	}

	@Override
	public Map<String, Object> GetParameters() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("customerType", customerType);
		parameters.put("opinionContent", opinionContent);
		parameters.put("userId", userId);
		parameters.put("ssid", ssid);
		parameters.put("app", app);
		return parameters;
	}

	@Override
	public Class<ZbmmHttpResponse> getResponseClass() {
		return ZbmmHttpResponse.class;
	}
	
	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public String getCustomerType() {
		return customerType;
	}

	public String getOpinionContent() {
		return opinionContent;
	}

	public void setOpinionContent(String opinionContent) {
		this.opinionContent = opinionContent;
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
	
	@Override
	public String GetApiPath() {
		return APIPATH;
	}

}
