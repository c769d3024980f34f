/*
 * Contract for a push client, which PushHelper creates, initializes and hands out to callers.
 */
package com.quatavo.push;

import android.app.Activity;

public interface Push {
    void bingActivityForMessageListener(Activity activity, PushCallback pushCallback, String str);

    String getId();

    void initPush();

    void testPushInfo();

    void unBingActivityForMessageListener(Activity activity, PushCallback pushCallback);
}
