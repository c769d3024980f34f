/*
 * Sends a verification-code check as a JSON request, built from the phone number, the code, its
 * category and the user type set by the caller. The reply is parsed as a plain ZbmmHttpResponse.
 */
package com.sun.zhaobingmm.network.request;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.HashMap;
import java.util.Map;

/**验证码的检查
 *
 */
public class ValidateRequest extends ZbmmHttpJsonRequest<ZbmmHttpResponse> {

	private static final String APIPATH = "/cascode/v1/validate";
	private String customerType;//用户身份
	private String pass="n";//n不跳过,y跳过验证码
	private String cellphone;//手机号
	private String checkCode;//验证码
	private String type;//验证码类别
	private String app="2";//标记请求来自android/ios，2为android

	public ValidateRequest(Response.Listener<ZbmmHttpResponse> listener,
			Response.ErrorListener errorListener) {
		// Uses the superclass constructor that takes no HTTP method, unlike the requests here that
		// pass Method.POST.
		super(APIPATH, listener, errorListener);
	}

	@Override
	public Map<String, Object> GetParameters() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pass", pass);
		params.put("customerType", customerType);
		params.put("app", app);
		params.put("cellphone", cellphone);
		params.put("checkCode", checkCode);
		params.put("type", type);
		return params;
	}

	@Override
	public Class<ZbmmHttpResponse> getResponseClass() {
		return ZbmmHttpResponse.class;
	}

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public String getCellphone() {
		return cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public String getCheckCode() {
		return checkCode;
	}

	public void setCheckCode(String checkCode) {
		this.checkCode = checkCode;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String GetApiPath() {
		return APIPATH;
	}

}
