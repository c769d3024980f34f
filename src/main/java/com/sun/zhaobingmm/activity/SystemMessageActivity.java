/*
 * Shows the system message list in a RecyclerView wrapped by a load-more adapter and fetches pages
 * on demand. MoreAdapter calls onLoadMore, which builds one request on first use and re-queues
 * that same object after that. onResponse writes the page time, current page and total back into
 * it, so each later call sends the paging state of the last response. The first response replaces
 * the list and later ones are appended.
 */
package com.sun.zhaobingmm.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.SystemMessageAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.MoreCommonErrorCallback;
import com.sun.zhaobingmm.network.request.SystemMessageNewRequest;
import com.sun.zhaobingmm.network.response.SystemMessageNewResponse;
import com.sun.zhaobingmm.view.ColorLineDecoration;
import com.sun.zhaobingmm.widget.MoreAdapter;

public class SystemMessageActivity extends BaseActivity implements MoreAdapter.LoadMoreListener, Response.Listener<SystemMessageNewResponse> {
    public static final String TAG = "SystemMessageActivity";

    private MoreAdapter<SystemMessageAdapter> moreAdapter;
    private SystemMessageNewRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        ((TextView) findViewById(R.id.head_title)).setText("系统消息");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_recycler_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new ColorLineDecoration(Color.parseColor("#BDBDBD"), 10));
        moreAdapter = new MoreAdapter<>(new SystemMessageAdapter(this), this);
        recyclerView.setAdapter(moreAdapter);
    }

    @Override
    public void onLoadMore() {
        // Built once with current page 0 and then reused, so the paging fields written by
        // onResponse carry over to the next call.
        if (request == null) {
            request = new SystemMessageNewRequest(this, new MoreCommonErrorCallback(this, moreAdapter));
            request.setType("1");
            request.setCustomerType(getZbmmApplication().getCustomerType());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setCurrentpage(0);
        }
        VolleyManager.addToQueue(request);
    }

    @Override
    public void onResponse(SystemMessageNewResponse response) {
        // A current page of 0 on the request marks the first response, so the list is replaced;
        // otherwise the new items are appended.
        if (request.getCurrentpage() == 0) {
            moreAdapter.getAdapter().setInfoEntityList(response.getData().getInfo());
        } else {
            moreAdapter.getAdapter().getInfoEntityList().addAll(response.getData().getInfo());
        }
        request.setPageTime(response.getData().getPageTime());
        request.setCurrentpage(response.getData().getCurrentpage());
        request.setTotalnum(response.getData().getTotalnum());
        // Loading continues while the total page count differs from the current page; for example,
        // total 3 with current 3 stops it.
        moreAdapter.loadComplete(response.getData().getTotalpage() != response.getData().getCurrentpage());
    }
}
