/*
 * Shows the user's list of items awaiting evaluation, with pull-to-refresh paging. onCreate
 * fetches the first page of 15 rows and only then sets up the pull-to-refresh view. Later pages
 * come through getPage and loadPage, which append to the shared datas list that the adapter
 * displays. The pageTime returned with each response is sent back with the next request.
 * onActivityResult removes an item once the evaluation screen reports it as evaluated.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.WaitEvaluateAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.PullToRefreshError;
import com.sun.zhaobingmm.network.model.WaitEvaluateModel;
import com.sun.zhaobingmm.network.request.WaitEvaluateListRequest;
import com.sun.zhaobingmm.network.response.WaitEvaluateListResponse;

import java.util.ArrayList;
import java.util.List;

/*
 *  待评价列表
 */
public class WaitEvaluationActivity extends BaseActivity {

    private PullToRefreshListView listView;
    private WaitEvaluateAdapter waitEvaluateAdapter;
    /**
     * Backing list handed to the adapter; it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<WaitEvaluateModel> datas = new ArrayList<>();
    /**
     * Value from the last response, sent with the next page request; a refresh resets it to null.
     */
    private String pageTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_evaluation);
        listView = (PullToRefreshListView) findViewById(R.id.listView);

        WaitEvaluateListRequest request = new WaitEvaluateListRequest(new Response.Listener<WaitEvaluateListResponse>() {
            @Override
            public void onResponse(WaitEvaluateListResponse response) {

                // The first load clears datas before adding, so the first page replaces anything
                // already shown.
                pageTime = response.getData().getPageTime();
                datas.clear();

                // initPullToRefresh runs only once the first page has arrived, before the refresh
                // is marked complete.
                initPullToRefresh(listView);
                listView.setDividerDrawable(new ColorDrawable(getResources().getColor(R.color.list_divider)));
                pullToRefresh.onRefreshComplete();
                datas.addAll(response.getData().getInfo());
                if(waitEvaluateAdapter==null){
                    waitEvaluateAdapter = new WaitEvaluateAdapter(WaitEvaluationActivity.this,datas,R.layout.adapter_wait_evaluation);
                    listView.setAdapter(waitEvaluateAdapter);

                }else{
                    waitEvaluateAdapter.notifyDataSetChanged();

                }
            }
        }, new PullToRefreshError(this,pullToRefresh,waitEvaluateAdapter));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        // First page: 15 rows from page 0, with no pageTime.
        request.setCurrentnum(15);
        request.setCurrentpage(0);
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        VolleyManager.addToQueue(request);
    }

    @Override
    protected boolean getPage(int curPage) {
        // The base class decides whether another page may load; when it refuses, no request is
        // sent.
        if(!super.getPage(curPage)){
            return false;
        }
        loadPage(curPage);
        return true;
    }

    private void loadPage(int pageType){
        // A value of 2 restarts from page 0: the list is emptied and redrawn at once, and pageTime
        // is dropped so the next request carries none.
        if(pageType==2){
            this.curPage = 0;
            datas.clear();
            if(waitEvaluateAdapter!=null){
                waitEvaluateAdapter.notifyDataSetChanged();
            }
            pageTime = null;
        }

        WaitEvaluateListRequest request = new WaitEvaluateListRequest(new Response.Listener<WaitEvaluateListResponse>() {
            @Override
            public void onResponse(WaitEvaluateListResponse response) {

                pageTime = response.getData().getPageTime();
                pullToRefresh.onRefreshComplete();
                // Unlike the first load, results are appended here, so paging accumulates rows.
                datas.addAll(response.getData().getInfo());
                if(waitEvaluateAdapter==null){
                    waitEvaluateAdapter = new WaitEvaluateAdapter(WaitEvaluationActivity.this,datas,R.layout.adapter_wait_evaluation);
                    listView.setAdapter(waitEvaluateAdapter);

                }else{
                    waitEvaluateAdapter.notifyDataSetChanged();

                }
            }
        }, new PullToRefreshError(this,pullToRefresh,waitEvaluateAdapter));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setCurrentnum(15);
        // The page index comes from the base class's current page, which the refresh branch above
        // set to 0.
        request.setCurrentpage(getCurPage());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setPageTime(pageTime);
        VolleyManager.addToQueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result pair 10004/20003 is handled; other results leave the list unchanged.
        if (requestCode == 10004 && resultCode == 20003) {
            // A missing intent or extra leaves evaluateId null, and nothing is removed.
            String evaluateId = data == null ? null : data.getStringExtra("evaluateId");
            WaitEvaluateModel tempWaitEvaluateModel = null;
            if(evaluateId!=null){
                // Only the first item whose id matches is removed; evaluateId "7" drops the row
                // with id "7" and the list redraws.
                for (WaitEvaluateModel waitEvaluateModel:waitEvaluateAdapter.getmDatas()) {
                    if(evaluateId.equals(waitEvaluateModel.getId())){
                        tempWaitEvaluateModel = waitEvaluateModel;
                        break;
                    }
                }
            }

            if(tempWaitEvaluateModel!=null){
                waitEvaluateAdapter.getmDatas().remove(tempWaitEvaluateModel);
                waitEvaluateAdapter.notifyDataSetChanged();
            }
        }
    }
}
