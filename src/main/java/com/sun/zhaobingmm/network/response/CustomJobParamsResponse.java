/*
 * Carries one CustomJobParamsInfo in data; the field is public, so direct access and getData
 * always see the same value.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.CustomJobParamsInfo;

public class CustomJobParamsResponse extends ZbmmHttpResponse {

	public CustomJobParamsInfo data;

	public CustomJobParamsInfo getData() {
		return data;
	}

	public void setData(CustomJobParamsInfo data) {
		this.data = data;
	}

}
