/*
 * Shows the applicants for the recruitment passed in as "recruitment_ID" in a pull-to-refresh
 * list. onCreate fetches page 0 of 15 rows. Its response sets up pull to refresh, keeps the
 * server's pageTime and totalnum, and fills datas. getPage overrides a BaseActivity hook: once the
 * base check allows it, loadPage fetches the current page, sends the stored pageTime and totalnum
 * back, and appends the rows to the same datas list the adapter wraps.
 */
package com.sun.zhaobingmm.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.ApplierAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.PullToRefreshError;
import com.sun.zhaobingmm.network.model.Applier;
import com.sun.zhaobingmm.network.request.FindApplierListRequest;
import com.sun.zhaobingmm.network.response.FindAppliersResponse;

import java.util.ArrayList;
import java.util.List;

public class ApplierListToOperationActivity extends BaseActivity {

    private PullToRefreshListView listView;
    /**
     * pageTime and totalnum are set only by the first response and are sent back with each
     * request; an empty string is sent when they are unset.
     */
    private String recruitment_ID, pageTime, totalnum;
    private List<Applier> datas = new ArrayList<>();
    private ApplierAdapter applierAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_manage);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        recruitment_ID = getIntent().getStringExtra("recruitment_ID");
        // Pull to refresh is set up inside this first response, so it exists only once the first
        // page has arrived.
        FindApplierListRequest request = new FindApplierListRequest(new Response.Listener<FindAppliersResponse>() {
            @Override
            public void onResponse(FindAppliersResponse response) {
                pageTime = response.getData().getPageTime();
                totalnum = response.getData().getTotalnum();
                // Clearing first makes this first page replace any rows already held.
                datas.clear();
                initPullToRefresh(listView);
                listView.setDividerDrawable(new ColorDrawable(getResources().getColor(R.color.list_divider)));
                pullToRefresh.onRefreshComplete();
                datas.addAll(response.getData().getInfo());
                // The adapter wraps datas itself, so later loads only need addAll followed by
                // notifyDataSetChanged.
                if (applierAdapter == null) {
                    applierAdapter = new ApplierAdapter(ApplierListToOperationActivity.this, datas, R.layout.adapter_applier);
                    listView.setAdapter(applierAdapter);
                } else {
                    applierAdapter.notifyDataSetChanged();
                }
            }
        }, new PullToRefreshError(this,pullToRefresh,applierAdapter));
        request.setId(recruitment_ID);
        // 15 rows per page, starting at page 0.
        request.setCurrentnum(15);
        request.setCurrentpage(0);
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getCustomerType());
        // No response has arrived yet at this point, so both pageTime and totalnum are sent as
        // empty strings.
        if (!TextUtils.isEmpty(pageTime)) {
            request.setPageTime(pageTime);
        } else {
            request.setPageTime("");
        }
        if (!TextUtils.isEmpty(totalnum)) {
            request.setTotalnum(totalnum);
        } else {
            request.setTotalnum("");
        }
        VolleyManager.addToQueue(request);
    }

    @Override
    protected boolean getPage(int page) {
        // When the base check rejects the page, nothing loads and false is returned.
        if (!super.getPage(page)) {
            return false;
        }
        loadPage(page);
        return true;
    }

    private void loadPage(int page) {
        // 2 = refresh: start over from the first page
        if (page == 2) {
            // A refresh resets the page counter, drops the rows and forgets pageTime so the server
            // starts over; totalnum is kept, so the old count is still sent.
            curPage = 0;
            datas.clear();
            if (applierAdapter != null) {
                applierAdapter.notifyDataSetChanged();
            }
            pageTime = null;
        }
        FindApplierListRequest request = new FindApplierListRequest(new Response.Listener<FindAppliersResponse>() {
            @Override
            public void onResponse(FindAppliersResponse response) {
                // Only the rows are updated here, never pageTime or totalnum; after a refresh,
                // pageTime stays null, so every later request sends an empty string.
                pullToRefresh.onRefreshComplete();
                datas.addAll(response.getData().getInfo());
                if (applierAdapter == null) {
                    applierAdapter = new ApplierAdapter(ApplierListToOperationActivity.this, datas, R.layout.adapter_applier);
                    listView.setAdapter(applierAdapter);
                } else {
                    applierAdapter.notifyDataSetChanged();
                }
            }
        }, new PullToRefreshError(this,pullToRefresh,applierAdapter));
        request.setId(recruitment_ID);
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setCurrentnum(15);
        // After a refresh, curPage was just reset to 0 above, so this request starts again from
        // the first page.
        request.setCurrentpage(getCurPage());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        if (!TextUtils.isEmpty(pageTime)) {
            request.setPageTime(pageTime);
        } else {
            request.setPageTime("");
        }
        if (!TextUtils.isEmpty(totalnum)) {
            request.setTotalnum(totalnum);
        } else {
            request.setTotalnum("");
        }
        VolleyManager.addToQueue(request);
    }
}
