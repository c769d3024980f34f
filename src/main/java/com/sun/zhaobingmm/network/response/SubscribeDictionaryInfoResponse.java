/*
 * Wraps a SubscribeDictionaryInfoData payload as its data; getData returns the stored reference,
 * which is null until setData runs.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.model.SubscribeDictionaryInfoData;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

public class SubscribeDictionaryInfoResponse extends ZbmmHttpResponse {

	private SubscribeDictionaryInfoData data;

	public SubscribeDictionaryInfoData getData() {
		return data;
	}

	public void setData(SubscribeDictionaryInfoData data) {
		this.data = data;
	}
	
}
