/*
 * Shows a paged list of group chats in a RecyclerView, loading pages through one reused
 * GroupChatListRequest whose responses come back to this fragment. A MoreAdapter wraps the
 * WorkGroupAdapter and is handed this fragment as its load-more listener. onLoadMore sends the
 * request, and onResponse replaces or extends the adapter's list, then copies the paging state
 * back into the request for the next call. The share flag and the four id and title fields are
 * plain state that GroupChatHolder reads as it binds each row.
 */
package com.sun.zhaobingmm.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.WorkGroupAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseV4Fragment;
import com.sun.zhaobingmm.callback.MoreCommonErrorCallback;
import com.sun.zhaobingmm.network.request.GroupChatListRequest;
import com.sun.zhaobingmm.network.response.GroupChatListResponse;
import com.sun.zhaobingmm.view.ColorLineDecoration;
import com.sun.zhaobingmm.widget.MoreAdapter;

public class WorkGroupFragment extends BaseV4Fragment implements MoreAdapter.LoadMoreListener,
        Response.Listener<GroupChatListResponse> {

    public static final String TAG = "MessageAllFragment";
    private View view;

    private GroupChatListRequest request;

    private MoreAdapter<WorkGroupAdapter> moreAdapter;

    private boolean isShare;

    private String firstId;

    private String firstTitle;

    private String workId;

    private String workTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and adapter are built once and returned on later calls, so the loaded list
        // survives view recreation; onLoadMore relies on moreAdapter existing because its error
        // callback is built with it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_work_group, container, false);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_work_group_recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new ColorLineDecoration(Color.parseColor("#BDBDBD"), 15));
            moreAdapter = new MoreAdapter<>(new WorkGroupAdapter(this), this);
            recyclerView.setAdapter(moreAdapter);
        }
        return view;
    }

    public void setShare(boolean isShare) {
        this.isShare = isShare;
    }

    public boolean isShare() {
        return isShare;
    }

    @Override
    public void onResponse(GroupChatListResponse response) {
        // A request still at page 0 replaces the list; any other page is appended after the rows
        // already shown.
        if (request.getCurrentpage() == 0) {
            moreAdapter.getAdapter().setGroupChatList(response.getData().getInfo());
        } else {
            moreAdapter.getAdapter().getGroupChatList().addAll(response.getData().getInfo());
        }
        // Page time and page number from the response go into the same request object, so the next
        // onLoadMore sends them.
        request.setPageTime(response.getData().getPageTime());
        request.setCurrentpage(response.getData().getCurrentpage());
        // More remains while the pages differ: with totalpage 3, a response at currentpage 2
        // reports true and one at 3 reports false.
        moreAdapter.loadComplete(response.getData().getTotalpage() != response.getData().getCurrentpage());
    }

    @Override
    public void onLoadMore() {
        // Built lazily on the first load and then reused, starting at page 0 with 20 items per
        // page.
        if (request == null) {
            request = new GroupChatListRequest(this, new MoreCommonErrorCallback(getBaseActivity(), moreAdapter));
            request.setCustomerType(getZbmmApplication().getCustomerType());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setCurrentpage(0);
            request.setCurrentnum(20);
        }
        VolleyManager.addToQueue(request);
    }

    public String getFirstId() {
        return firstId;
    }

    public void setFirstId(String firstId) {
        this.firstId = firstId;
    }

    public String getFirstTitle() {
        return firstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public void setWorkTitle(String workTitle) {
        this.workTitle = workTitle;
    }
}
