/*
 * Appends one further page of shares to the list after a pull-to-refresh, ends the refresh and
 * closes the progress dialog. When the response has data, it turns off pulling after the last page
 * and moves the shared request's page number forward. When the response has no data, the page
 * number stays the same, so the next pull asks for that page again.
 */
package com.sun.zhaobingmm.callback;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.adapter.PersonalSharingAdapter;
import com.sun.zhaobingmm.network.request.PersonalSharingInitRequest;
import com.sun.zhaobingmm.network.response.PersonalSharingResponse;
import com.sun.zhaobingmm.util.Utils;

/**
 * Title: 混踩分享页,请求完成后返回的数据<br>
 *
 */
public class PersonalSharingListener implements Response.Listener<PersonalSharingResponse> {

    public static final String TAG = "PersonalSharingListener";
    /**
     * 每个item的Data展示View
     */
    private PersonalSharingAdapter adapter;
    /**
     * 列表
     */
    private PullToRefreshListView listView;
    /**
     * 请求对照,界面初始化
     */
    private PersonalSharingInitRequest request;

    public PersonalSharingListener(PersonalSharingAdapter adapter, PullToRefreshListView listView, PersonalSharingInitRequest request) {
        this.adapter = adapter;
        this.listView = listView;
        this.request = request;
    }

    @Override
    public void onResponse(PersonalSharingResponse response) {
        if (response.getData() != null && response.getData().getInfo() != null) {
            // The new page is appended to the adapter's current list, not swapped in, so earlier
            // pages stay in view.
            adapter.getPersonalSharingInfoList().addAll(response.getData().getInfo());
            adapter.notifyDataSetChanged();
            listView.onRefreshComplete();

            Utils.closeDialog();

            //判断是否是最后一页
            if (response.getData().getCurrentpage() + 1 == response.getData().getTotalpage()) {
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }

            // Pages count from 0: the next pull asks for the page after the one returned.
            request.setCurrentpage(response.getData().getCurrentpage() + 1);
        } else {
            // Even with no data the refresh spinner and the progress dialog must be closed, or the
            // list would stay stuck in its refreshing state.
            listView.onRefreshComplete();
            Utils.closeDialog();
        }

    }
}
