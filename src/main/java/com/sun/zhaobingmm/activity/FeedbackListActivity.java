/*
 * Lists the user's earlier feedback in a RecyclerView with paging. MoreAdapter wraps
 * FeedbackAdapter and takes this activity as its LoadMoreListener. onLoadMore builds one
 * FeedbackListRequest lazily and queues that same object again for every page. onResponse replaces
 * the list for the first page or appends later pages, copies the paging state back into the
 * request, and tells MoreAdapter whether more pages remain.
 */
package com.sun.zhaobingmm.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.FeedbackAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.MoreCommonErrorCallback;
import com.sun.zhaobingmm.network.request.FeedbackListRequest;
import com.sun.zhaobingmm.network.response.FeedbackListResponse;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.ColorLineDecoration;
import com.sun.zhaobingmm.widget.MoreAdapter;

public class FeedbackListActivity extends BaseActivity implements MoreAdapter.LoadMoreListener, Response.Listener<FeedbackListResponse> {
    public static final String TAG = FeedbackListActivity.class.getSimpleName();
    private MoreAdapter<FeedbackAdapter> moreAdapter;

    /**
     * The single reused request. Its current page holds the page number last copied from a
     * response, starting at 0.
     */
    private FeedbackListRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_feedback);
        TextView head_title = (TextView) findViewById(R.id.head_title);
        TextView head_right = (TextView) findViewById(R.id.head_right);
        head_title.setText("意见反馈");
        head_right.setText("我要反馈");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_list_feedback_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new ColorLineDecoration(Color.parseColor("#BDBDBD"), 15));
        moreAdapter = new MoreAdapter<FeedbackAdapter>(new FeedbackAdapter(this), this);
        recyclerView.setAdapter(moreAdapter);

    }

    @Override
    public void onLoadMore() {
        // Built once, starting at page 0 with a page size of "20". Errors go to
        // MoreCommonErrorCallback together with moreAdapter.
        if (request == null) {
            request = new FeedbackListRequest(this, new MoreCommonErrorCallback(this, moreAdapter));
            request.setCustomerType(getZbmmApplication().getCustomerType());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setCurrentpage(0);
            request.setCurrentnum("20");
        }
        VolleyManager.addToQueue(request);
    }

    /**
     * Handler for the header's right text; opens FeedBackActivity so the user can write new
     * feedback.
     */
    public void onRight(View view) {
        Utils.moveTo(this, FeedBackActivity.class);
    }

    @Override
    public void onResponse(FeedbackListResponse response) {

        // While the request's page is still 0, the received rows replace the list. After
        // setCurrentpage below copies a non-zero page back, later responses are appended.
        if (request.getCurrentpage() == 0) {
            moreAdapter.getAdapter().setFeedbackBeanList(response.getData().getInfo());
        } else {
            moreAdapter.getAdapter().getFeedbackBeanList().addAll(response.getData().getInfo());
        }
        // The page time, total count and current page from this response are kept on the request,
        // so the next queued call carries them.
        request.setPageTime(response.getData().getPageTime());
        request.setTotalnum(response.getData().getTotalnum());
        request.setCurrentpage(response.getData().getCurrentpage());
        // More pages remain while totalpage differs from currentpage: totalpage 3 with currentpage
        // 2 passes true, and 3 with 3 passes false.
        moreAdapter.loadComplete(response.getData().getTotalpage() != response.getData().getCurrentpage());
    }
}
