/*
 * Holds the VipInfoBean list from a buy-VIP call in data; the setter keeps the given list
 * reference, not a copy, so later edits to that list show through getData.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.model.VipInfoBean;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

import java.util.List;

/**
 * 购买充值套餐
 *
 */
public class BuyVipResponse extends ZbmmHttpResponse {

	public static final String TAG = "BuyVipResponse";
	private List<VipInfoBean> data;

	public List<VipInfoBean> getData() {
		return data;
	}

	public void setData(List<VipInfoBean> data) {
		this.data = data;
	}
	

}
