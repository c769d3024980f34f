/*
 * Shows a pull-to-refresh list of trainings fetched from the server, titled either as a training
 * share list or as the user's own trainings depending on the "source_train" extra. onCreate sets
 * the title, attaches the row click listener and queues one SkillAndTrainsRequest with type "4".
 * The response stores paging values, ends any refresh in progress and replaces the adapter with
 * the returned rows, which are also kept in mInfo. A row tap opens that training's detail screen
 * using the same mInfo list.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.MyInvilvedTrainAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.model.SkillAndTrainsData;
import com.sun.zhaobingmm.model.TrainsBean;
import com.sun.zhaobingmm.network.request.SkillAndTrainsRequest;
import com.sun.zhaobingmm.network.response.SkillAndTrainsResponse;
import com.sun.zhaobingmm.view.CustomToolBar;

import java.util.List;

public class MyInvolvedTrainActivity extends BaseActivity {

    private CustomToolBar toolBar;
    private PullToRefreshListView listView;
    /**
     * Paging values from the latest response; they are still null and 0 when onCreate builds its
     * single request, so the optional setters below are skipped then.
     */
    private String pageTime = null;
    private List<TrainsBean> mInfo;
    private int currentpage = 0;
    /**
     * Only selects the toolbar title; the list request is the same either way.
     */
    public boolean isShare = false;
    private String totalNum = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitiy_my_involvedtrain);
        toolBar = (CustomToolBar) findViewById(R.id.toolbar);
        listView = (PullToRefreshListView) findViewById(R.id.my_involved_listView);
        isShare = getIntent().getBooleanExtra("source_train", false);
        if (isShare) {
            toolBar.setMainText("实训分享");
        } else {
            toolBar.setMainText("我参与的实训");
        }
        initListener();
        SkillAndTrainsRequest request = new SkillAndTrainsRequest(new Response.Listener<SkillAndTrainsResponse>() {
            @Override
            public void onResponse(SkillAndTrainsResponse response) {
                // currentpage is parsed with Integer.parseInt, so a missing or non-numeric page
                // value in the response throws here.
                pageTime = response.getData().getPageTime();
                totalNum = response.getData().getTotalnum();
                currentpage = Integer.parseInt(response.getData().getCurrentpage());
                // Stops the pull-to-refresh animation before the list is rebuilt with the new
                // rows.
                if (listView != null) {
                    listView.onRefreshComplete();
                }
                SkillAndTrainsData data = response.getData();
                mInfo = data.getInfo();
                initData(mInfo);
            }
        }, new CommonErrorCallback(this));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setCurrentpage(currentpage);
        if (pageTime != null) {
            request.setPageTime(pageTime);
        }
        request.setType("4");
        // The user id and session id are added only when logged in; otherwise the request goes
        // without them.
        if (getZbmmApplication().isLogin()) {
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        }
        request.setCurrentnum(15);
        if (totalNum != null) {

            request.setTotalnum(Integer.parseInt(totalNum));
        }

        VolleyManager.addToQueue(request);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity closes itself only when both the request and result codes match; any other
        // result leaves it open.
        if (requestCode == 10003 && resultCode == 20002) {
            finish();
        }
    }

    private void initData(List<TrainsBean> list) {
        // A new adapter is set on every response, so the list shows only the latest page instead
        // of adding to earlier ones.
        listView.setAdapter(new MyInvilvedTrainAdapter(this, list, R.layout.item_myinvovedtrain));
    }

    private void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyInvolvedTrainActivity.this, TrainingDetialsActivity.class);
                intent.putExtra("source", "share");
                // the pull-to-refresh header occupies position 0
                intent.putExtra("trainId", mInfo.get(position - 1).getId());
                startActivity(intent);
            }
        });
    }
}
