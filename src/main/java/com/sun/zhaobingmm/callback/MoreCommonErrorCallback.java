/*
 * Adds to the common error handling for paged lists: after the base handling runs, it tells the
 * MoreAdapter that loading failed.
 */
package com.sun.zhaobingmm.callback;

import com.android.volley.VolleyError;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.widget.MoreAdapter;

public class MoreCommonErrorCallback extends CommonErrorCallback {

    public static final String TAG = MoreCommonErrorCallback.class.getSimpleName();

    private MoreAdapter adapter;

    public MoreCommonErrorCallback(BaseActivity base, MoreAdapter moreAdapter) {
        super(base);
        this.adapter = moreAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        // Runs after super, so the base error handling always happens first.
        adapter.loadingError();
    }
}
