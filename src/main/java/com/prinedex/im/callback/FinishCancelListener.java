/*
 * Dialog cancel handler that finishes the stored activity, so cancelling the dialog also closes
 * the screen behind it.
 */
package com.prinedex.im.callback;

import android.app.Activity;
import android.content.DialogInterface;

public class FinishCancelListener implements DialogInterface.OnCancelListener {
    public static final String TAG = FinishCancelListener.class.getSimpleName();

    private Activity activity;

    public FinishCancelListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // This runs only on cancel, not on a plain dismiss.
        activity.finish();
    }
}
