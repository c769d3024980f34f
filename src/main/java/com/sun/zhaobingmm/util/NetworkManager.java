/*
 * Registers a connectivity receiver when built, and forwards whether the active network is
 * connected to LocationToggle.
 */
package com.sun.zhaobingmm.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 监听网络连接变化，交给 LocationToggle 开关定位；页面销毁时调用 destoryReciver
 */
public class NetworkManager {
    public static final String TAG = "NetworkManager";

    /**
     * Kept so destoryReciver unregisters from the same context that registered.
     */
    private Context context;
    private LocationToggle locationToggle;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network gives null, which counts as disconnected and stops location.
            NetworkInfo info = cm.getActiveNetworkInfo();
            locationToggle.toggle(info != null && info.isConnected());
        }
    };

    public NetworkManager(Context context, LocationToggle locationToggle) {
        this.context = context;
        this.locationToggle = locationToggle;
        // Registration happens in the constructor, so each instance needs exactly one
        // destoryReciver call; unregistering twice throws IllegalArgumentException.
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void destoryReciver() {
        context.unregisterReceiver(receiver);
    }
}
