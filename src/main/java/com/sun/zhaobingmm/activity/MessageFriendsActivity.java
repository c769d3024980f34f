/*
 * Shows the friend-application list in a RecyclerView wrapped by MoreAdapter, loading it page by
 * page with one reused ApplyHistoryRequest. onLoadMore, reached through the LoadMoreListener
 * handed to MoreAdapter, builds the request on first use and queues it; onResponse replaces the
 * list on the first page, appends later pages, copies the server's paging fields back into the
 * request and tells the adapter whether more remain.
 */
package com.sun.zhaobingmm.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.MessageFriendsAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.MoreCommonErrorCallback;
import com.sun.zhaobingmm.network.request.ApplyHistoryRequest;
import com.sun.zhaobingmm.network.response.ApplyHistoryResponse;
import com.sun.zhaobingmm.view.ColorLineDecoration;
import com.sun.zhaobingmm.widget.MoreAdapter;

public class MessageFriendsActivity extends BaseActivity implements MoreAdapter.LoadMoreListener, Response.Listener<ApplyHistoryResponse> {
    public static final String TAG = MessageFriendsActivity.class.getSimpleName();
    private MoreAdapter<MessageFriendsAdapter> moreAdapter;
    private ApplyHistoryRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        ((TextView) findViewById(R.id.head_title)).setText("好友申请");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_recycler_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new ColorLineDecoration(Color.parseColor("#BDBDBD"), 10));
        moreAdapter = new MoreAdapter<>(new MessageFriendsAdapter(this), this);
        recyclerView.setAdapter(moreAdapter);
    }

    @Override
    public void onLoadMore() {
        // The request is built once with type "9", 20 items per page and page 0; later calls
        // resend the same object, whose paging fields onResponse has updated. Errors go to
        // MoreCommonErrorCallback together with the adapter.
        if (request == null) {
            request = new ApplyHistoryRequest(this, new MoreCommonErrorCallback(this, moreAdapter));
            request.setCustomerType(getZbmmApplication().getCustomerType());
            request.setCurrentnum("20");
            request.setCurrentpage(0);
            request.setType("9");
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        }
        VolleyManager.addToQueue(request);
    }

    @Override
    public void onResponse(ApplyHistoryResponse response) {
        // Page 0 still on the request means this is the first response, so the list is set rather
        // than appended to.
        if (request.getCurrentpage() == 0) {
            moreAdapter.getAdapter().setApplyHistoryBeanList(response.getData().getInfo());
        } else {
            moreAdapter.getAdapter().getApplyHistoryBeanList().addAll(response.getData().getInfo());
        }
        // Page time, current page and total count from the server are stored on the request so its
        // next send continues from where this page ended.
        request.setPageTime(response.getData().getPageTime());
        request.setCurrentpage(response.getData().getCurrentpage());
        request.setTotalnum(response.getData().getTotalnum());
        // More can be loaded while totalpage differs from currentpage; for example totalpage 3
        // with currentpage 3 passes false and stops further loading.
        moreAdapter.loadComplete(response.getData().getTotalpage() != response.getData().getCurrentpage());
    }
}
