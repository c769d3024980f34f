/*
 * Shows the applicants list in a RecyclerView wrapped by MoreAdapter, paging with one reused
 * FindAppliersRequest. onLoadMore, reached through the LoadMoreListener given to MoreAdapter,
 * builds the request on first use and queues it; onResponse sets the applier list on the first
 * page, appends afterwards, writes the server's page time and current page back into the request
 * and tells the adapter whether more can be loaded.
 */
package com.sun.zhaobingmm.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.MessageWorkRecruitmentAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.MoreCommonErrorCallback;
import com.sun.zhaobingmm.network.request.FindAppliersRequest;
import com.sun.zhaobingmm.network.response.FindAppliersResponse;
import com.sun.zhaobingmm.view.ColorLineDecoration;
import com.sun.zhaobingmm.widget.MoreAdapter;

public class MessageWorkRecruitmentActivity extends BaseActivity implements MoreAdapter.LoadMoreListener, Response.Listener<FindAppliersResponse> {
    public static final String TAG = MessageWorkRecruitmentActivity.class.getSimpleName();
    private MoreAdapter<MessageWorkRecruitmentAdapter> moreAdapter;
    private FindAppliersRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        ((TextView) findViewById(R.id.head_title)).setText("工作申请");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_recycler_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new ColorLineDecoration(Color.parseColor("#BDBDBD"), 10));
        moreAdapter = new MoreAdapter<>(new MessageWorkRecruitmentAdapter(this), this);
        recyclerView.setAdapter(moreAdapter);
    }

    @Override
    public void onLoadMore() {
        // Built once with type "2", 15 items per page and page 0; repeated loads resend this same
        // object carrying the paging state from the last response, and failures go to
        // MoreCommonErrorCallback with the adapter.
        if (request == null) {
            request = new FindAppliersRequest(this, new MoreCommonErrorCallback(this, moreAdapter));
            request.setCustomerType(getZbmmApplication().getCustomerType());
            request.setCurrentnum(15);
            request.setCurrentpage(0);
            request.setType("2");
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        }
        VolleyManager.addToQueue(request);
    }

    @Override
    public void onResponse(FindAppliersResponse response) {
        // While the request is still at page 0 the response is the first one, so it replaces the
        // adapter's list.
        if (request.getCurrentpage() == 0) {
            moreAdapter.getAdapter().setApplierList(response.getData().getInfo());
        } else {
            moreAdapter.getAdapter().getApplierList().addAll(response.getData().getInfo());
        }
        // The server's page time and current page are copied onto the request so the next queued
        // send asks for the page after this one.
        request.setPageTime(response.getData().getPageTime());
        request.setCurrentpage(response.getData().getCurrentpage());
        // The adapter keeps offering more while totalpage differs from currentpage; totalpage 4
        // with currentpage 4 passes false and ends loading.
        moreAdapter.loadComplete(response.getData().getTotalpage() != response.getData().getCurrentpage());
    }
}
