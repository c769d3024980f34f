/*
 * Error handler for a pull-to-refresh list: it runs the common error handling, then ends the
 * refresh so the list's loading indicator stops.
 */
package com.sun.zhaobingmm.callback;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.base.BaseActivity;

public class PersonalSharingError extends CommonErrorCallback {

    public static final String TAG = PersonalSharingError.class.getSimpleName();

    private PullToRefreshListView pullToRefreshListView;

    public PersonalSharingError(BaseActivity base, PullToRefreshListView pullToRefreshListView) {
        super(base);
        this.pullToRefreshListView = pullToRefreshListView;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        // Without this call the pull-to-refresh view would stay in its refreshing state after a
        // failed request.
        pullToRefreshListView.onRefreshComplete();
    }
}
