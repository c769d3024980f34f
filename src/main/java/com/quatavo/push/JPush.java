/*
 * Wraps JPush registration and delivers push broadcasts to activities. initPush starts the SDK,
 * and getId and testPushInfo read the registration id. bingActivityForMessageListener registers a
 * receiver on the activity for one intent action, and that receiver forwards each broadcast to the
 * callback. The receiver is stored under its callback so unBingActivityForMessageListener can find
 * it and unregister it.
 */
package com.quatavo.push;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * Push over JPush: the registration id comes from JPushInterface, and an activity bound with
 * bingActivityForMessageListener gets each broadcast of the given action through its PushCallback.
 */
public class JPush implements Push {
    public static final String TAG = "JPush";

    private Context context;
    /**
     * One receiver per bound callback, so unBingActivityForMessageListener can unregister it.
     */
    private Map<PushCallback, BroadcastReceiver> receivers = new HashMap<>();

    public JPush(Context context) {
        this.context = context;
    }

    @Override
    public void initPush() {
        JPushInterface.init(context);
    }

    @Override
    public String getId() {
        // Asks the SDK for this device's registration id, using the context given at construction.
        return JPushInterface.getRegistrationID(context);
    }

    @Override
    public void bingActivityForMessageListener(Activity activity, final PushCallback pushCallback, String str) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                pushCallback.callback(context, intent);
            }
        };
        // The receiver is registered on the activity, not on the stored context, so unbinding must
        // be passed that same activity.
        activity.registerReceiver(receiver, new IntentFilter(str));
        // A later bind with the same callback replaces this entry.
        receivers.put(pushCallback, receiver);
    }

    @Override
    public void unBingActivityForMessageListener(Activity activity, PushCallback pushCallback) {
        BroadcastReceiver receiver = receivers.remove(pushCallback);
        // A callback that is unknown or already removed is ignored.
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    @Override
    public void testPushInfo() {
        Log.d(TAG, "registrationId: " + getId());
    }
}
