/*
 * Shows a long toast with the number of points that will be deducted when a pinning checkbox
 * becomes checked; unchecking shows nothing.
 */
package com.sun.zhaobingmm.callback;

import android.widget.CompoundButton;
import android.widget.Toast;

/**
 * 是否是置顶
 */
public class IsTopListener implements CompoundButton.OnCheckedChangeListener {

    public static final String TAG = IsTopListener.class.getSimpleName();

    /**
     * Inserted verbatim into the toast text.
     */
    private String deductPointsForTop;

    public IsTopListener(String points) {
        this.deductPointsForTop = points;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            Toast.makeText(compoundButton.getContext(), "将扣除" + deductPointsForTop + "个积分。", Toast.LENGTH_LONG).show();
        }
    }
}
