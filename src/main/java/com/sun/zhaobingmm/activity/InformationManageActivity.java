/*
 * Lists PublishInfo records for the logged-in user in a pull-to-refresh list. onCreate requests
 * page 0 with 15 items; its response stores pageTime, replaces datas, sets up pull-to-refresh and
 * creates the adapter the first time. Later pages come through getPage and loadPage, which append
 * to datas and save the newest pageTime for the next request. A percent of 2 resets curPage, datas
 * and pageTime before loading again.
 */
package com.sun.zhaobingmm.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.PublishInfoAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.PullToRefreshError;
import com.sun.zhaobingmm.network.model.PublishInfo;
import com.sun.zhaobingmm.network.request.PublishInfoListRequest;
import com.sun.zhaobingmm.network.response.PublishInfoListResponse;

import java.util.ArrayList;
import java.util.List;

public class InformationManageActivity extends BaseActivity {

    /**
     * Overwritten by every response, so each request carries the most recent page time. It is null
     * after a percent-2 reset.
     */
    private String pageTime;
    private PullToRefreshListView listView;
    /**
     * Backing list handed to the adapter and changed in place by every response.
     */
    private List<PublishInfo> datas = new ArrayList<>();
    /**
     * Null until the first response creates it.
     */
    private PublishInfoAdapter publishInfoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_manage);
        listView = (PullToRefreshListView) findViewById(R.id.listView);

        PublishInfoListRequest publishInfoListRequest = new PublishInfoListRequest(new Response.Listener<PublishInfoListResponse>() {
            @Override
            public void onResponse(PublishInfoListResponse response) {
                pageTime = response.getData().getPageTime();
                // The first response replaces the list and only then calls initPullToRefresh.
                datas.clear();
                initPullToRefresh(listView);
                listView.setDividerDrawable(new ColorDrawable(getResources().getColor(R.color.list_divider)));
                // Completion goes through the inherited pullToRefresh field rather than listView.
                pullToRefresh.onRefreshComplete();
                datas.addAll(response.getData().getInfo());
                if (publishInfoAdapter == null) {
                    // The adapter is built here with the three-argument constructor and the
                    // adapter_information_manage row layout.
                    publishInfoAdapter = new PublishInfoAdapter(InformationManageActivity.this, datas, R.layout.adapter_information_manage);
                    listView.setAdapter(publishInfoAdapter);
                } else {
                    publishInfoAdapter.notifyDataSetChanged();
                }
            }
        }, new PullToRefreshError(this, pullToRefresh, publishInfoAdapter));
        publishInfoListRequest.setCustomerType(getZbmmApplication().getCustomerType());
        publishInfoListRequest.setCurrentnum(15);
        publishInfoListRequest.setCurrentpage(0);
        publishInfoListRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        //ssid
        publishInfoListRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        VolleyManager.addToQueue(publishInfoListRequest);
    }

    @Override
    protected boolean getPage(int percent) {
        if (!super.getPage(percent)) {
            return false;
        }
        loadPage(percent);
        return true;
    }

    private void loadPage(int percent) {
        // A percent of 2 restarts from page 0 with an empty list and no pageTime, so the response
        // fills the list from scratch.
        if (percent ==2) {
            curPage = 0;
            datas.clear();
            if (publishInfoAdapter != null) {
                publishInfoAdapter.notifyDataSetChanged();
            }
            pageTime = null;
        }
        PublishInfoListRequest publishInfoListRequest = new PublishInfoListRequest(new Response.Listener<PublishInfoListResponse>() {
            @Override
            public void onResponse(PublishInfoListResponse response) {
                // Each page response refreshes pageTime as well, so the following page request
                // sends the newest value.
                pageTime = response.getData().getPageTime();
                pullToRefresh.onRefreshComplete();
                datas.addAll(response.getData().getInfo());
                if (publishInfoAdapter == null) {
                    // When no adapter exists yet, this path creates one with the
                    // adapter_information_manage row layout.
                    publishInfoAdapter = new PublishInfoAdapter(InformationManageActivity.this, datas, R.layout.adapter_information_manage);
                    listView.setAdapter(publishInfoAdapter);
                } else {
                    publishInfoAdapter.notifyDataSetChanged();
                }
            }
        }, new PullToRefreshError(this, pullToRefresh, publishInfoAdapter));
        publishInfoListRequest.setCustomerType(getZbmmApplication().getCustomerType());
        publishInfoListRequest.setCurrentnum(15);
        publishInfoListRequest.setCurrentpage(getCurPage());
        publishInfoListRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        //ssid
        publishInfoListRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        // After a reset this sends a null pageTime.
        publishInfoListRequest.setPageTime(pageTime);
        VolleyManager.addToQueue(publishInfoListRequest);
    }

}
