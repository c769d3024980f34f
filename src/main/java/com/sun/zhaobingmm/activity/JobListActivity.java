/*
 * Shows the signed-in user's application records of one kind, chosen by the intent's "type" (1, 2
 * or 3), in a pull-to-refresh list of 15 per page. onCreate sends the first request directly, and
 * its listener sets up pull-to-refresh and the adapter. Later pages come through the base class's
 * getPage hook, which calls loadPage. Both paths fill the shared datas list and the single
 * adapter, and the pageTime from each response is sent with the next page request. Tapping a
 * record opens JobBaseActivity for type 1 and EventDetailsActivity for the others.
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
import com.sun.zhaobingmm.adapter.RecruitmentStatusAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.db.ClassificationBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.network.model.RecruitmentStatus;
import com.sun.zhaobingmm.network.request.FindAppliersRecordsRequest;
import com.sun.zhaobingmm.network.response.FindAppliersRecordsResponse;

import java.util.ArrayList;
import java.util.List;

public class JobListActivity extends BaseActivity
{
    /**
     * Decides the toolbar title, the request filter and which screen a tap opens.
     */
    private String type;
    private List<RecruitmentStatus> datas = new ArrayList<>();
    private RecruitmentStatusAdapter recruitmentStatusAdapter;
    private PullToRefreshListView listView;
    /**
     * Null at the start and after a reset in loadPage. Otherwise it holds the last response's
     * value.
     */
    private String pageTime;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_list);
        listView = (PullToRefreshListView)findViewById(R.id.listView);

        type = getIntent().getStringExtra("type");
        // A type other than 1, 2 or 3 leaves the toolbar title unchanged.
        if ("1".equals(type))
        {
            toolBar.setTitle(getString(R.string.wait_admit));
        } else if ("2".equals(type))
        {
            toolBar.setTitle(getString(R.string.already_admit));
        } else if ("3".equals(type))
        {
            toolBar.setTitle(getString(R.string.already_complete));
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Pull-to-refresh positions are one higher than indexes into datas.
                final RecruitmentStatus bean = datas.get(position - 1);
                if ("1".equals(type))   //待录用
                {
                    // The record's first-level category is looked up in the local database. Its id
                    // goes out as JobInfo_id, which JobBaseActivity uses to choose its fragment.
                    final ClassificationBean temp = DBOperator.getInstance().querySingleClassification(bean.getRecruitmentFirstTypeId());

                    Intent intent = new Intent(JobListActivity.this, JobBaseActivity.class);
                    intent.putExtra("recruitment_ID", bean.getId());
                    intent.putExtra("JobInfo_id", temp.getId());
                    startActivity(intent);
                } else   //已录用，已完成     和活动一样
                {
                    Intent intent = new Intent();
                    intent.setClass(JobListActivity.this, EventDetailsActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                }

            }
        });

        FindAppliersRecordsRequest request = new FindAppliersRecordsRequest(new Response.Listener<FindAppliersRecordsResponse>()
        {
            @Override
            public void onResponse(FindAppliersRecordsResponse response)
            {
                // The first load sets up pull-to-refresh only once the response arrives, then
                // always replaces the list. It stops early when getData() is null.
                if (response.getData() == null)
                    return;
                pageTime = response.getData().getPageTime();
                datas.clear();
                initPullToRefresh(listView);
                listView.setDividerDrawable(new ColorDrawable(getResources().getColor(R.color.list_divider)));
                pullToRefresh.onRefreshComplete();

                datas.addAll(response.getData().getInfo());
                if (recruitmentStatusAdapter == null)
                {
                    recruitmentStatusAdapter = new RecruitmentStatusAdapter(JobListActivity.this, datas, R.layout.adapter_recruitment);
                    listView.setAdapter(recruitmentStatusAdapter);
                } else
                {
                    recruitmentStatusAdapter.notifyDataSetChanged();
                }
            }
        }, new CommonErrorCallback(this));
        request.setType(type);
        request.setCurrentnum(15);
        // The first load asks for page 0 and sends no pageTime.
        request.setCurrentpage(0);
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setCustomerType(getZbmmApplication().getCustomerType());
        VolleyManager.addToQueue(request);
    }


    /**
     * Loads only when the base class's getPage accepts the page number, and returns that same
     * verdict.
     */
    @Override
    protected boolean getPage(int curPage)
    {
        if (!super.getPage(curPage))
            return false;
        loadPage(curPage);
        return true;
    }

    private void loadPage(int curPage)
    {
        // A curPage of 2 is handled as a reset. The curPage field is set to 0, and the list,
        // adapter and pageTime are cleared before the request is built.
        if (curPage == 2)
        {
            this.curPage = 0;
            datas.clear();
            if (recruitmentStatusAdapter != null)
                recruitmentStatusAdapter.notifyDataSetChanged();
            pageTime = null;
        }
        FindAppliersRecordsRequest request = new FindAppliersRecordsRequest(new Response.Listener<FindAppliersRecordsResponse>()
        {
            @Override
            public void onResponse(FindAppliersRecordsResponse response)
            {
                // Stopped before the null check, so the indicator ends even when the response
                // carries no data.
                pullToRefresh.onRefreshComplete();
                if (response.getData() == null)
                    return;

                pageTime = response.getData().getPageTime();

                // Pages append to datas. The list is only cleared in the reset branch above.
                datas.addAll(response.getData().getInfo());
                if (recruitmentStatusAdapter == null)
                {
                    recruitmentStatusAdapter = new RecruitmentStatusAdapter(JobListActivity.this, datas, R.layout.adapter_applier);
                    listView.setAdapter(recruitmentStatusAdapter);
                } else
                {
                    recruitmentStatusAdapter.notifyDataSetChanged();
                }
            }
        }, new CommonErrorCallback(this));
        request.setType(type);
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setCurrentnum(15);
        // The page number comes from getCurPage(). pageTime is null after a reset and otherwise
        // carries the previous response's value.
        request.setCurrentpage(getCurPage());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setPageTime(pageTime);
        VolleyManager.addToQueue(request);
    }

}
