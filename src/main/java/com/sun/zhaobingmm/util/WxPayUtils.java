package com.sun.zhaobingmm.util;

import android.app.Activity;
import android.content.Intent;

import com.sun.zhaobingmm.model.WxOrderModel;

/**
 * Stand-in for the WeChat Pay SDK payment step, which is not rebuilt here: it always answers
 * unpaid. pay() sends the pay-result broadcast the screens listen for with errCode -2 (cancelled).
 */
public class WxPayUtils {
    public static final String TAG = "WxPayUtils";

    public static void pay(Activity activity, WxOrderModel wxOrderModel) {
        Intent intent = new Intent("cn.abel.action.broadcast");
        intent.putExtra("errCode", -2);
        activity.sendBroadcast(intent);
    }
}
