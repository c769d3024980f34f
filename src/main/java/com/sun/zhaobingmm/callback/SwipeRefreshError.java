/*
 * Error callback for pull-to-refresh screens: it runs the common error handling, then stops the
 * refresh indicator so it does not keep spinning after a failed load.
 */
package com.sun.zhaobingmm.callback;

import android.support.v4.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.exception.CustomResponseError;

public class SwipeRefreshError extends CommonErrorCallback {
    public static final String TAG = "SwipeRefreshError";
    private SwipeRefreshLayout swipeRefreshLayout;
    public SwipeRefreshError(BaseActivity activity, SwipeRefreshLayout swipeRefreshLayout){
        super(activity);
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The parent's handling runs first, then setRefreshing(false); both error forms, Volley's
        // and the custom one, end the same way.
        super.onErrorResponse(volleyError);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onErrorResponse(CustomResponseError customResponseError) {
        super.onErrorResponse(customResponseError);
        swipeRefreshLayout.setRefreshing(false);
    }
}
