/*
 * Error callback for lists with pull-to-refresh: it ends the refresh animation and then runs the
 * common error handling from CommonErrorCallback. Either field may be null, and each step that
 * uses it is then skipped. For server errors with code "10010_002" it also tells the adapter to
 * redraw its rows.
 */
package com.sun.zhaobingmm.callback;

import android.widget.BaseAdapter;

import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.exception.CustomResponseError;

/**
 * Title: PullToRefreshError的回调<br>
 *
 */
public class PullToRefreshError extends CommonErrorCallback {

    public static final String TAG = "GroupMembersError";
    /**
     * 下拉刷新布局
     */
    private PullToRefreshBase pullToRefresh;
    /**
     * 刷新的adapter
     */
    private BaseAdapter adapter;

    public PullToRefreshError(BaseActivity activity, PullToRefreshBase pullToRefresh, BaseAdapter adapter) {
        super(activity);
        this.pullToRefresh = pullToRefresh;
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Without onRefreshComplete the refresh header would keep spinning after a network
        // failure.
        if (pullToRefresh != null) {
            pullToRefresh.onRefreshComplete();
        }
        super.onErrorResponse(error);
    }

    @Override
    public void onErrorResponse(CustomResponseError error) {
        // Unlike the VolleyError path, common handling runs first here and the refresh ends after
        // it.
        super.onErrorResponse(error);
        if (pullToRefresh != null) {
            pullToRefresh.onRefreshComplete();
        }
        // Only this one error code triggers a redraw, and only when an adapter was given.
        if ("10010_002".equals(error.getErrCode()) && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
