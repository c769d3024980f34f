/*
 * Shows the friend list in a SwipeRefreshLayout around a RecyclerView, all built in code instead
 * of from a layout. onRefresh queues a FriendRequest through Volley using the customer type, user
 * id and ssid held by the application. onResponse puts the returned list into the adapter and
 * stops the spinner, and failures go to a SwipeRefreshError that holds the same layout. The first
 * load starts from onCreateView.
 */
package com.sun.zhaobingmm.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.sun.zhaobingmm.adapter.FriendAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseV4Fragment;
import com.sun.zhaobingmm.callback.SwipeRefreshError;
import com.sun.zhaobingmm.network.request.FriendRequest;
import com.sun.zhaobingmm.network.response.FriendsResponse;
import com.sun.zhaobingmm.view.ColorLineDecoration;

public class FriendFragment extends BaseV4Fragment implements Response.Listener<FriendsResponse>, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "FriendFragment";
    private SwipeRefreshLayout swipeRefreshLayout;
    private FriendAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views here are built with the application context rather than the activity.
        swipeRefreshLayout = new SwipeRefreshLayout(getActivity().getApplicationContext());
        swipeRefreshLayout.setOnRefreshListener(this);
        // -1 is MATCH_PARENT for both width and height.
        swipeRefreshLayout.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
        RecyclerView recyclerView = new RecyclerView(getActivity().getApplicationContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
        swipeRefreshLayout.addView(recyclerView);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        recyclerView.addItemDecoration(new ColorLineDecoration(Color.parseColor("#BDBDBD"),10));
        adapter = new FriendAdapter(getBaseActivity());
        recyclerView.setAdapter(adapter);
        // Starts the first load directly, without going through the layout's pull gesture.
        onRefresh();
        return swipeRefreshLayout;
    }

    @Override
    public void onResponse(FriendsResponse response) {
        // Replaces the adapter's whole list, and notifyDataSetChanged then redraws every row.
        adapter.setFriendsBeanList(response.getData());
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        FriendRequest request = new FriendRequest(this, new SwipeRefreshError(
                getBaseActivity(), swipeRefreshLayout));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        // The application must already hold user info, or this dereference throws.
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setType("1");
        // The request runs asynchronously, and its result comes back to onResponse.
        VolleyManager.addToQueue(request);
    }
}
