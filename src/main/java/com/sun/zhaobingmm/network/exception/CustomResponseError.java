/*
 * A Volley error carrying the server's error message, its code, and whether to show the message as
 * a toast.
 */
package com.sun.zhaobingmm.network.exception;

import com.android.volley.VolleyError;

/**
 * 
 * 描述：服务器返回的错误状态 <br>
 */
public class CustomResponseError extends VolleyError {

	private static final long serialVersionUID = 1L;

	private String errMsg;
	private boolean toast;
	private String errCode;

	public CustomResponseError(String errMsg, boolean toast, String errCode) {
		// Passing errMsg to super makes getMessage() return the same text as getErrMsg().
		super(errMsg);
		this.errMsg = errMsg;
		this.toast = toast;
		this.errCode = errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public boolean isToast() {
		return toast;
	}

	public String getErrCode() {
		return errCode;
	}
}
