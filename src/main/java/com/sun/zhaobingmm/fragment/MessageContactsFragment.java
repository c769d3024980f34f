/*
 * Shows the user's apply history as a paged list that grows when MoreAdapter asks for more. The
 * fragment is both the load-more listener and the response listener of a single
 * ApplyHistoryRequest. onLoadMore builds that request on the first call and re-queues the same
 * object on later calls. onResponse copies the paging fields from each response back into the
 * request, so the next call asks for the next page.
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
import com.sun.zhaobingmm.adapter.MessageContactsAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseV4Fragment;
import com.sun.zhaobingmm.callback.MoreCommonErrorCallback;
import com.sun.zhaobingmm.network.request.ApplyHistoryRequest;
import com.sun.zhaobingmm.network.response.ApplyHistoryResponse;
import com.sun.zhaobingmm.view.ColorLineDecoration;
import com.sun.zhaobingmm.widget.MoreAdapter;

/**
 * 联系历史
 */

public class MessageContactsFragment extends BaseV4Fragment implements MoreAdapter.LoadMoreListener, Response.Listener<ApplyHistoryResponse> {

    public static final String TAG = "MessageContactsFragment";

    private MoreAdapter<MessageContactsAdapter> moreAdapter;

    private ApplyHistoryRequest request;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list view is built in code with the application context rather than inflated from a
        // layout.
        RecyclerView recyclerView = new RecyclerView(getActivity().getApplicationContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.addItemDecoration(new ColorLineDecoration(Color.parseColor("#BDBDBD"), 10));

        // The inner adapter holds the rows, and MoreAdapter wraps it to drive load-more and its
        // end state.
        moreAdapter = new MoreAdapter<>(new MessageContactsAdapter(getBaseActivity()), this);
        recyclerView.setAdapter(moreAdapter);
        return recyclerView;
    }

    @Override
    public void onLoadMore() {
        // Built once, so paging state stored on the request by onResponse survives between loads.
        if (null == request) {
            // Errors go to MoreCommonErrorCallback, which also receives moreAdapter.
            request = new ApplyHistoryRequest(this, new MoreCommonErrorCallback(getBaseActivity(), moreAdapter));
            request.setCustomerType(getZbmmApplication().getCustomerType());
            // Asks for 20 rows per page, starting at page 0.
            request.setCurrentnum("20");
            request.setCurrentpage(0);
            request.setType("6");
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        }
        VolleyManager.addToQueue(request);

    }

    @Override
    public void onResponse(ApplyHistoryResponse response) {
        // The request still holds the page it was sent with, so only the answer to page 0 replaces
        // the list, and later pages are appended.
        if(request.getCurrentpage()==0){
            moreAdapter.getAdapter().setApplyHistoryBeanList(response.getData().getInfo());
        }else{
            moreAdapter.getAdapter().getApplyHistoryBeanList().addAll(response.getData().getInfo());
        }
        request.setPageTime(response.getData().getPageTime());
        // Example: a response reporting currentpage 1 of totalpage 3 makes the next load send page
        // 1 and append its rows.
        request.setCurrentpage(response.getData().getCurrentpage());
        request.setTotalnum(response.getData().getTotalnum());
        // Passes true while currentpage differs from totalpage, meaning more pages remain.
        moreAdapter.loadComplete(response.getData().getTotalpage()!=response.getData().getCurrentpage());
    }
}
