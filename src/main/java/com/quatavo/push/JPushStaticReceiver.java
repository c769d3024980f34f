/*
 * Forwards every broadcast it receives to the static callback held by PushHelper; without a
 * callback the broadcast is silently dropped.
 */
package com.quatavo.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushStaticReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (PushHelper.pushCallback != null) {
            PushHelper.pushCallback.callback(context, intent);
        }
    }
}
