/*
 * Acts as the footer of the home list that loads further pages of shares. A bind through setData
 * starts one request unless one is already in flight. The page counter restarts when the adapter
 * holds a different HomePageIndexData object. A successful response removes the footer, appends
 * the new shares and adds the footer back unless the last page was reached. A failed response
 * turns the footer into a tap-to-retry button.
 */
package com.sun.zhaobingmm.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.HomeAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.model.HomePageIndexData;
import com.sun.zhaobingmm.model.HomeTypeBean;
import com.sun.zhaobingmm.network.request.HomePageShareRequest;
import com.sun.zhaobingmm.network.response.HomePageShareResponse;

public class HomeMoreLoadingHolder extends BaseHomeHolder<String> implements Response.Listener<HomePageShareResponse> , Response.ErrorListener, View.OnClickListener {
    public static final String TAG = "HomeMoreLoadingHolder";

    /**
     * Set when a load starts and cleared only in onResponse. After an error it stays set, so
     * further binds are ignored and only the retry tap loads again.
     */
    private boolean isLoading;
    private String pageTime;
    /**
     * The page number sent with the next request. It is overwritten by the page the server reports
     * in each response.
     */
    private int startPage = 1;
    /**
     * The home data this footer pages on; a refresh sets new data, and paging starts again.
     */
    private HomePageIndexData pagedData;

    private HomeAdapter homeAdapter;

    private TextView textView;
    private ProgressBar progressBar;

    public HomeMoreLoadingHolder(HomeFragment homeFragment,HomeAdapter homeAdapter) {
        super(homeFragment.inflateView(R.layout.foot_loading), homeFragment);
        // Fixes the footer at 40dp high in pixels. For example, a density of 2.0 gives
        // Math.round(80.0) = 80px.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Math.round(40 * homeFragment.getResources().getDisplayMetrics().density)));
        textView = (TextView) itemView.findViewById(R.id.foot_loading_textView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.foot_loading_progressBar);
        this.homeAdapter = homeAdapter;
    }

    @Override
    public void setData(String object) {
        if(isLoading)
        {
            return;
        }
        isLoading = true;
        // This compares object identity. A refresh that installs a new data object resets paging
        // to page 1, while the same object keeps the current page.
        if (pagedData != homeAdapter.getHomePageIndexData()) {
            pagedData = homeAdapter.getHomePageIndexData();
            startPage = 1;
        }
        this.pageTime = object;
        loadMore();
    }

    private void loadMore()
    {
        HomePageShareRequest homePageShareRequest = new HomePageShareRequest(this,this);
        homePageShareRequest.setCurrentpage(startPage + "");
        // A logged-out user sends pass "n" instead of user id and ssid.
        if(!homeFragment.getZbmmApplication().isLogin())
        {
            homePageShareRequest.setPass("n");
        }
        else
        {
            homePageShareRequest.setUserId(homeFragment.getZbmmApplication().getUserInfo().getUserId());
            homePageShareRequest.setSsid(homeFragment.getZbmmApplication().getUserInfo().getSsid());
        }
        homePageShareRequest.setPageTime(pageTime);
        homePageShareRequest.setCustomerType(homeFragment.getZbmmApplication().getCustomerType());
        VolleyManager.addToQueue(homePageShareRequest);
    }

    @Override
    public void onResponse(HomePageShareResponse response) {
        // The next load sends whatever page number the server returned here, not a locally
        // incremented one.
        startPage = response.data.currentpage;
        HomeTypeBean homeTypeBean = homeAdapter.removeFootMoreLoading();
        homeAdapter.addShareDate(response.data.info);
        // The footer comes back only while currentpage differs from totalpage. For example, 3 of 3
        // leaves the list without a footer.
        if(startPage != response.data.totalpage)
        {
            homeAdapter.addFootMoreLoading(homeTypeBean);
        }
        isLoading = false;
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        textView.setText("加载失败，点击重试");
        progressBar.setVisibility(View.GONE);
        // Retry is enabled only in the error state. onClick removes the listener again, so
        // repeated taps don't queue duplicate requests.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        textView.setText("正在加载中");
        progressBar.setVisibility(View.VISIBLE);
        itemView.setOnClickListener(null);
        loadMore();
    }
}
