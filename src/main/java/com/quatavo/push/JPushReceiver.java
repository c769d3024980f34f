/*
 * Receives custom messages from the JPush service and passes each one straight to the base
 * receiver unchanged.
 */
package com.quatavo.push;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {
    public static final String TAG = "JPushReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }
}
