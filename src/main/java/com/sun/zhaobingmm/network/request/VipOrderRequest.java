/*
 * Asks the server to create a VIP purchase order, identified by vipBuySettingId, for the user
 * given by userId, ssid and customerType. The caller fills these in through setters, and
 * GetParameters turns them into the request map. The reply is parsed as a ZbmmHttpResponse.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

public class VipOrderRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

	private static final String APIPATH = "/customervipinfo/v4/createBuyVipOrder";
	public static final String TAG = "VipOrderRequest";
	private String customerType;
	private String userId;
	private String ssid;
	private String app = "2";
	private String vipBuySettingId;

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

	public VipOrderRequest(Response.Listener<ZbmmHttpResponse> listener,
			Response.ErrorListener errorListener) {
		// Path-only superclass constructor with no explicit HTTP method, the same form
		// ValidateRequest uses.
		super(APIPATH, listener, errorListener);
	}

	@Override
	public Map<String, Object> GetParameters() {
		Map<String, Object> params = new HashMap<String, Object>();
		// String.valueOf resolves to its Object overload here, so an unset customerType becomes
		// the text "null" rather than a null value. userId, ssid and vipBuySettingId are put in
		// unchanged and stay null if unset.
		params.put("customerType", String.valueOf(customerType));
		params.put("userId", userId);
		params.put("ssid", ssid);
		params.put("app", app);
		params.put("vipBuySettingId", vipBuySettingId);
		return params;
	}

	@Override
	public Class<ZbmmHttpResponse> getResponseClass() {
		return ZbmmHttpResponse.class;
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

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public String getApp() {
		return app;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public String getVipBuySettingId() {
		return vipBuySettingId;
	}

	public void setVipBuySettingId(String vipBuySettingId) {
		this.vipBuySettingId = vipBuySettingId;
	}

}
