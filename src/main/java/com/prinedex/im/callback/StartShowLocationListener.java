/*
 * Click handler that opens ShowLocationActivity for a fixed place. The latitude, longitude and
 * address given at construction become intent extras, and the activity is started from the stored
 * activity.
 */
package com.prinedex.im.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prinedex.im.activity.ShowLocationActivity;

public class StartShowLocationListener implements View.OnClickListener {
    private Activity activity;

    private double latitude;
    private double longitude;
    private String address;

    public StartShowLocationListener(Activity activity, double latitude, double longitude, String address){
        this.activity = activity;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // The extra keys "latitude", "longitude" and "address" must match the keys
        // ShowLocationActivity reads.
        Intent intent = new Intent(activity, ShowLocationActivity.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        intent.putExtra("address", address);
        activity.startActivity(intent);
    }
}
