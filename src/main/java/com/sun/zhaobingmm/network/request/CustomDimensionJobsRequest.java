/*
 * Builds a paged request to the custom-made job template findByPage endpoint, returning a
 * CustomDimensionJobsResponse. Callers set the page size and page number, plus pageTime, totalnum
 * and type, alongside the session fields. GetParameters then copies all nine into a fresh map.
 * Only setters are exposed, so the values sent are exactly those last set before the map is built.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.CustomDimensionJobsResponse;

import java.util.HashMap;
import java.util.Map;

public class CustomDimensionJobsRequest extends ZbmmHttpJsonRequest<CustomDimensionJobsResponse> {
	private static final String APIPATH = "/custommadejobtemplete/v4/findByPage";
	private String userId;
	private String ssid;
	private String customerType;
	/**
	 * Has no default here, unlike the comment requests, so it is sent as null unless setApp is
	 * called.
	 */
	private String app;
	private int currentnum;//每页多少条
	private int currentpage;//当前页数
	/**
	 * Passed through as text together with totalnum and type, and null when unset.
	 */
	private String pageTime;
	private String totalnum;
	private String type;
	public CustomDimensionJobsRequest(
			Response.Listener<CustomDimensionJobsResponse> successListener,
			Response.ErrorListener errorListener) {
		super(APIPATH, successListener, errorListener);
	}

	@Override
	public Map<String, Object> GetParameters() {
		Map<String, Object> parametes = new HashMap<String, Object>();
		parametes.put("userId", userId);
		parametes.put("ssid", ssid);
		parametes.put("customerType", customerType);
		parametes.put("app", app);
		// The two page counters are ints, so if never set they are sent as 0 rather than omitted;
		// for example, skipping setCurrentpage sends currentpage 0.
		parametes.put("currentnum", currentnum);
		parametes.put("currentpage", currentpage);
		parametes.put("pageTime", pageTime);
		parametes.put("totalnum", totalnum);
		parametes.put("type", type);
		return parametes;
	}

	@Override
	public Class<CustomDimensionJobsResponse> getResponseClass() {
		return CustomDimensionJobsResponse.class;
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
	
	public void setCurrentnum(int currentnum) {
		this.currentnum = currentnum;
	}
	
	public void setCurrentpage(int currentpage) {
		this.currentpage = currentpage;
	}
	
	public void setPageTime(String pageTime) {
		this.pageTime = pageTime;
	}
	
	public void setTotalnum(String totalnum) {
		this.totalnum = totalnum;
	}
	
	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

}
