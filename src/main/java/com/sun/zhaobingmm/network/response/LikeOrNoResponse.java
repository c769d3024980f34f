/*
 * Wraps a LikeOrNoData payload in the shared response type and exposes it through a plain getter
 * and setter.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.LikeOrNoData;

public class LikeOrNoResponse extends ZbmmHttpResponse {
    private static final long serialVersionUID = 1492140797593673088L;

    private LikeOrNoData data;

	public LikeOrNoData getData() {
		return data;
	}

	public void setData(LikeOrNoData data) {
		this.data = data;
	}

}
