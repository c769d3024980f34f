/*
 * Shows the current user's work participation records as a pull-to-refresh list, loaded page by
 * page with FindAppliersRecordsRequest through VolleyManager. onCreate sends the first request for
 * page 0 and sets up the list when the response arrives. Later pulls come through getPage, which
 * hands off to loadPage. Both response listeners append into the shared datas list and carry the
 * server's pageTime forward into the next request. The adapter is built on that list once and
 * afterwards only notified of changes. Tapping a row opens EventDetailsActivity for that record
 * and closes this screen.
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
import com.sun.zhaobingmm.adapter.MyInvolvedWorkAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.model.RecruitmentStatus;
import com.sun.zhaobingmm.network.request.FindAppliersRecordsRequest;
import com.sun.zhaobingmm.network.response.FindAppliersRecordsResponse;
import com.sun.zhaobingmm.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class MyInvolvedWorkActivity extends BaseActivity {
    public static final int SOURCE_SHARE = 1;
    public static final int SOURCE_MYWORK = 2;
    /**
     * Sent as the request type on every page; nothing here ever changes it.
     */
    private String type = "2";

    private PullToRefreshListView pullToRefreshListView;
    private MyInvolvedWorkAdapter myInvolvedWorkAdapter;

    /**
     * Page time from the latest response, passed back with the next request; it is null before the
     * first response and after a full reload.
     */
    private String pageTime;
    /**
     * Shared by both response listeners and the click handler, and given to the adapter, which is
     * refreshed with notifyDataSetChanged after the list changes.
     */
    private List<RecruitmentStatus> datas = new ArrayList<>();
    private CustomToolBar customToolBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_evaluation);
        customToolBar = findViewById(R.id.toolbar);
        pullToRefreshListView = findViewById(R.id.listView);

        // An intent without the extra counts as SOURCE_MYWORK; any value other than the two
        // constants leaves the title unset.
        int source = getIntent().getIntExtra("source",SOURCE_MYWORK);
        if (source == SOURCE_MYWORK){
            customToolBar.setTitle("我参与的工作");
        }else if (source == SOURCE_SHARE){
            customToolBar.setTitle("请选择活动");
        }
        pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's header row is counted in position, so one is subtracted; the first
                // record arrives as position 1 and reads datas.get(0).
                RecruitmentStatus workInfo = datas.get(position - 1);
                Intent intent = new Intent();
                intent.setClass(MyInvolvedWorkActivity.this, EventDetailsActivity.class);
                intent.putExtra("id",workInfo.getId());
                intent.putExtra("IS_SHARE",true);
                startActivity(intent);
                // The activity finishes after starting the details screen, so going back from
                // there does not return to this list.
                MyInvolvedWorkActivity.this.finish();
            }
        });
        //获取参与记录列表数据
        FindAppliersRecordsRequest findAppliersRecordsRequest = new FindAppliersRecordsRequest(new Response.Listener<FindAppliersRecordsResponse>() {
            @Override
            public void onResponse(FindAppliersRecordsResponse response) {
                // This first response clears datas before filling it, so the list starts with
                // exactly this page.
                pageTime = response.getData().getPageTime();
                datas.clear();
                // Paging is set up only once the first page has arrived, not when the view is
                // created.
                initPullToRefresh(pullToRefreshListView);//初始化分页
                //设置listView的分隔线
                pullToRefreshListView.setDividerDrawable(new ColorDrawable(getResources().getColor(R.color.list_divider)));
                pullToRefresh.onRefreshComplete();
                List<RecruitmentStatus> recruitmentStatuses = response.getData().getInfo();
                datas.addAll(recruitmentStatuses);
                // The adapter is created on the first successful load and reused afterwards, when
                // loads only notify it.
                if (myInvolvedWorkAdapter == null) {
                    myInvolvedWorkAdapter = new MyInvolvedWorkAdapter(MyInvolvedWorkActivity.this, datas, R.layout.adapter_my_involved_work);
                    pullToRefreshListView.setAdapter(myInvolvedWorkAdapter);
                } else {
                    myInvolvedWorkAdapter.notifyDataSetChanged();
                }
            }
        }, new CommonErrorCallback(MyInvolvedWorkActivity.this));
        findAppliersRecordsRequest.setType(type);
        findAppliersRecordsRequest.setCurrentnum(15);
        findAppliersRecordsRequest.setCurrentpage(0); //第一页
        // The listener has not run yet at this point, so the first request always goes out with
        // pageTime null.
        findAppliersRecordsRequest.setPageTime(pageTime);
        // User id and ssid are read from the application's user info, so a logged-in user is
        // assumed here.
        findAppliersRecordsRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        findAppliersRecordsRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        findAppliersRecordsRequest.setCustomerType(getZbmmApplication().getCustomerType());
        VolleyManager.addToQueue(findAppliersRecordsRequest);
    }

    @Override
    protected boolean getPage(int refreshType) {
        // When the base class declines the page request, nothing is loaded and false is passed
        // back.
        if (!super.getPage(refreshType)) {
            return false;
        }
        loadPage(refreshType);
        return true;
    }

    private void loadPage(int refreshType) {
        //从第一页重新加载
        if (refreshType == 2) {
            curPage = 0;
            datas.clear();
            if (myInvolvedWorkAdapter != null) {
                myInvolvedWorkAdapter.notifyDataSetChanged();
            }
            pageTime = null;
        }
        FindAppliersRecordsRequest findAppliersRecordsRequest = new FindAppliersRecordsRequest(new Response.Listener<FindAppliersRecordsResponse>() {
            @Override
            public void onResponse(FindAppliersRecordsResponse response) {
                // This listener never clears datas; each page is appended after the earlier ones
                // unless type 2 reset the list first.
                pullToRefresh.onRefreshComplete();
                pageTime = response.getData().getPageTime();
                List<RecruitmentStatus> recruitmentStatuses = response.getData().getInfo();
                datas.addAll(recruitmentStatuses);
                if (myInvolvedWorkAdapter == null) {
                    myInvolvedWorkAdapter = new MyInvolvedWorkAdapter(MyInvolvedWorkActivity.this, datas, R.layout.adapter_my_involved_work);
                    pullToRefreshListView.setAdapter(myInvolvedWorkAdapter);
                } else {
                    myInvolvedWorkAdapter.notifyDataSetChanged();
                }
            }
        }, new CommonErrorCallback(MyInvolvedWorkActivity.this));
        findAppliersRecordsRequest.setType(type);
        findAppliersRecordsRequest.setCustomerType(getZbmmApplication().getCustomerType());
        findAppliersRecordsRequest.setCurrentnum(15);
        // The page number comes from getCurPage here, while the first load in onCreate always asks
        // for page 0.
        findAppliersRecordsRequest.setCurrentpage(getCurPage());
        findAppliersRecordsRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        findAppliersRecordsRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        // Carries the previous response's page time, or null after a reload.
        findAppliersRecordsRequest.setPageTime(pageTime);
        VolleyManager.addToQueue(findAppliersRecordsRequest);
    }
}
