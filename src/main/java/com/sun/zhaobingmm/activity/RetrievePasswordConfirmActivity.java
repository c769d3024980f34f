/*
 * Final step of password recovery: reads the phone, check code and customer type passed in by the
 * previous screen. When the toolbar's right text is tapped, it validates the two typed passwords
 * and then sends the new one with ForgetPwdRequest. Any reply that reaches the listener is toasted
 * and leads back to LoginActivity, closing this screen.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.request.ForgetPwdRequest;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;

public class RetrievePasswordConfirmActivity extends BaseActivity {
	private EditText pwd;
	private EditText pwdConfirm;
	private String phone;
	private String checkcode;
	private String type;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrieve_pwd_confirm);
		type = getIntent().getStringExtra("CustomerType");
		pwd = findViewById(R.id.pwd);
		pwdConfirm = findViewById(R.id.pwd_confirm);
		phone = getIntent().getStringExtra("phone");
		checkcode = getIntent().getStringExtra("checkcode");
		toolBar.setBackgroundColor(getResources().getColor(R.color.barWhite));

	}

	@Override
	public void rightTextClick() {
		// Nothing is sent unless checkPwd passes.
		if (checkPwd()) {
			forgetPwd();
		}
	}

	private void forgetPwd() {
		Utils.showProgressDialog(this);
		ForgetPwdRequest request = new ForgetPwdRequest(new Response.Listener<ZbmmHttpResponse>() {
			@Override
			public void onResponse(ZbmmHttpResponse response) {
				// The status is not checked: the message is shown and the login screen opened for
				// every reply this listener receives.
				Utils.closeDialog();
				String msg = response.getMsg();
				Utils.makeToastAndShow(RetrievePasswordConfirmActivity.this, msg);
				Intent intent = new Intent(RetrievePasswordConfirmActivity.this, LoginActivity.class);
				startActivity(intent);
				RetrievePasswordConfirmActivity.this.finish();
			}
		}, new CommonErrorCallback(this));
		request.setCellphone(phone);
		request.setCheckCode(checkcode);
		request.setCustomerType(type);
		// The password is sent trimmed, the same text that checkPwd measures and compares.
		request.setNewPassword(pwd.getText().toString().trim());
		VolleyManager.addToQueue(request);
	}

	/**
	 * Checks in order and stops at the first failure, each with its own toast: empty password,
	 * length outside 6 to 16, empty confirmation, then mismatch. For example, a 5-character
	 * password fails the length check before the confirmation field is looked at.
	 */
	private boolean checkPwd() {
		if (StringUtils.isEmpty(pwd.getText().toString().trim())) {
			Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}else if(pwd.getText().toString().trim().length() < 6|| pwd.getText().toString().trim().length() > 16){
			Toast.makeText(this, "密码长度为6-16", Toast.LENGTH_SHORT).show();
			return false;
		}else if (StringUtils.isEmpty(pwdConfirm.getText().toString().trim())) {
			Toast.makeText(this, "确认密码不能为空", Toast.LENGTH_SHORT).show();
			return false;
		} else if (!(pwd.getText().toString().trim().equals(pwdConfirm.getText().toString().trim()))) {
			Toast.makeText(this, "密码与请再次输入密码不一致", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
}
