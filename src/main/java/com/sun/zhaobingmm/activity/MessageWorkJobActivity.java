/*
 * Shows the job-application records in a RecyclerView wrapped by MoreAdapter, paging through them
 * with one reused FindAppliersRecordsRequest. onLoadMore, reached through the LoadMoreListener
 * given to MoreAdapter, creates the request on first use and queues it; onResponse sets the list
 * for the first page, appends for later ones, copies the server's page time and current page back
 * into the request and reports to the adapter whether another page exists.
 */
package com.sun.zhaobingmm.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.MessageWorkJobAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.MoreCommonErrorCallback;
import com.sun.zhaobingmm.network.request.FindAppliersRecordsRequest;
import com.sun.zhaobingmm.network.response.FindAppliersRecordsResponse;
import com.sun.zhaobingmm.view.ColorLineDecoration;
import com.sun.zhaobingmm.widget.MoreAdapter;

public class MessageWorkJobActivity extends BaseActivity implements MoreAdapter.LoadMoreListener, Response.Listener<FindAppliersRecordsResponse> {
    public static final String TAG = MessageWorkJobActivity.class.getSimpleName();
    private MoreAdapter<MessageWorkJobAdapter> moreAdapter;
    private FindAppliersRecordsRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        ((TextView) findViewById(R.id.head_title)).setText("工作申请");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_recycler_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new ColorLineDecoration(Color.parseColor("#BDBDBD"), 10));
        moreAdapter = new MoreAdapter<>(new MessageWorkJobAdapter(), this);
        recyclerView.setAdapter(moreAdapter);
    }

    @Override
    public void onLoadMore() {
        // Built once with type "5", 15 items per page and page 0; each later load resends this
        // object with the paging values written by onResponse, and errors are passed to
        // MoreCommonErrorCallback with the adapter.
        if (request == null) {
            request = new FindAppliersRecordsRequest(this, new MoreCommonErrorCallback(this, moreAdapter));
            request.setCustomerType(getZbmmApplication().getCustomerType());
            request.setCurrentnum(15);
            request.setCurrentpage(0);
            request.setType("5");
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        }
        VolleyManager.addToQueue(request);
    }

    @Override
    public void onResponse(FindAppliersRecordsResponse response) {
        // A request still at page 0 marks the first response, so the adapter's list is replaced
        // instead of extended.
        if (request.getCurrentpage() == 0) {
            moreAdapter.getAdapter().setRecruitmentStatusList(response.getData().getInfo());
        } else {
            moreAdapter.getAdapter().getRecruitmentStatusList().addAll(response.getData().getInfo());
        }
        // Storing the server's page time and current page on the request makes the next send fetch
        // the following page.
        request.setPageTime(response.getData().getPageTime());
        request.setCurrentpage(response.getData().getCurrentpage());
        // Loading stays enabled while totalpage and currentpage differ; with totalpage 2 and
        // currentpage 2 the adapter is told no more pages remain.
        moreAdapter.loadComplete(response.getData().getTotalpage() != response.getData().getCurrentpage());
    }
}
