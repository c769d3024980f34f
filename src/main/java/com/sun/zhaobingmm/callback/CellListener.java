/*
 * Click handler that opens the dialer with a phone number already filled in.
 */
package com.sun.zhaobingmm.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 点击打开拨号界面，号码已填好
 */
public class CellListener implements View.OnClickListener {

    private String phone;
    private Activity activity;

    public CellListener(String phone, Activity activity) {
        this.phone = phone;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ACTION_DIAL only shows the number and the user still places the call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
