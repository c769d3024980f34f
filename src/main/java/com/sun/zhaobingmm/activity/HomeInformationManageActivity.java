/*
 * Shows a pull-to-refresh list of PublishInfo records for the current user, and opens
 * EventDetailsActivity for a tapped row. onCreate builds the adapter over the shared datas list
 * and then requests page 0 with 15 items. That first response records pageTime, replaces the list
 * and sets up pull-to-refresh. Later loads go through getPage, which BaseActivity gates, and then
 * loadPage, which appends each response to the same datas list. The pageTime from the first
 * response is sent with every later page, and a percent of 2 clears it together with the list and
 * curPage.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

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

public class HomeInformationManageActivity extends BaseActivity {

    public static final String TAG = "HomeInformationManageActivity";

    /**
     * Set only by the first response in onCreate, because loadPage's handler never writes it. A
     * percent-2 reset sets it to null, so the next request carries no page time.
     */
    private String pageTime;
    private PullToRefreshListView listView;
    /**
     * Backing list shared with the adapter. Responses change it in place and then call
     * notifyDataSetChanged, so the adapter keeps seeing the same instance.
     */
    private List<PublishInfo> datas = new ArrayList<>();
    private PublishInfoAdapter publishInfoAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_manage);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        toolBar.hideLeftImage();
        publishInfoAdapter = new PublishInfoAdapter(this, datas, R.layout.adapter_information_manage, true);
        listView.setAdapter(publishInfoAdapter);

        listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position counts one header row above the data, so the first record arrives as
                // position 1 and maps to datas index 0.
                PublishInfo publishInfo = datas.get(position - 1);
                Intent intent = new Intent();
                intent.setClass(HomeInformationManageActivity.this, EventDetailsActivity.class);
                intent.putExtra("id", publishInfo.getId());
                startActivity(intent);
            }
        });

        PublishInfoListRequest publishInfoListRequest = new PublishInfoListRequest(new Response.Listener<PublishInfoListResponse>() {
            @Override
            public void onResponse(PublishInfoListResponse response) {
                // The first response replaces the list rather than appending to it. Only after
                // that does it wire up pull-to-refresh through initPullToRefresh and set the
                // divider.
                pageTime = response.getData().getPageTime();
                datas.clear();
                initPullToRefresh(listView);
                listView.setDividerDrawable(new ColorDrawable(getResources().getColor(R.color.list_divider)));
                listView.onRefreshComplete();
                datas.addAll(response.getData().getInfo());
                // The adapter is already built in onCreate, so the else branch normally runs; the
                // null branch only recreates a missing adapter.
                if (publishInfoAdapter == null) {
                    publishInfoAdapter = new PublishInfoAdapter(HomeInformationManageActivity.this, datas, R.layout.adapter_information_manage, true);
                    listView.setAdapter(publishInfoAdapter);
                } else {
                    publishInfoAdapter.notifyDataSetChanged();
                }
            }
        }, new PullToRefreshError(this, listView, publishInfoAdapter));
        publishInfoListRequest.setCustomerType(getZbmmApplication().getCustomerType());
        // Page size is 15. This first request always asks for page 0 and sends no pageTime.
        publishInfoListRequest.setCurrentnum(15);
        publishInfoListRequest.setCurrentpage(0);
        publishInfoListRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        //ssid
        publishInfoListRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        VolleyManager.addToQueue(publishInfoListRequest);

    }

    /**
     * Returns false without sending anything when BaseActivity's getPage refuses. Otherwise it
     * loads according to percent and returns true.
     */
    @Override
    protected boolean getPage(int percent) {
        if (!super.getPage(percent)) {
            return false;
        }
        loadPage(percent);
        return true;
    }

    private void loadPage(int percent) {
        // A percent of 2 restarts from the top: curPage becomes 0, the list is emptied and
        // pageTime is cleared, so the response refills the list from scratch. Any other value
        // appends the next page to the existing rows.
        if (percent == 2) {
            curPage = 0;
            datas.clear();
            publishInfoAdapter.notifyDataSetChanged();
            pageTime = null;
        }
        PublishInfoListRequest publishInfoListRequest = new PublishInfoListRequest(new Response.Listener<PublishInfoListResponse>() {
            @Override
            public void onResponse(PublishInfoListResponse response) {
                listView.onRefreshComplete();
                // Each page is appended to datas. pageTime is left untouched here, so later pages
                // keep reusing the first load's value.
                datas.addAll(response.getData().getInfo());
                if (publishInfoAdapter == null) {
                    publishInfoAdapter = new PublishInfoAdapter(HomeInformationManageActivity.this, datas, R.layout.adapter_information_manage, true);
                    listView.setAdapter(publishInfoAdapter);
                } else {
                    publishInfoAdapter.notifyDataSetChanged();
                }
            }
        }, new PullToRefreshError(this, listView, publishInfoAdapter));
        publishInfoListRequest.setCustomerType(getZbmmApplication().getCustomerType());
        publishInfoListRequest.setCurrentnum(15);
        // The page number comes from BaseActivity's getCurPage, not from a local counter.
        publishInfoListRequest.setCurrentpage(getCurPage());
        publishInfoListRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        //ssid
        publishInfoListRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        publishInfoListRequest.setPageTime(pageTime);
        VolleyManager.addToQueue(publishInfoListRequest);
    }

}
