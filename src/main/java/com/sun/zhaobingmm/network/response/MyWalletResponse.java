package com.sun.zhaobingmm.network.response;

import com.sun.zhaobingmm.network.ZbmmHttpResponse;

/**
 * 我的钱包
 */
public class MyWalletResponse extends ZbmmHttpResponse {

	/**
	 * Public field read directly by callers. It is null until the response fills it.
	 */
	public Info data;

	/**
	 * The flags and balance are kept as strings, so callers must parse them before doing any
	 * comparison or arithmetic.
	 */
	public static class Info{
		/**
		 * 用户余额
		 */
		public String customerBalance;
		/**
		 * 用户类型 1：求职者 2：招聘者 3：求职者、招聘者、以求职者身份完善个人信息 4：求职者、招聘者、以招聘者身份完善个人信息
		 */
		public String type;
		/**
		 * 是否绑定微信 1：绑定 2：未绑定
		 */
		public String bindWxpayStatus;
		/**
		 * 是否绑定支付宝 1：绑定 2：未绑定
		 */
		public String bindAlipayStatus;

	}
}
