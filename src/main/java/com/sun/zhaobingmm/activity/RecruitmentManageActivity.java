/*
 * Lists the user's published postings for the status given by the "type" extra, in one of two
 * modes chosen by the "ext" extra. Normally a tap opens the posting's details; in "groupNotify"
 * mode a tap opens a notice composer for the posting's group. onCreate sends the first request
 * itself for page 0, and its response sets up pull-to-refresh and creates the adapter. Later
 * refreshes and further pages go through getPage and loadPage, which append to the same datas list
 * and send pageTime back. Both requests read the user's id and ssid without a login check.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

/**
 * 功能描述：已发布信息列表
 */
public class RecruitmentManageActivity extends BaseActivity {
    private PullToRefreshListView listView;
    private PublishInfoAdapter publishInfoAdapter;
    private List<PublishInfo> datas = new ArrayList<>();
    /**
     * Values "1", "2" and "3" choose the toolbar title and are also sent as the request's type
     * filter.
     */
    private String type;
    private String pageTime;
    /**
     * "groupNotify" switches both the title and what a tap does; any other value keeps the normal
     * behaviour.
     */
    private String ext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruitmet_manage);
        listView = (PullToRefreshListView) findViewById(R.id.listView);

        type = getIntent().getStringExtra("type");
        ext = getIntent().getStringExtra("ext");
        // In normal mode a type other than "1", "2" or "3" leaves the toolbar title unchanged.
        if ("groupNotify".equals(ext)) { //如果显示的是选择群通知的招聘列表
            toolBar.setTitle("选择发布群通知");
        } else {
            if ("1".equals(type)) {
                toolBar.setTitle(getString(R.string.to_be_confirmed));
            } else if ("2".equals(type)) {
                toolBar.setTitle(getString(R.string.carried_out));
            } else if ("3".equals(type)) {
                toolBar.setTitle(getString(R.string.completed));
            }
        }
        //   条目 点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the list header, so position 1 maps to datas index 0.
                PublishInfo publishInfo = datas.get(position-1);
                if ("groupNotify".equals(ext)) {  //如果是发布群通知
                    Intent intent=new Intent();
                    intent.setClass(RecruitmentManageActivity.this, PublishNoticeActivity.class);
                    intent.putExtra("groupId", publishInfo.getGroupId());       //群组Id
                    intent.putExtra("recruitmentId", publishInfo.getId());        //招聘Id
                    startActivity(intent);
                } else {
                    Intent intent=new Intent();
                    intent.setClass(RecruitmentManageActivity.this, EventDetailsActivity.class);
                    intent.putExtra("id", publishInfo.getId());
                    startActivity(intent);
                }
            }
        });

        PublishInfoListRequest request = new PublishInfoListRequest(new Response.Listener<PublishInfoListResponse>() {
            @Override
            public void onResponse(PublishInfoListResponse response) {
                pageTime = response.getData().getPageTime();
                // The first response clears datas before appending, so this initial load replaces
                // whatever rows were there.
                datas.clear();
                // Pull-to-refresh is set up only inside this response, so it becomes active after
                // the first load succeeds.
                initPullToRefresh(listView);
                listView.setDividerDrawable(new ColorDrawable(getResources().getColor(R.color.list_divider)));
                pullToRefresh.onRefreshComplete();
                datas.addAll(response.getData().getInfo());
                // The adapter is created on the first response that arrives; later responses only
                // notify it of the changed rows.
                if (publishInfoAdapter == null) {
                    publishInfoAdapter = new PublishInfoAdapter(RecruitmentManageActivity.this, datas, R.layout.adapter_information_manage);
                    listView.setAdapter(publishInfoAdapter);
                }else {
                    publishInfoAdapter.notifyDataSetChanged();
                }
            }
        }, new PullToRefreshError(this, pullToRefresh, publishInfoAdapter));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setCurrentnum(15);
        // The initial request always asks for page 0 and sends no page time.
        request.setCurrentpage(0);
        request.setType(type);
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        VolleyManager.addToQueue(request);
    }


    @Override
    protected boolean getPage(int pageNum) {
        // The base class decides whether a load may start; a request is sent and true returned
        // only when it agrees.
        if (!super.getPage(pageNum)) {
            return false;
        }
        loadPage(pageNum);
        return true;
    }


    private void loadPage(int pageNum) {
        // Page number 2 means reload from the start: paging is reset, rows are dropped and the
        // saved page time is cleared.
        if (pageNum == 2) {
            curPage = 0;
            datas.clear();
            if (publishInfoAdapter != null) {
                publishInfoAdapter.notifyDataSetChanged();
            }
            pageTime = null;
        }

        PublishInfoListRequest request = new PublishInfoListRequest(new Response.Listener<PublishInfoListResponse>() {
            @Override
            public void onResponse(PublishInfoListResponse response) {
                // The server's page time is saved for the next request, and rows are appended so
                // that further pages extend the list.
                pageTime = response.getData().getPageTime();
                pullToRefresh.onRefreshComplete();
                datas.addAll(response.getData().getInfo());
                if (publishInfoAdapter == null) {
                    publishInfoAdapter = new PublishInfoAdapter(RecruitmentManageActivity.this, datas, R.layout.adapter_recruitment);
                    listView.setAdapter(publishInfoAdapter);
                }else {
                    publishInfoAdapter.notifyDataSetChanged();
                }
            }
        }, new PullToRefreshError(this, pullToRefresh, publishInfoAdapter));
        // Same parameters as the initial request, plus the current page and the saved page time.
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setCurrentnum(15);
        request.setCurrentpage(getCurPage());
        request.setType(type);
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        // 添加 请求时间   第一次请求 为 null
        request.setPageTime(pageTime);
        VolleyManager.addToQueue(request);
    }
}
