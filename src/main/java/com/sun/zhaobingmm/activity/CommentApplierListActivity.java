/*
 * Shows the appliers of one recruitment that can be commented on, fetched in pages of 15 by Volley
 * requests. onCreate sends the first request for page 0 with no page time, and its listener sets
 * up pull-to-refresh and the adapter. Later pages go through getPage, which the base class gates,
 * and then loadPage, which starts over when asked for refresh. Both listeners share datas,
 * pageTime and adapter: each response's pageTime is sent with the next request, and the adapter
 * wraps the same datas list. onActivityResult drops an applier a child screen reports and sets
 * result 20003 once the list is empty.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.CommentApplierListAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.PullToRefreshError;
import com.sun.zhaobingmm.network.model.Applier;
import com.sun.zhaobingmm.network.request.CommentApplierListRequest;
import com.sun.zhaobingmm.network.response.CommentApplierListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论申请列表
 */
public class CommentApplierListActivity extends BaseActivity {
    /**
     * Handed to the adapter by reference, so the listeners clear and append to it and never
     * replace it; notifyDataSetChanged then shows the change.
     */
    private List<Applier> datas = new ArrayList<>();
    /**
     * Paging value taken from the last response and sent with the next page request; null asks for
     * a fresh listing.
     */
    private String pageTime;
    private PullToRefreshListView listView;
    private CommentApplierListAdapter adapter;
    //招聘ID
    private String recruitment_ID;
    private String companyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_manage);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        recruitment_ID = getIntent().getStringExtra("recruitment_ID");
        companyId = getIntent().getStringExtra("companyId");
        toolBar.setTitle("评价列表");
        // The first load always asks for page 0, 15 rows and no page time, so it depends on no
        // earlier state.
        int currentpage = 0;
        int currentnum = 15;
        String tempTime = null;
        CommentApplierListRequest listRequest = new CommentApplierListRequest(new Response.Listener<CommentApplierListResponse>() {
            @Override
            public void onResponse(CommentApplierListResponse response) {
                pageTime = response.getData().getPageTime();
                // Clearing before adding keeps a repeated first-load response from doubling the
                // rows.
                datas.clear();
                initPullToRefresh(listView);
                listView.setDividerDrawable(new ColorDrawable(getResources().getColor(R.color.list_divider)));
                pullToRefresh.onRefreshComplete();
                datas.addAll(response.getData().getInfo());
                // The adapter is built only on the first response that arrives; every later
                // response only notifies it.
                if (adapter == null) {
                    adapter = new CommentApplierListAdapter(CommentApplierListActivity.this, datas, R.layout.adapter_comment_applier_list);
                    adapter.setRecruitment(recruitment_ID);
                    adapter.setCompanyId(companyId);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }, new PullToRefreshError(this, pullToRefresh, adapter));
        listRequest.setId(recruitment_ID);
        listRequest.setCurrentnum(currentnum);
        listRequest.setCurrentpage(currentpage);
        listRequest.setPageTime(tempTime);
        listRequest.setCustomerType(getZbmmApplication().getCustomerType());
        listRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        listRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        VolleyManager.addToQueue(listRequest);
    }

    @Override
    protected boolean getPage(int curpage) {
        // The base class decides whether this page may load; only then is a request sent, and the
        // boolean reports that.
        if (super.getPage(curpage)) {
            loadPage(curpage);
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request and result pair is handled here; all others go only to super.
        if (requestCode == 10005 && resultCode == 20004) {
            if (data != null && data.getStringExtra("applyUserId") != null) {
                String applyUserId = data.getStringExtra("applyUserId");
                Applier applier = null;
                // Linear scan for the first row with the returned applyUserId; if ids repeat, only
                // that first row is removed.
                for (Applier appliers : adapter.getmDatas()) {
                    if (applyUserId.equals(appliers.getApplyUserId())) {
                        applier = appliers;
                        break;
                    }
                }
                if (applier != null) {
                    adapter.getmDatas().remove(applier);
                    adapter.notifyDataSetChanged();
                }
                // When the last row is gone, the recruitment id is returned as evaluateId with
                // result 20003; the activity stays open.
                if (adapter.getmDatas().size() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("evaluateId", recruitment_ID);
                    setResult(20003, intent);
                }
            }
        }
    }

    private void loadPage(int curPage) {
        // Page 2 is taken as a refresh: the page counter goes back to 0, the rows are cleared and
        // pageTime is nulled, so the request starts the listing over.
        if (curPage == 2) {
            //进入刷新
            this.curPage = 0;
            datas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            pageTime = null;
        }
        CommentApplierListRequest listRequest = new CommentApplierListRequest(new Response.Listener<CommentApplierListResponse>() {
            @Override
            public void onResponse(CommentApplierListResponse response) {
                // No clear here, so each page's rows are appended after the ones already shown.
                pageTime = response.getData().getPageTime();
                pullToRefresh.onRefreshComplete();
                datas.addAll(response.getData().getInfo());
                if (adapter == null) {
                    adapter = new CommentApplierListAdapter(CommentApplierListActivity.this, datas, R.layout.adapter_comment_applier_list);
                    adapter.setRecruitment(recruitment_ID);
                    adapter.setCompanyId(companyId);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }, new PullToRefreshError(this, pullToRefresh, adapter));
        listRequest.setId(recruitment_ID);
        listRequest.setCustomerType(getZbmmApplication().getCustomerType());
        listRequest.setCurrentnum(15);
        listRequest.setCurrentpage(super.getCurPage());
        // Carries the previous response's value, or null right after a refresh.
        listRequest.setPageTime(pageTime);
        listRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        listRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        VolleyManager.addToQueue(listRequest);
    }

}
