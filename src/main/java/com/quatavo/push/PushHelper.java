/*
 * Holds one process-wide Push client and a shared callback in static fields; initPush builds and
 * initializes the JPush client only once, and getInstance returns null before that call.
 */
package com.quatavo.push;

import android.content.Context;

public class PushHelper {
    public static final String TAG = "PushHelper";
    protected static Push push;
    protected static PushCallback pushCallback;

    public static Push initPush(Context context) {
        if (push == null) {
            push = new JPush(context);
            push.initPush();
        }
        return push;
    }

    public static Push getInstance() {
        return push;
    }

    public static void setPushCallback(PushCallback pushCallback) {
        PushHelper.pushCallback = pushCallback;
    }
}
