// Stand-in for the MobTech SDK (com.mob.MobSDK): sharing is a sign-in service, so there is nothing to set up.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context) {
    }
}
