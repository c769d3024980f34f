/*
 * Builds the request for one custom job record's details. The caller passes a success and an error
 * listener, fills the five string fields through the setters, and then GetParameters copies them
 * into a key-value map. GetApiPath and getResponseClass supply the path and the reply class
 * QueryJobDetailResponse.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.QueryJobDetailResponse;

import java.util.HashMap;
import java.util.Map;

public class QueryJobDetailRequest extends ZbmmHttpJsonRequest<QueryJobDetailResponse> {

	/** 查询定制职位详情 */
	public static String APIPATH = "/custommadejobmaster/v4/findByID";
	
	public QueryJobDetailRequest(Response.Listener<QueryJobDetailResponse> listener,
			Response.ErrorListener errorListener) {
		// APIPATH is public, static and not final, so the value passed here is whatever it holds
		// at construction time, while GetApiPath reads it again on each call.
		super(APIPATH, listener, errorListener);
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	@Override
	public Map<String, Object> GetParameters() {
		// A new HashMap is built on each call. HashMap accepts null values, so a field whose
		// setter was never called is present as null rather than absent.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("userId", userId);
		params.put("ssid", ssid);
		params.put("customerType", customerType);
		params.put("app", app);
		params.put("id", id);
		return params;
	}

	@Override
	public Class<QueryJobDetailResponse> getResponseClass() {
		return QueryJobDetailResponse.class;
	}
	
	 private String userId;
	 private String ssid;
	 private String customerType;
	 private String app;
	 private String id;
	/**
	* @param userId 登录ID
	*/
	public void setUserId(String userId)
	{
		this.userId = userId;
	}
	/**
	* @param ssid 登录token
	*/
	public void setSsid(String ssid)
	{
		this.ssid = ssid;
	}
	/**
	* @param customerType 客户类型  1 个人， 2 公司
	*/
	public void setCustomerType(String customerType)
	{
		this.customerType = customerType;
	}
	/**
	* @param app 平台  1，ios，2，android，3，服务端 4,系统
	*/
	public void setApp(String app)
	{
		this.app = app;
	}
	/**
	* @param id id
	*/
	public void setId(String id)
	{
		this.id = id;
	}
}
