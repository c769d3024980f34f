// Stand-in for JPush (cn.jpush.android.service.JPushMessageReceiver): there is no push server, so nothing arrives on
// its own; an Intent handed to this receiver is passed on to onMessage as a custom message.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        onMessage(context, new CustomMessage());
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }
}
