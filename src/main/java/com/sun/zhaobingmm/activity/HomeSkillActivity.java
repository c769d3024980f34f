/*
 * Shows a pull-to-refresh list of skill and training entries, requested with type "2". A tap is
 * routed by share type: "1" opens WebViewActivity, and anything else opens TrainingDetialsActivity
 * for a result with request code 662. shareTipsRequest builds each request, and its response
 * stores pageTime, the returned entries in mInfo and the server's currentpage. wrapLvData then
 * merges mInfo into dataList and shows it through one adapter. onCreate sends the first request directly,
 * and later loads go through getPage and connectToServer, which also shows a progress dialog.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.SkillAndTrainAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.model.SkillAndTrainsData;
import com.sun.zhaobingmm.model.TrainsBean;
import com.sun.zhaobingmm.network.ZbmmHttpJsonRequest;
import com.sun.zhaobingmm.network.request.SkillAndTrainsRequest;
import com.sun.zhaobingmm.network.response.SkillAndTrainsResponse;
import com.sun.zhaobingmm.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeSkillActivity extends BaseActivity {

    public static final String TAG = "HomeSkillActivity";

    /**
     * Null for a fresh load. Once a response arrives it holds the server's pageTime, which later
     * requests send back.
     */
    private String pageTime;
    private PullToRefreshListView prlv = null;
    /**
     * Entries of the latest response only. wrapLvData merges them into dataList.
     */
    private List<TrainsBean> mInfo = null;
    /**
     * Page number reported by the latest response, parsed from a string. wrapLvData decides from
     * the requested page whether to replace dataList or append to it.
     */
    private int currentpage=0;
    private List<TrainsBean> dataList = new ArrayList<>();
    private SkillAndTrainAdapter skillAndTrainAdapter;
    /**
     * Index in dataList of the entry last opened in TrainingDetialsActivity, so its apply status can
     * be updated when that screen returns.
     */
    private int clickPositton=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_skill);
        prlv = (PullToRefreshListView) findViewById(R.id.plv_refresh);
        initPullToRefresh(prlv);
        prlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("onItemClick position", "" + position);
                // Header rows added by the list are subtracted so that position becomes an index
                // into dataList. With one header, a tap at position 1 reads dataList.get(0).
                if(parent.getAdapter() instanceof HeaderViewListAdapter) {
                    position-=((HeaderViewListAdapter)parent.getAdapter()).getHeadersCount();
                }
                String type=dataList.get(position).getShareType();
                String webId="";
                // Share type "1" goes to a web page keyed by the entry id. Every other type opens
                // the training detail screen and waits for its result.
                if (type.equals("1")){
                    webId=dataList.get(position).getId();
                    Intent it=new Intent(HomeSkillActivity.this,WebViewActivity.class);
                    it.putExtra("webId",webId);
                    startActivity(it);
                }else {
                    clickPositton=position;
                    webId=dataList.get(position).getId();
                    Intent it=new Intent(HomeSkillActivity.this,TrainingDetialsActivity.class);
                    it.putExtra("source","skill");
                    it.putExtra("trainId",webId);
                    startActivityForResult(it,662);
                }

            }
        });
        VolleyManager.addToQueue(shareTipsRequest(0));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only when the result code equals 662 is the returned trainingApplyStatus written onto
        // the entry recorded in clickPositton.
        if (resultCode==662){
            String trainingApplyStatus=data.getStringExtra("trainingApplyStatus");
            dataList.get(clickPositton).setTrainingApplyStatus(trainingApplyStatus);
        }
    }

    @Override
    protected boolean getPage(int percent) {
        if (!super.getPage(percent)) {
            return false;
        }
        connectToServer();
        return true;
    }


    private void connectToServer() {
        // The dialog opened here is closed by Utils.closeDialog in the response listener.
        Utils.showProgressDialog(this);
        VolleyManager.addToQueue(shareTipsRequest(getCurPage()));
    }


    private void wrapLvData() {

        // A null or empty response list changes nothing, so the rows already on screen stay.
        if (mInfo == null) {
            return;
        }
        if (mInfo.size() == 0) {
            return;
        }
        // A request for page 0 replaces dataList and any other page appends. For example, page 0
        // with 15 entries leaves 15, and page 1 with 15 more makes 30.
        if (getCurPage()<=0){
            dataList.clear();
            dataList.addAll(mInfo);
        }else {
            dataList.addAll(mInfo);
        }
        // One SkillAndTrainAdapter is built over dataList and then notified, so the list keeps its
        // scroll position.
        if (skillAndTrainAdapter == null) {
            skillAndTrainAdapter = new SkillAndTrainAdapter(dataList,this);
            prlv.setAdapter(skillAndTrainAdapter);
        } else {
            skillAndTrainAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 获取技巧展示列表
     */
    public ZbmmHttpJsonRequest shareTipsRequest(int percent) {

      // Percent 0 drops the stored pageTime, so the request goes out without a page time.
      if (percent==0){
          pageTime=null;
      }
        SkillAndTrainsRequest request = new SkillAndTrainsRequest(new Response.Listener<SkillAndTrainsResponse>() {
            @Override
            public void onResponse(SkillAndTrainsResponse response) {
                pageTime = response.getData().getPageTime();
                if (prlv != null){
                    prlv.onRefreshComplete();
                }
                SkillAndTrainsData data = response.getData();
                mInfo = data.getInfo();
                // Integer.parseInt throws NumberFormatException if the server's currentpage is not
                // a numeric string.
                currentpage = Integer.parseInt(data.getCurrentpage());
                wrapLvData();
                Utils.closeDialog();
            }
        }, new CommonErrorCallback(this));

        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setCurrentnum(15);
        request.setCurrentpage(percent);
        // pageTime is attached only when one is stored.
        if (pageTime != null) {
            request.setPageTime(pageTime);
        }
        request.setType("2");
        // ssid and userId are added only for a logged-in user; anonymous requests go out without
        // them.
        if (getZbmmApplication().isLogin()) {
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        }
        return request;
    }


}
