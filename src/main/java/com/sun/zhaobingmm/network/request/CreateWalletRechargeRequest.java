/*
 * Builds a request to create a wallet recharge order, as the class header says, sending session
 * fields, app and the amount, and expects a plain ZbmmHttpResponse. The amount is set through
 * setRechargeSum before GetParameters copies the fields into a new map. The superclass constructor
 * is called without an explicit method.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**
 *@ClassName CreateWalletRechargeRequest
 *@Decription 创建充值订单
 */
public class CreateWalletRechargeRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

	private static final String APIPATH = "/customerbindwallet/v2/createWalletRecharge";
	private String userId;
	private String ssid;
	private String customerType;
	/**
	 * A primitive float, so it is never null: unset it is 0.0, and it goes into the map boxed as a
	 * Float.
	 */
	private float rechargeSum;
	/**
	 * No setter exists for app in this class, so every request of this type sends "2".
	 */
	private String app = "2";
	
	
	public CreateWalletRechargeRequest(
			Response.Listener<ZbmmHttpResponse> successListener,
			Response.ErrorListener errorListener) {
		super(APIPATH, successListener, errorListener);
	}

	@Override
	public Map<String, Object> GetParameters() {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("userId", userId);
		parameters.put("ssid", ssid);
		parameters.put("customerType", customerType);
		parameters.put("app", app);
		parameters.put("rechargeSum", rechargeSum);
		return parameters;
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
	
	public float getRechargeSum() {
		return rechargeSum;
	}
	
	public void setRechargeSum(float rechargeSum) {
		this.rechargeSum = rechargeSum;
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}
	
}
