/*
 * Lists training entries page by page in a RecyclerView wrapped by MoreAdapter, which calls
 * onLoadMore when more data is wanted. The first onLoadMore builds one request object that is
 * reused for every page. onResponse copies the paging state from each answer back into that
 * request and then tells the adapter whether more pages remain.
 */
package com.sun.zhaobingmm.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.SkillsTrainingAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.MoreCommonErrorCallback;
import com.sun.zhaobingmm.network.request.SkillAndTrainsRequest;
import com.sun.zhaobingmm.network.response.SkillAndTrainsResponse;
import com.sun.zhaobingmm.widget.MoreAdapter;
import com.sun.zhaobingmm.widget.TransparentDecoration;

public class SkillsTrainingActivity extends BaseActivity implements MoreAdapter.LoadMoreListener,Response.Listener<SkillAndTrainsResponse>{
    public static final String TAG="SkillsTrainingActivity";
    /**
     * Null until the first onLoadMore. onResponse relies on it being set, because only requests
     * queued in onLoadMore answer to this listener.
     */
    private SkillAndTrainsRequest request;
    private MoreAdapter<SkillsTrainingAdapter> moreAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler);
        // Only the title depends on trainingType; the request type set below is always "1".
        String type=getIntent().getStringExtra("trainingType");
        ((TextView)findViewById(R.id.head_title))
                .setText("skillsTraining".equals(type)?"技能实训":"企业实训");

        RecyclerView recyclerView=(RecyclerView)findViewById(R.id.activity_recycler_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setBackgroundColor(Color.parseColor("#f1f1f1"));
        recyclerView.addItemDecoration(new TransparentDecoration(10));
        // Nothing is queued in onCreate; the first fetch happens when MoreAdapter calls
        // onLoadMore.
        moreAdapter=new MoreAdapter<>(new SkillsTrainingAdapter(this),this);
        recyclerView.setAdapter(moreAdapter);
    }

    //获取数据
    @Override
    public void onResponse(SkillAndTrainsResponse response) {
        // Page 0 means this is the first answer, whose items replace the list; later pages are
        // appended.
        if (request.getCurrentpage()==0){
            //首次获取数据
            moreAdapter.getAdapter().setTrainsBeanList(response.getData().getInfo());
        }else {
            moreAdapter.getAdapter().addTrainsBeanList(response.getData().getInfo());
        }
        // The paging values are copied from the answer so the reused request carries them next
        // time; parseInt throws NumberFormatException on a count that is not numeric.
        request.setPageTime(response.getData().getPageTime());
        request.setCurrentpage(Integer.parseInt(response.getData().getCurrentpage()));
        request.setTotalnum(Integer.parseInt(response.getData().getTotalnum()));
        // More loading stays enabled until totalpage equals currentpage as strings: "3" and "3"
        // stops it, while "3" and "2" keeps it on.
        moreAdapter.loadComplete(!(response.getData().getTotalpage().equals(response.getData().getCurrentpage())));
    }

    //加载新数据
    @Override
    public void onLoadMore() {
        if (request==null){
            // Errors go through MoreCommonErrorCallback, which is also given moreAdapter.
            request=new SkillAndTrainsRequest(this,new MoreCommonErrorCallback(this,moreAdapter));
            request.setType("1");
            request.setCustomerType(getZbmmApplication().getCustomerType());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            // Asks for pages of 20 entries, starting from page 0.
            request.setCurrentnum(20);
            request.setCurrentpage(0);
        }
        VolleyManager.addToQueue(request);
    }
}
