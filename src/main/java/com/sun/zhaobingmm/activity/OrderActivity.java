/*
 * Shows the order amount and pays a VIP order with the method picked in a radio group: Alipay
 * through AlipayUtil, WeChat through WxPayUtils, or account balance through PayForVipRequest. A
 * WeChat result arrives as a broadcast that only records its errCode, and onResume acts on it, so
 * the receiver stays registered from onCreate to onDestroy. The balance, Alipay and WeChat paths
 * reach success through payOk, which marks the stored user as VIP at the passed level and opens
 * PaySalarySuccessActivity.
 */
package com.sun.zhaobingmm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.model.WxOrderModel;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.UserInfo;
import com.sun.zhaobingmm.network.request.PayForVipRequest;
import com.sun.zhaobingmm.util.AlipayUtil;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.util.WxPayUtils;
import com.sun.zhaobingmm.view.AlertDialog;

public class OrderActivity extends BaseActivity implements AlipayUtil.AlipayStausListener{

	private int payType = 1;//3 余额 2 微信 1 支付宝
	private RadioGroup radioGroup;
	private WxBroadcastReceiver wxBroadcastReceiver;
	private String paySum,orderNo;
	/**
	 * Last WeChat errCode; onResume treats 0 as success, -1 as failure and -2 as cancel, and -4 is
	 * also the value stored when a broadcast carries no errCode.
	 */
	private int weiPayCode = -4;
	private static final int PAY_BUYVIP = 3;
	private String startSource="";
	private String vipLevel;
	public static final String TAG = "OrderActivity";
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		TextView activity_order_textView1 = (TextView) findViewById(R.id.activity_order_textView1);
		TextView activity_order_textView3 = (TextView) findViewById(R.id.activity_order_textView3);
		radioGroup = (RadioGroup)findViewById(R.id.activity_order_radioGroup);
		View view = findViewById(android.R.id.content);
		view.setBackgroundColor(Color.parseColor("#ecedee"));
		// paySum is parsed with Float.parseFloat in payOk, so the "money" extra must be numeric
		// for the success screen to open.
		paySum = this.getIntent().getStringExtra("money");
		orderNo = this.getIntent().getStringExtra("order");
		vipLevel = this.getIntent().getStringExtra("level");
		startSource= this.getIntent().getStringExtra("startSource");
		activity_order_textView1.setText(getString(R.string.activity_order_textView1)+paySum);
		activity_order_textView3.setText(getString(R.string.activity_order_textView3)+paySum);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("cn.abel.action.broadcast");
		wxBroadcastReceiver = new WxBroadcastReceiver();
		registerReceiver(wxBroadcastReceiver, intentFilter);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(wxBroadcastReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// WeChat returns control to this screen, so the code stored by the receiver is checked on
		// every resume.
		if(0 == weiPayCode) {
			payOk();
		}
		if(-1 == weiPayCode) {
			final AlertDialog dialog = new AlertDialog(OrderActivity.this);
			dialog.setTitle("支付失败").setMessage("请重新支付。")
					.setNegativeButtonClickListener("确定", new View.OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
			dialog.show();
		}
		if(-2 == weiPayCode) {
			Utils.makeToastAndShow(this, "取消了支付");
		}
	}
	/**
	 * Picks the method from the checked radio button and does nothing when none is checked;
	 * payType is set first so payOk and the balance request report it.
	 */
	public void onPay(View view){
		if(radioGroup.getCheckedRadioButtonId() ==R.id.activity_order_radio1){
			payType = 1;
			// Alipay reports back through this activity's AlipayStausListener callbacks, and payOk
			// is the only one of them that acts.
			new AlipayUtil(OrderActivity.this,this).pay("zbmm "+orderNo,"salary  "+orderNo,paySum , orderNo, AlipayUtil.notify_url);
		}else if(radioGroup.getCheckedRadioButtonId() == R.id.activity_order_radio2){
			payType = 2;
			WxOrderModel wxOrderModel = new WxOrderModel();
			wxOrderModel.setPartnerid("YOUR_WX_PARTNER_ID");
			wxOrderModel.setAppid("YOUR_WX_APP_ID");
			wxOrderModel.setPrepayid(orderNo);
			wxOrderModel.setType("");
			WxPayUtils.pay(OrderActivity.this, wxOrderModel);
		}else if(radioGroup.getCheckedRadioButtonId() == R.id.activity_order_radio3){
			payType = 3;
			payByBalace();
		}
		
	}
	
	/**
	 * 余额支付
	 */
	private void payByBalace() {
		// Any parsed response calls payOk; network or parse errors go to CommonErrorCallback.
		PayForVipRequest payForVipRequest = new PayForVipRequest(new Response.Listener<ZbmmHttpResponse>() {


			@Override
			public void onResponse(ZbmmHttpResponse response) {
				payOk();
			}
		}, new CommonErrorCallback(this));
		payForVipRequest.setCustomerType(getZbmmApplication().getCustomerType());
		payForVipRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
		payForVipRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
		payForVipRequest.setId(orderNo);
		// Sends payType as the type, which is 3 on this path.
		payForVipRequest.setType(String.valueOf(payType));
		VolleyManager.addToQueue(payForVipRequest);
	}
	
	@Override
	public void payFailed() {
		
	}

	@Override
	public void paying() {
		
	}

	@Override
	public void checkResult(boolean checkSuccess) {
		
	}

	/**
	 * 支付后回调
	 */
	@Override
	public void payOk() {
		// Updates the cached user and saves it so the VIP state persists, then hands the order
		// details to the success screen and closes this one.
		UserInfo userInfo = getZbmmApplication().getUserInfo();
		userInfo.setVipLevel(vipLevel);
		userInfo.setVipStatus("1");
		getZbmmApplication().saveLoginInfo(userInfo);
		Intent intent = new Intent();
		intent.putExtra("successType", PAY_BUYVIP);
		intent.putExtra("orderNo", orderNo);
		intent.putExtra("paySum",Float.parseFloat(paySum));
		intent.putExtra("payType", payType);
		intent.putExtra("vipLevel", vipLevel);
		intent.setClass(this, PaySalarySuccessActivity.class);
		startActivity(intent);
		finish();
	}
	private class WxBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Keeps only the errCode of the action registered in onCreate; the code is acted on in
			// onResume, not here.
			if(intent.getAction().equals("cn.abel.action.broadcast")){
				weiPayCode = intent.getIntExtra("errCode", -4);
			}
		}
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Intent intent = new Intent();
		// For request code 300, passes result code 300 back to the caller and closes this screen.
		if(requestCode == 300){
			setResult(300);
			intent.setClass(this, VipBuyActivity.class).putExtra("startSource", startSource);
			finish();
		}
	}
}
