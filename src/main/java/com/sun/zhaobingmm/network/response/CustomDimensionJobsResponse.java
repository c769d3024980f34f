/*
 * Carries one CustomJobTemplateInfo payload in a private data field, reached only through getData
 * and setData.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.CustomJobTemplateInfo;

public class CustomDimensionJobsResponse extends ZbmmHttpResponse {

	private CustomJobTemplateInfo data;

	public CustomJobTemplateInfo getData() {
		return data;
	}

	public void setData(CustomJobTemplateInfo data) {
		this.data = data;
	}

}
