/*
 * Runs the Baidu update SDK's interactive update check, remembering the last check date in shared
 * preferences so repeat calls that day do nothing; both callback methods are empty.
 */
package com.quatavo.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AutoUpdate {
    public static final String TAG = "AutoUpdate";
    private Context context;

    public AutoUpdate(Context context) {
        this.context = context;
    }

    public void update() {
        // The date uses the device's default time zone, so calls at 23:59 and 00:01 fall on
        // different days and both check.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        SharedPreferences preferences = context.getSharedPreferences("AutoUpdate", 0);
        // 每天最多检查一次更新
        if (!preferences.getString("AutoUpdate", "").equals(today)) {
            // The date is saved before the check starts, so a failed or abandoned check still uses
            // up that day.
            preferences.edit().putString("AutoUpdate", today).apply();
            BDAutoUpdateSDK.uiUpdateAction(context, new UICheckUpdateCallback() {

                @Override
                public void onCheckComplete() {
                }

                @Override
                public void onNoUpdateFound() {
                }
            }, true);
        }
    }
}
