/*
 * Touch handler that hides the expression layout and the more view when either is visible, so
 * touching the attached view collapses both bottom panels.
 */
package com.prinedex.im.callback;

import android.view.MotionEvent;
import android.view.View;

public class HideBottomViewTouchListener implements View.OnTouchListener {
    public static final String TAG = HideBottomViewTouchListener.class.getSimpleName();

    private View expressionLayout;
    private View moreView;

    public HideBottomViewTouchListener(View expressionLayout, View moreView){
        this.expressionLayout = expressionLayout;
        this.moreView = moreView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(expressionLayout.getVisibility() == View.VISIBLE){
            expressionLayout.setVisibility(View.GONE);
        }
        if(moreView.getVisibility() == View.VISIBLE){
            moreView.setVisibility(View.GONE);
        }
        // Returning false leaves the event unconsumed, so the touched view still scrolls or
        // handles clicks as usual.
        return false;
    }
}
