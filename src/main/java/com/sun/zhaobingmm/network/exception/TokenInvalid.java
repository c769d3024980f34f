/*
 * Subclass of Volley's error type that adds no fields or behaviour, so callers can tell this
 * failure apart by its type alone.
 */
package com.sun.zhaobingmm.network.exception;

import com.android.volley.VolleyError;

/**
 * 
 * 描述：授权失效 <br>
 */
public class TokenInvalid extends VolleyError {
	private static final long serialVersionUID = -4159589874775890752L;
}
