/*
 * Stand-in for the WeChat share/login callback screen of the separate share-login module, which
 * can't be had. WeChat would open this screen to hand back a share or login result; here nothing
 * opens it for that, and it just closes.
 */
package com.quatavo.sharelogin.wxapi;

import android.app.Activity;
import android.os.Bundle;

public class WXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
