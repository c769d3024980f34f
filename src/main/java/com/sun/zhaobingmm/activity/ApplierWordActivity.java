/*
 * Shows a pull-to-refresh list of past work evaluations for the applicant whose id arrives in the
 * "applierId" intent extra. onCreate sends the first request for page 0. When that request
 * answers, it sets up pull-to-refresh on the list before filling it. Later loads come through
 * getPage, which defers to the base class and then calls loadPage. Both paths share datas, which
 * the adapter displays: each response appends to it, then either creates the adapter on first use
 * or tells it to redraw. Every request carries the session id, user id and customer type from the
 * application object.
 */
package com.sun.zhaobingmm.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.ApplierWordAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.PullToRefreshError;
import com.sun.zhaobingmm.network.model.ApplierWordModel;
import com.sun.zhaobingmm.network.request.ApplierWordListRequest;
import com.sun.zhaobingmm.network.response.ApplierWordListResponse;

import java.util.ArrayList;
import java.util.List;

public class ApplierWordActivity extends BaseActivity {

    /**
     * 列表
     */
    private PullToRefreshListView listView;
    /**
     * 适配器
     */
    private ApplierWordAdapter adapter;
    /**
     * 数据
     */
    private List<ApplierWordModel> datas = new ArrayList<ApplierWordModel>();
    /**
     * 申请者ID
     */
    private String applierId;

    /**
     * Returns false without sending any request when the base class rejects the page; otherwise
     * starts loadPage and reports true before the response arrives.
     */
    @Override
    protected boolean getPage(int page) {
        if (!super.getPage(page)) {
            return false;
        }
        loadPage(page);
        return true;
    }

    /**
     * Every request asks for page curPage with 15 items; page 2 clears the list and starts again
     * from the first page, and any other value appends the page curPage points at.
     */
    private void loadPage(int page) {
        // 2 表示刷新，重新从第一页开始
        if (page == 2) {
            // Resetting curPage before the request is built makes a refresh ask for page 0, the
            // same page onCreate loads first.
            curPage = 0;
            datas.clear();
            // The adapter stays null until the first response arrives, so a redraw is only needed
            // once a list exists; clearing first keeps old rows from surviving a refresh.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        // 请求数据
        ApplierWordListRequest request = new ApplierWordListRequest(new Response.Listener<ApplierWordListResponse>() {
            @Override
            public void onResponse(ApplierWordListResponse response) {
                // The refresh indicator is stopped before the data is checked, so it also stops
                // when the response carries no info list.
                pullToRefresh.onRefreshComplete();
                if (response.getData().getInfo() != null) {
                    datas.addAll(response.getData().getInfo());
                }
                if (adapter == null) {
                    adapter = new ApplierWordAdapter(ApplierWordActivity.this, datas, R.layout.adapter_applier_word);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }, new PullToRefreshError(this, pullToRefresh, adapter));
        request.setCurrentnum(15);
        request.setCurrentpage(curPage);
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setQueryUserId(applierId);
        VolleyManager.addToQueue(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_manage);

        listView = (PullToRefreshListView) findViewById(R.id.listView);

        toolBar.setTitle("往期工作评价");
        // 处理intent数据
        applierId = getIntent().getStringExtra("applierId");

        // 请求数据
        ApplierWordListRequest request = new ApplierWordListRequest(new Response.Listener<ApplierWordListResponse>() {
            @Override
            public void onResponse(ApplierWordListResponse response) {
                // Clearing here makes the first page replace whatever datas holds rather than
                // being appended to it.
                datas.clear();
                //初始化列表
                initPullToRefresh(listView);
                listView.setDividerDrawable(new ColorDrawable(getResources().getColor(R.color.list_divider)));

                pullToRefresh.onRefreshComplete();

                if (response.getData().getInfo() != null) {
                    datas.addAll(response.getData().getInfo());
                }
                if (adapter == null) {
                    adapter = new ApplierWordAdapter(ApplierWordActivity.this, datas, R.layout.adapter_applier_word);
                    listView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }, new PullToRefreshError(this, pullToRefresh, adapter));
        request.setCurrentnum(15);
        // The first load always asks for page 0 with 15 items, the same page size loadPage uses
        // afterwards.
        request.setCurrentpage(0);
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setQueryUserId(applierId);
        VolleyManager.addToQueue(request);
    }
}
