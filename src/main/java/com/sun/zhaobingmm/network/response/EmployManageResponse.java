/*
 * Result of an employ action; adds no fields over ZbmmHttpResponse.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

/**
 * 雇佣管理 雇佣返回数据
 *
 */
public class EmployManageResponse extends ZbmmHttpResponse {
	
	public EmployManageResponse() {
	}

}
