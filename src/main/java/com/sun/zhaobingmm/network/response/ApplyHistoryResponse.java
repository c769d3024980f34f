/*
 * Wraps one ApplyHistoryData payload in the data field on top of the ZbmmHttpResponse base;
 * getData returns null until setData is called.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.ApplyHistoryData;

public class ApplyHistoryResponse extends ZbmmHttpResponse {
	public static final String TAG = "ApplyHistoryResponse";
	private ApplyHistoryData data;

	public ApplyHistoryData getData() {
		return data;
	}

	public void setData(ApplyHistoryData data) {
		this.data = data;
	}
}
