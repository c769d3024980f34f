/*
 * A Volley error signalling that membership is required; it carries only a message.
 */
package com.sun.zhaobingmm.network.exception;

import com.android.volley.VolleyError;

/**
 * 
 * 描述：需要会员 <br>
 */
public class VipError extends VolleyError {

	private static final long serialVersionUID = 1L;

	public VipError(String msg) {
		super(msg);
	}
}
