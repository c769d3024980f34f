/*
 * Carries a SkillAndTrainsData payload in the shared response type, read and set through plain
 * accessors.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.model.SkillAndTrainsData;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

public class SkillAndTrainsResponse extends ZbmmHttpResponse {
	private SkillAndTrainsData data;

	public SkillAndTrainsData getData() {
		return data;
	}

	public void setData(SkillAndTrainsData data) {
		this.data = data;
	}
	
}
