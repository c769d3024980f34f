/*
 * Shows the promoter screen: the user's invite code, buttons for a QR page and a poster web page,
 * and a list of promoted records fetched once with SpreadRequest. onCreate wires the buttons,
 * fills in the code from stored preferences and queues the request. Its listener stores the
 * returned list and page state, then builds the adapter in InitData. rightTextClick opens a share
 * panel through OnekeyShare.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mob.MobSDK;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.SpreadAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.request.SpreadRequest;
import com.sun.zhaobingmm.network.response.SpreadResponse;
import com.sun.zhaobingmm.util.PreferencesService;

import java.util.List;

public class MyPromoterActivity extends BaseActivity {


    private PullToRefreshListView listView;
    /**
     * Paging state starts as no page time and page 0, and is copied from a response only when that
     * response carries both values.
     */
    private String pageTime = null;
    private int currentpage = 0;
    /**
     * Replaced whenever a response contains an info list; it stays null until then.
     */
    private List<SpreadResponse.Data.InfoData> datas;
    private TextView promoterCodeContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_promoter);
        listView = findViewById(R.id.my_promoter_listView);
        promoterCodeContent = findViewById(R.id.promoter_code_content);
        findViewById(R.id.promoter_qr).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, PromoterQrActivity.class);
            startActivity(intent);
        });

        findViewById(R.id.promoter_haibao).setOnClickListener(v -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            // The poster page opens in WebViewActivity, with the customer type and the user's
            // phone passed as the invite code in the query string.
            intent.putExtra("webLink","http://register.promoter.example/#/pages/poster?customerType=" + getZbmmApplication().getUserInfo().getCustomerType() + "&inviteCode=" + getZbmmApplication().getUserInfo().getPhone());
            intent.putExtra("title","海报");
            startActivity(intent);
        });
        // The promoter code shown is the phone number stored under the "phone" preference.
        promoterCodeContent.setText(PreferencesService.getInstance(getApplicationContext()).getPreferences("phone"));
        toolBar.setBackgroundColor(getResources().getColor(R.color.common_title_sub_color));
        SpreadRequest request = new SpreadRequest(response -> {
            if (response.data != null && response.data.info != null) {
                // Page state changes only when both fields are present; currentpage arrives as a
                // string and is parsed, so a non-numeric value throws here.
                if (response.data.pageTime != null && response.data.currentpage != null) {
                    currentpage = Integer.parseInt(response.data.currentpage);
                    pageTime = response.data.pageTime;
                }
                datas = response.data.info;
            }
            // Runs even when data or info is missing, so the adapter is built over whatever datas
            // already holds.
            InitData();
        }, new CommonErrorCallback(this));
        // The listener has not run yet when this executes, so on this first request pageTime is
        // still null and no page time is set.
        if (pageTime != null) {
            request.setPageTime(pageTime);
        }
        request.setCurrentpage(currentpage);
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCurrentnum(15);
        request.setCustomerType(getZbmmApplication().getCustomerType());
        VolleyManager.addToQueue(request);
    }

    private void InitData() {
        // A new adapter is created on every call instead of updating an existing one.
        listView.setAdapter(new SpreadAdapter(this, datas, R.layout.lv_my_promoter));
    }


    @Override
    public void rightTextClick() {
        // The share SDK is initialised each time the right toolbar text is tapped, before the
        // share panel is built.
        MobSDK.init(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("招兵买马");
        // text是分享文本
        oks.setText("zhao兼职，上招兵买马");
        // imageUrl是图片的网络路径
        oks.setImageUrl("http://p15.qhimg.com/t01125a33f5c8aae902.png");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://ht.promoter.example:8080/Backstage_mgr/workShare/share.html");
        // url是分享链接
        oks.setUrl("http://ht.promoter.example:8080/Backstage_mgr/workShare/share.html");
        // 启动分享GUI
        oks.show(this);
    }


}
