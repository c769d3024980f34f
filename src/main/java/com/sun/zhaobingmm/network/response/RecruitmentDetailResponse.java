/*
 * Wraps one RecruitmentDetailModel as the response data, read through getData and replaced through
 * setData.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.RecruitmentDetailModel;

public class RecruitmentDetailResponse extends ZbmmHttpResponse {
	private RecruitmentDetailModel data;

	public RecruitmentDetailModel getData() {
		return data;
	}

	public void setData(RecruitmentDetailModel data) {
		this.data = data;
	}

}
