// Stand-in for JPush (cn.jpush.android.api.JPushInterface), for com.quatavo.push.JPush. There is no push server: the
// registration id is made from the app's install (a random UUID kept in the app's SharedPreferences file
// "jpush_stand_in"), and init() announces it the way the SDK does, with the broadcast ACTION_REGISTRATION_ID
// (extra EXTRA_REGISTRATION_ID) to the app's own package. No message ever arrives on its own.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    public static void init(Context context) {
        Intent intent = new Intent(ACTION_REGISTRATION_ID);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_REGISTRATION_ID, getRegistrationID(context));
        context.sendBroadcast(intent);
    }

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        String id = preferences.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("registration_id", id).commit();
        }
        return id;
    }
}
