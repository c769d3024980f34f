/*
 * Toggles the expression panel on click. Opening it first hides the soft keyboard from the focused
 * view, then shows the panel and hides the more view, so the two bottom panels never show
 * together; closing it hides only the panel itself.
 */
package com.prinedex.im.callback;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ExpressionListener implements View.OnClickListener {
    public static final String TAG = ExpressionListener.class.getSimpleName();

    private View expressionViewPager;
    private View moreView;
    private Activity activity;

    public ExpressionListener(View expressionView, View moreView, Activity activity) {
        this.expressionViewPager = expressionView;
        this.moreView = moreView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as closed, so an INVISIBLE panel takes the else branch and is set to
        // GONE.
        if(expressionViewPager.getVisibility() == View.GONE){
            View view = activity.getCurrentFocus();
            // With no focused view there is no window token to pass, so the keyboard step is
            // skipped.
            if(view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            expressionViewPager.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.GONE);
        }else{
            expressionViewPager.setVisibility(View.GONE);
        }
    }
}
