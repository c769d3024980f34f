/*
 * Toggles the more panel on click. Showing it first hides the soft keyboard from the focused view
 * and then hides the expression layout, so the two bottom panels never show together; a second
 * click only hides it again.
 */
package com.prinedex.im.callback;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ShowMoreListener implements View.OnClickListener {
    public static final String TAG = ShowMoreListener.class.getSimpleName();

    private View expressionLayout;
    private View moreView;
    private Activity activity;

    public ShowMoreListener(View expressionLayout, View moreView, Activity activity){
        this.expressionLayout = expressionLayout;
        this.moreView = moreView;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any state other than GONE, INVISIBLE included, counts as shown and leads to hiding.
        if(moreView.getVisibility() == View.GONE){
            View view = activity.getCurrentFocus();
            if(view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            moreView.setVisibility(View.VISIBLE);
            expressionLayout.setVisibility(View.GONE);
        }else{
            moreView.setVisibility(View.GONE);
        }
    }
}
