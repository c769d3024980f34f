/*
 * Builds a request to initBisParams for the parameters of custom-made jobs, as the class header
 * notes, returning a CustomJobParamsResponse. It sends only the four session fields userId, ssid,
 * customerType and app. Each is set through its setter before GetParameters runs, and any left
 * unset goes into the map as null.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.CustomJobParamsResponse;

import java.util.HashMap;
import java.util.Map;

/**
 *@ClassName CustomJobParamsRequest
 *@Decription 定制工作参数
 */
public class CustomJobParamsRequest extends ZbmmHttpJsonRequest<CustomJobParamsResponse> {
	
	/**
	 * Public and not final. The constructor reads it once when passing it up, and GetApiPath reads
	 * it on each call, so a reassignment changes what GetApiPath returns even for requests built
	 * earlier.
	 */
	public static String APIPATH = "/custommadejobmaster/v4/initBisParams";
	private String userId;
	private String ssid;
	private String customerType;
	private String app;
	public CustomJobParamsRequest(Response.Listener<CustomJobParamsResponse> successListener, Response.ErrorListener errorListener) {
		super(APIPATH, successListener, errorListener);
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
		return parameters;
	}

	@Override
	public Class<CustomJobParamsResponse> getResponseClass() {
		return CustomJobParamsResponse.class;
	}

}
