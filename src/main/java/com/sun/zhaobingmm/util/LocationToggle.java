/*
 * Starts or stops the application's location client as connectivity changes.
 */
package com.sun.zhaobingmm.util;

import com.sun.zhaobingmm.app.ZbmmApplication;

/**
 * 网络变化时开关定位：有网络时重新定位（x86 CPU 上不定位），断网时停止
 */
public class LocationToggle {
    public static final String TAG = "LocationToggle";

    private ZbmmApplication application;

    public LocationToggle(ZbmmApplication application) {
        this.application = application;
    }

    public void toggle(boolean connected) {
        if (connected) {
            // On an x86 CPU a connect does nothing, so the client is neither started nor stopped.
            if (!Utils.isX86CPU()) {
                application.mLocClient.start();
            }
        } else {
            application.mLocClient.stop();
        }
    }
}
