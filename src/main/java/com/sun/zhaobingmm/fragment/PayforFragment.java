/*
 * Loads wallet log entries of type "3" for the current user and shows them in a pull-to-refresh
 * list. loadData sends one request from three places: onActivityCreated, onResume, and
 * onActivityResult when the request code is 666. On a first show, onActivityCreated and onResume
 * both run, so two requests go out. Each response with data replaces mDatas and rebuilds the
 * adapter. pageTime and totalNum from earlier responses are sent back on later requests.
 */
package com.sun.zhaobingmm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.BuildingActivity;
import com.sun.zhaobingmm.adapter.InComeAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.app.ZbmmApplication;
import com.sun.zhaobingmm.base.BaseV4Fragment;
import com.sun.zhaobingmm.network.request.WalletLogRequest;
import com.sun.zhaobingmm.network.response.WalletLogResponse;

import java.util.List;

public class PayforFragment extends BaseV4Fragment {
    private PullToRefreshListView listView;
    private InComeAdapter adapter;
    /**
     * Null until a response carries both values, and only then sent in requests.
     */
    private String pageTime = null;
    private String totalNum = null;
    /**
     * Sent as the page number, and nothing in this class changes it from 0.
     */
    private int currentPage = 0;
    private List<WalletLogResponse.Data.InfoData> mDatas;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_income, container, false);
        listView = (PullToRefreshListView) v.findViewById(R.id.fragment_income_listView);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for code 666 whatever the resultCode is.
        if (requestCode == 666) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        WalletLogRequest requestBean = new WalletLogRequest(new Response.Listener<WalletLogResponse>() {
            @Override
            public void onResponse(WalletLogResponse response) {
                if (response.data != null) {
                    // Both values are kept only when both are present; otherwise the earlier pair
                    // stays.
                    if (response.data.pageTime != null && response.data.totalnum != null) {
                        pageTime = response.data.pageTime;
                        totalNum = response.data.totalnum;
                    }
                    // Replaces the list reference; the adapter is rebuilt below so it shows this list.
                    mDatas = response.data.info;
                    // The adapter is built on every response with data, so the list shows
                    // nothing before the first one.
                    initData();
                }
            }
        }, new Response.ErrorListener() {
            // Failures are ignored, so the list keeps showing whatever it had.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        if (pageTime != null) {
            requestBean.setPageTime(pageTime);
        }
        if (totalNum != null) {
            requestBean.setTotalnum(totalNum);
        }
        // The casts here and in initData require the host activity to be a BuildingActivity.
        ZbmmApplication zbmmApplication = ((BuildingActivity) getActivity()).getZbmmApplication();
        requestBean.setType("3");
        requestBean.setCustomerType(zbmmApplication.getCustomerType());
        // Asks for 15 entries per page.
        requestBean.setCurrentnum(15);
        requestBean.setCurrentpage(currentPage);
        requestBean.setHandleCustomErr(false);
        requestBean.setUserId(zbmmApplication.getUserInfo().getUserId());
        requestBean.setSsid(zbmmApplication.getUserInfo().getSsid());
        VolleyManager.addToQueue(requestBean);
    }

    private void initData() {
        // A new adapter is built for each response instead of updating the old one.
        adapter = new InComeAdapter(((BuildingActivity) getActivity()), mDatas, R.layout.adapter_wallet, false);
        listView.setAdapter(adapter);
    }

}
