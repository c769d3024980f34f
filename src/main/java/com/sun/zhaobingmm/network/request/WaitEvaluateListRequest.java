/*
 * Requests one page of entries from the comments endpoint, posting paging values together with the
 * user's identity, and parses the reply into WaitEvaluateListResponse. The caller sets currentnum,
 * currentpage and pageTime before GetParameters reads them.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.response.WaitEvaluateListResponse;

import java.util.HashMap;
import java.util.Map;

public class WaitEvaluateListRequest extends
		ZbmmHttpJsonRequest<WaitEvaluateListResponse> {

	private static final String APIPATH = "/customerenroll/v1/findCommentsByPage";
	private String userId;
	private String customerType;
	private String ssid;
	/**
	 * Both paging counters are primitives, so when unset they default to 0 and go into the map as
	 * "0", never null.
	 */
	private int currentnum;
	private int currentpage;
	private String pageTime;
	private String app = "2";

	public WaitEvaluateListRequest(Response.Listener<WaitEvaluateListResponse> listener,
			Response.ErrorListener errorListener) {
		// Passes Method.POST explicitly, like UpdateRecruiterDetailRequest.
		super(Method.POST, APIPATH, listener, errorListener);
	}

	@Override
	public Map<String, Object> GetParameters() {
		Map<String, Object> params = new HashMap<String, Object>();
		// Each int is turned into text, for example a currentpage of 3 becomes "3".
		params.put("currentnum", String.valueOf(currentnum));
		params.put("currentpage", String.valueOf(currentpage));
		// As in VipOrderRequest, a null customerType becomes the text "null" here, while userId,
		// ssid and pageTime go in as null when unset.
		params.put("customerType", String.valueOf(customerType));
		params.put("userId", userId);
		params.put("ssid", ssid);
		params.put("pageTime", pageTime);
		params.put("app", app);

		return params;
	}

	@Override
	public Class<WaitEvaluateListResponse> getResponseClass() {
		return WaitEvaluateListResponse.class;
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

	public String getPageTime() {
		return pageTime;
	}

	public void setPageTime(String pageTime) {
		this.pageTime = pageTime;
	}

	public String getApp() {
		return app;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public int getCurrentnum() {
		return currentnum;
	}

	public void setCurrentnum(int currentnum) {
		this.currentnum = currentnum;
	}

	public int getCurrentpage() {
		return currentpage;
	}

	public void setCurrentpage(int currentpage) {
		this.currentpage = currentpage;
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

}
