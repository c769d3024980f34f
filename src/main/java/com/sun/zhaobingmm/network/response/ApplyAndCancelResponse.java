/*
 * Adds no fields of its own; callers read only what ZbmmHttpResponse carries.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

/**
 * 报名或取消报名返回
 * 
 */
public class ApplyAndCancelResponse extends ZbmmHttpResponse {
	
	public ApplyAndCancelResponse() {

	}
}
