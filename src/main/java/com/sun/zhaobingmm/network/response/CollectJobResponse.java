/*
 * Result of collecting a job; adds no fields over ZbmmHttpResponse.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

/**
 * 收藏职位返回
 *
 */
public class CollectJobResponse extends ZbmmHttpResponse{

	public CollectJobResponse() {
	}
}
