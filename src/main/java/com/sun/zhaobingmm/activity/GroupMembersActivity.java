/*
 * Lists a group's members and lets the caller dismiss one. onCreate loads the first page, and its
 * response also sets up pull-to-refresh; later pages go through getPage and loadPage, which share
 * datas, curPage and pageTime with it. Each response stores pageTime, which is sent back with the
 * next request, and page 2 means start over. sendGroupMemberModel dismisses a member and then
 * reloads from the start. For customer type "2" the toolbar's right text opens the salary screen.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.GroupMemberAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.PullToRefreshError;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.GroupMemberModel;
import com.sun.zhaobingmm.network.request.FireRequest;
import com.sun.zhaobingmm.network.request.GroupMemberListRequest;
import com.sun.zhaobingmm.network.response.GroupMemberListResponse;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersActivity extends BaseActivity {
    private PullToRefreshListView listView;
    /**
     * Backing list handed to the adapter once created; it is cleared and refilled, never replaced,
     * so notifyDataSetChanged sees every change.
     */
    private List<GroupMemberModel> datas = new ArrayList<>();
    private GroupMemberAdapter groupMemberAdapter;
    private String groupId;
    private String recruitmentId;
    /**
     * Cursor taken from the last response and sent with the next page request; null means start
     * fresh.
     */
    private String pageTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        CustomToolBar toolBar=(CustomToolBar)findViewById(R.id.toolbar);
        listView=(PullToRefreshListView)findViewById(R.id.listView);

        groupId = getIntent().getStringExtra("groupId");
        recruitmentId = getIntent().getStringExtra("recruitmentId");

        // Same check as rightTextClick, so the right text only appears where tapping it does
        // something.
        if (getZbmmApplication().getCustomerType().equals("2")) toolBar.setRightText("开资");

        GroupMemberListRequest request = new GroupMemberListRequest(new Response.Listener<GroupMemberListResponse>() {
            @Override
            public void onResponse(GroupMemberListResponse response) {
                datas.clear();
                pageTime=response.getData().getPageTime();

                // Pull-to-refresh is set up here, after the first response, not directly in
                // onCreate.
                initPullToRefresh(listView);
                listView.setDividerDrawable(new ColorDrawable(getResources().getColor(R.color.list_divider)));
                pullToRefresh.onRefreshComplete();

                datas.addAll(response.getData().getInfo());

                if (groupMemberAdapter == null) {
                    groupMemberAdapter = new GroupMemberAdapter(GroupMembersActivity.this, datas, R.layout.adapter_group_member);
                    listView.setAdapter(groupMemberAdapter);
                } else {
                    groupMemberAdapter.notifyDataSetChanged();
                }
            }
        }, new PullToRefreshError(GroupMembersActivity.this, pullToRefresh, groupMemberAdapter));

        request.setCustomerType(getZbmmApplication().getCustomerType());
        // First load: 15 rows from page 0, with no pageTime set.
        request.setCurrentnum(15);
        request.setId(groupId);
        request.setCurrentpage(0);
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        VolleyManager.addToQueue(request);
    }

    /**
     * Dismisses the given member from this group for the stored recruitment id with an empty
     * reason, then reloads the list from the top so the member disappears.
     */
    public void sendGroupMemberModel(GroupMemberModel model) {
        FireRequest request = new FireRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
                Utils.closeDialog();
                Utils.makeToastAndShow(getApplicationContext(), "操作成功");
                // Page 2 is the reset case in loadPage, so the list is cleared and fetched again
                // from page 0.
                getPage(2);
            }
        }, new PullToRefreshError(GroupMembersActivity.this, pullToRefresh, groupMemberAdapter));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setGroupId(groupId);
        request.setDismissUserId(model.getUserId());
        request.setRecruitmentId(recruitmentId);
        request.setDismissReason("");
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        VolleyManager.addToQueue(request);

        Utils.showProgressDialog(this);
    }

    /**
     * Loads only when the base class accepts the page; a refused page returns false and sends
     * nothing.
     */
    @Override
    protected boolean getPage(final int page) {
        if (!super.getPage(page)) return false;
        loadPage(page);
        return true;
    }

    private void loadPage(int page) {
        // Worked example: page 2 sets curPage to 0, empties datas and clears pageTime, so the
        // request asks for page 0 and rebuilds the list; any other value keeps the rows and
        // appends.
        if (page == 2){
            curPage=0;
            datas.clear();
            if (groupMemberAdapter != null) {
                groupMemberAdapter.notifyDataSetChanged();
            }
            pageTime=null;
        }

        GroupMemberListRequest request = new GroupMemberListRequest(new Response.Listener<GroupMemberListResponse>() {
            @Override
            public void onResponse(GroupMemberListResponse response) {
                // Stored before the rows are appended, so the following request continues from
                // this response.
                pageTime=response.getData().getPageTime();

                pullToRefresh.onRefreshComplete();

                datas.addAll(response.getData().getInfo());

                if (groupMemberAdapter == null) {
                    groupMemberAdapter = new GroupMemberAdapter(GroupMembersActivity.this, datas, R.layout.adapter_group_member);
                    listView.setAdapter(groupMemberAdapter);
                } else {
                    groupMemberAdapter.notifyDataSetChanged();
                }
            }
        }, new CommonErrorCallback(GroupMembersActivity.this));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setCurrentnum(15);
        // After a reset curPage is 0 before this call, so the request starts at the first page.
        request.setCurrentpage(getCurPage());
        request.setId(groupId);
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setPageTime(pageTime);
        VolleyManager.addToQueue(request);
    }

    /**
     * Opens the salary screen for customer type "2" only, passing both ids on.
     */
    @Override
    public void rightTextClick() {
        if (getZbmmApplication().getCustomerType().equals("2")) {
            Intent intent = new Intent(GroupMembersActivity.this, GroupMembersPaySalaryActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("recruitmentId", recruitmentId);
            startActivity(intent);
        }
    }
}
