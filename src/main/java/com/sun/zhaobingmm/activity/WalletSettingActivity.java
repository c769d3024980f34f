/*
 * Shows the user's bound Alipay account and real name, fetched from the server when the screen
 * opens and again after the bind screen returns. The toolbar's right-hand text becomes a bind
 * prompt or a rebind prompt, depending on whether the response carries an account. Tapping it
 * opens WalletBindActivity with request code 666, and a result code of 666 from that screen
 * triggers a fresh load.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.request.WalletSettingRequest;
import com.sun.zhaobingmm.network.response.WalletSettingResponse;

public class WalletSettingActivity extends BaseActivity {

    private TextView aliAccount;
    private TextView aliPayName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_setting);
        aliAccount = findViewById(R.id.ali_account);
        aliPayName = findViewById(R.id.ali_pay_name);
        loadNetData();
    }

    private void loadNetData() {
        WalletSettingRequest request = new WalletSettingRequest(new Response.Listener<WalletSettingResponse>() {
            @Override
            public void onResponse(WalletSettingResponse response) {
                // A null account name means nothing is bound yet, so the two labels keep their
                // previous text and only the toolbar prompt changes.
                if (response.data.alipayUsername == null) {
                    toolBar.setRightText("请绑定");
                } else {
                    aliAccount.setText(response.data.alipayUsername);
                    aliPayName.setText(response.data.alipayRealname);
                    toolBar.setRightText("改绑");
                }
            }
        }, new CommonErrorCallback(this));
        // Session id and user id are attached only for a logged-in user; otherwise the request
        // goes out with just the customer type.
        request.setCustomerType(getZbmmApplication().getCustomerType());
        if (getZbmmApplication().isLogin()) {
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        }
        VolleyManager.addToQueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 666 reloads; any other result, including backing out of the bind
        // screen, leaves the displayed data as it was.
        if (666 == resultCode) {
            loadNetData();
        }
    }

    @Override
    public void rightTextClick() {
        Intent intent = new Intent();
        intent.setClass(this, WalletBindActivity.class);
        // optType 2 is handed to the bind screen unchanged.
        intent.putExtra("optType", 2);
        startActivityForResult(intent, 666);
    }
}
