/*
 * After an order request succeeds, opens OrderActivity with the response message as the order,
 * plus the amount, VIP level and start source given at construction.
 */
package com.sun.zhaobingmm.callback;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.sun.zhaobingmm.activity.OrderActivity;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;

public class VipOrderListener implements Response.Listener<ZbmmHttpResponse>{
    public static final String TAG = "VipOrderListener";
    private Activity activity;
    private String money,vipLevel,startSource;
    public VipOrderListener(Activity activity, String money, String vipLevel, String startSource){
        this.activity = activity;
        this.money = money;
        this.vipLevel = vipLevel;
        this.startSource = startSource;
    }
    @Override
    public void onResponse(ZbmmHttpResponse zbmmHttpResponse) {
        Intent intent = new Intent(activity, OrderActivity.class);
        // The response's msg field is what gets passed on as the order; the screen starts for a
        // result under request code 300, which the calling activity must match.
        intent.putExtra("order", zbmmHttpResponse.getMsg());
        intent.putExtra("money", money);
        intent.putExtra("level", vipLevel);
        intent.putExtra("startSource",startSource);
        activity.startActivityForResult(intent, 300);
    }
}
