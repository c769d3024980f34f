/*
 * Result of creating a wallet recharge; adds no fields over ZbmmHttpResponse.
 */
package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

public class CreateWalletRechargeResponse extends ZbmmHttpResponse {

	public CreateWalletRechargeResponse() {
	}
}
