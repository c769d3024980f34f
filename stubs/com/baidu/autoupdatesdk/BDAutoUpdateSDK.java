// Stand-in for the Baidu auto-update SDK (com.baidu.autoupdatesdk.BDAutoUpdateSDK): the update server is a vendor
// service, so every check reports that no update was found, then that the check is complete.
package com.baidu.autoupdatesdk;

import android.content.Context;

public class BDAutoUpdateSDK {
    public static void uiUpdateAction(Context context, UICheckUpdateCallback callback, boolean showNoUpdateHint) {
        callback.onNoUpdateFound();
        callback.onCheckComplete();
    }
}
