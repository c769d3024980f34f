/*
 * Single-method hook that JPushStaticReceiver calls with each received broadcast.
 */
package com.quatavo.push;

import android.content.Context;
import android.content.Intent;

public interface PushCallback {
    void callback(Context context, Intent intent);
}
