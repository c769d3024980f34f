/*
 * Touch handler that pops the top entry off the activity's framework fragment back stack on a
 * touch, if the stack holds any entries.
 */
package com.prinedex.im.callback;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public class HideTouchListener implements View.OnTouchListener {
    public static final String TAG = HideTouchListener.class.getSimpleName();

    private Activity activity;

    public HideTouchListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.getFragmentManager().getBackStackEntryCount() > 0) {
            activity.getFragmentManager().popBackStack();
        }
        // The event is not consumed, so the touched view still gets to handle it.
        return false;
    }
}
