/*
 * Shows one training's details and the people signed up for it, and lets the user sign up, cancel
 * a sign-up or share it. onCreate builds a header inside a pull-to-refresh list, reports a read
 * and asks for the details. The details reply stores `data` and calls initTrainData, which fills
 * the header, binds the adapter and loads the first page of sign-ups. Later loads (pull-up, "look
 * all", sign-up and cancel) all work on the shared `signUpedData` list and paging fields. finish
 * hands the current apply status back to the caller.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.TrainUserAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.ImageGetting;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.request.CustomerskillshareDetiealsRequest;
import com.sun.zhaobingmm.network.request.ReadCustomerSkillSharRequest;
import com.sun.zhaobingmm.network.request.TrainingSignUpRequest;
import com.sun.zhaobingmm.network.request.TrainningUserRequest;
import com.sun.zhaobingmm.network.response.CustomerskillshareDetialsResponse;
import com.sun.zhaobingmm.network.response.TrainingSignUpResponse;
import com.sun.zhaobingmm.network.response.TrainningUserResponse;
import com.sun.zhaobingmm.util.ToastUtil;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 实训详情
 */
public class TrainingDetialsActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Null until the details reply reaches initTrainData; the "look all" reply replaces it with a
     * new adapter over the same list.
     */
    private TrainUserAdapter adapter;

    protected TextView skillDetialTitle;
    protected TextView skillDetialActivityTime;
    protected TextView skillDetialActivityPosition;
    protected TextView skillDetialActivityNumber;
    protected TextView skillDetialActivityCompany;
    protected TextView skillDetialLookAll;
    protected TextView signUpCount;
    protected TextView skillDetialVipLevel;
    protected TextView skillDetialSignUp;
    protected ImageView titleImage;
    protected PullToRefreshListView listView;//整个list的总代表

    LinearLayout llSignUp;
    protected TextView jr1Name, jr2Name, jr3Name;

    /**
     * Paging state copied from each sign-up list reply and sent back with the next request; all
     * three start empty or zero, so the first request sends empty strings and page 0.
     */
    private String pageTime;
    private String totalnum;
    private int starPager =0;
    /**
     * Loaded training details; stays null until the details reply, and its apply status is
     * rewritten after a sign-up or cancel so that finish can return it.
     */
    private CustomerskillshareDetialsResponse.DataInfo data;
    protected TextView skillDescribe;
    /**
     * The one list behind every adapter this screen creates; the adapters read it, so it is
     * cleared or appended in place.
     */
    private List<TrainningUserResponse.TrainningUser.TrainningUserDetials> signUpedData = new ArrayList<>();
    /**
     * Both come from the launching intent's extras ("source" and "trainId"); `id` is only used for
     * the details and read-count requests.
     */
    private String source = null;
    private String id = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_detials);
        llSignUp = (LinearLayout) findViewById(R.id.ll_sign_up);
        skillDetialSignUp = (TextView) findViewById(R.id.tv_skill_detial_sign_up);
        listView = (PullToRefreshListView) this.findViewById(R.id.signup_list);
        initPullToRefresh(listView);
        // Only pulling at the bottom is enabled, so onPullUpToRefresh is the handler that loads
        // more sign-ups.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        findViewById(R.id.tv_skill_detial_share).setOnClickListener(this);
        findViewById(R.id.tv_skill_detial_sign_up).setOnClickListener(this);

        source = getIntent().getStringExtra("source");
        id = getIntent().getStringExtra("trainId");

        //headView
        View view = getLayoutInflater().inflate(R.layout.head_view_train_dtials, null);
        // These views are looked up on the inflated header, not on the activity, because the
        // header is not part of the activity layout.
        titleImage = (ImageView) view.findViewById(R.id.iv_skill_detial);
        skillDetialTitle = (TextView) view.findViewById(R.id.tv_skill_detial_title);
        skillDetialActivityTime = (TextView) view.findViewById(R.id.tv_skill_detial_activity_time);
        skillDescribe = (TextView) view.findViewById(R.id.tv_skill_describe);
        skillDetialActivityNumber = (TextView) view.findViewById(R.id.tv_skill_detial_activity_number);
        skillDetialActivityPosition = (TextView) view.findViewById(R.id.tv_skill_detial_activity_position);
        skillDetialActivityCompany = (TextView) view.findViewById(R.id.tv_skill_detial_activity_company);

        signUpCount = (TextView) view.findViewById(R.id.tv_sign_up_count);
        skillDetialLookAll = (TextView) view.findViewById(R.id.tv_skill_detial_look_all);
        skillDetialVipLevel = (TextView) view.findViewById(R.id.tv_vip_level);
        jr1Name = (TextView) view.findViewById(R.id.jr1name);
        jr2Name = (TextView) view.findViewById(R.id.jr2name);
        jr3Name = (TextView) view.findViewById(R.id.jr3name);

        skillDetialLookAll.setOnClickListener(this);
        // The header is added here, before initTrainData sets any adapter, which ListView on older
        // Android versions requires.
        listView.getRefreshableView().addHeaderView(view);
        listView.getRefreshableView().setHeaderDividersEnabled(false);

        toolBar.setMainText("实训详情");

        // A "share" source shows "已报名" straight away; initTrainData later overwrites this if the
        // loaded apply status is "1" or "2".
        if(source.equals("share")){
            skillDetialSignUp.setText("已报名");
        }

        signUpedData = new ArrayList<>();

        // The read-count request is sent before the details request, and its reply is ignored.
        upLoadReadNum();
        // Details load asynchronously. data stays null until the reply arrives, and the share,
        // sign-up and look-all buttons and the pull-up check for that. A failed request leaves
        // the page unfilled, with no message.
        CustomerskillshareDetiealsRequest request = new CustomerskillshareDetiealsRequest(new Response.Listener<CustomerskillshareDetialsResponse>() {
            @Override
            public void onResponse(CustomerskillshareDetialsResponse response) {
                if(response != null) {
                    data = response.data;
                    initTrainData();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());

        // The details are asked for by the intent's "trainId", while every later request uses the
        // id returned in `data`.
        request.setId(id);

        VolleyManager.addToQueue(request);

    }

    /**
     * Called only from the details reply, so `data` is set here; it fills the header, then binds
     * the adapter and starts the first sign-up page load.
     */
    private void initTrainData(){
        ImageLoader.getInstance().displayImage(data.coverImgPath,titleImage);

        /*报名人数初始化*/
        signUpCount.setText("0");

        skillDetialTitle.setText(data.skillTitle);

        if (data.shareContent != null) {
            // ImageGetting lets images inside the HTML description load into this TextView; a null
            // description leaves the layout's text.
            skillDescribe.setText(Html.fromHtml(data.shareContent, new ImageGetting(skillDescribe),null));
        }
        skillDetialActivityCompany.setText(data.trainingTeacher);
        skillDetialActivityTime.setText(data.trainingTime);
        skillDetialActivityPosition.setText(data.trainingLocation);
        // For example, min "5" and max "20" display as "5 - 20人".
        skillDetialActivityNumber.setText(data.trainingMinPeople+" - "+data.trainingMaxPeople+"人");
        if (TextUtils.isEmpty(data.jr1Name)) {
            // INVISIBLE rather than GONE, so an empty name still keeps its slot in the row.
            jr1Name.setVisibility(View.INVISIBLE);
        } else {
            jr1Name.setVisibility(View.VISIBLE);
            jr1Name.setText(data.jr1Name);
        }
        if (TextUtils.isEmpty(data.jr2Name)) {
            jr2Name.setVisibility(View.INVISIBLE);
        } else {
            jr2Name.setVisibility(View.VISIBLE);
            jr2Name.setText(data.jr2Name);
        }
        if (TextUtils.isEmpty(data.jr3Name)) {
            jr3Name.setVisibility(View.INVISIBLE);
        } else {
            jr3Name.setVisibility(View.VISIBLE);
            jr3Name.setText(data.jr3Name);
        }

        /*会员等级*/
        if (data.trainingLimit.equals("0")) {
            skillDetialVipLevel.setText("免费");
        } else if (data.trainingLimit.equals("1")) {
            if(Integer.parseInt(data.trainingMinVipLevel) > 0){
                skillDetialVipLevel.setText(String.format(getString(R.string.tag_VIP_level),Integer.parseInt(data.trainingMinVipLevel))+"~"+String.format(getString(R.string.tag_VIP_level),Integer.parseInt(data.trainingMaxVipLevel)));
            }else{
                skillDetialVipLevel.setText("免费");
            }
        }else{
            if(Integer.parseInt(data.trainingMinVipLevel) == 2){
                skillDetialVipLevel.setText("线下收费");
            }
        }

        // Apply status "1" means already signed up, so the button offers cancelling; "2" offers
        // signing up; any other value keeps the current text.
        if(data.trainingApplyStatus.equals("1")){
            skillDetialSignUp.setText("取消报名");
        }else if(data.trainingApplyStatus.equals("2")){
            skillDetialSignUp.setText("我要报名");
        }
        adapter = new TrainUserAdapter(this, signUpedData);
        listView.setAdapter(adapter);

        loadSignUpData();

    }

    /**
     * Requests page `starPager` of up to 10 sign-ups (type "1") for `data.id`, passing back the
     * previous reply's pageTime and totalnum. The reply stores the new paging values, shows
     * totalnum as the count and appends the page to the shared list.
     */
    private void loadSignUpData(){
        //报名的人
        TrainningUserRequest request = new TrainningUserRequest(new Response.Listener<TrainningUserResponse>() {
            @Override
            public void onResponse(TrainningUserResponse response) {
                String pageTime = response.data.pageTime;
                String totalnum = response.data.totalnum;
                TrainningUserResponse.TrainningUser data = response.data;
                String currentpage = response.data.currentpage;
                TrainingDetialsActivity.this.pageTime = pageTime;
                TrainingDetialsActivity.this.totalnum = totalnum;
                // An empty current page becomes 0; "2" becomes 2, and that page number is what the
                // next pull-up sends.
                starPager = Integer.parseInt(TextUtils.isEmpty(currentpage)?"0":currentpage);
                signUpCount.setText(TrainingDetialsActivity.this.totalnum);
                List<TrainningUserResponse.TrainningUser.TrainningUserDetials> info = data.info;
                if(info != null){
                    if(info.size() > 0){
                        // Results are appended, so each pull-up grows the list. Only the "look
                        // all" handler and a sign-up clear it first.
                        signUpedData.addAll(info);
                    }
                }
                // The adapter is checked because this reply could in principle arrive before one
                // exists; in this file it is always created before the first call.
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }
            }
        }, new CommonErrorCallback(this));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setCurrentpage(starPager);
        request.setType("1");
        request.setId(data.id);
        request.setCurrentnum(10);
        request.setTotalnum(TextUtils.isEmpty(totalnum)?"":totalnum);
        request.setPageTime(!TextUtils.isEmpty(pageTime)?pageTime:"");
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());

        VolleyManager.addToQueue(request);

    }

    /**
     * Type "1" signs up and "2" cancels, as the click handler and the cancel dialog use them. On
     * success the sign-up list is reloaded from page 0 and the stored apply status and button text
     * are switched to match.
     */
    private void signUpRequest(final String type){
        TrainingSignUpRequest request = new TrainingSignUpRequest(new Response.Listener<TrainingSignUpResponse>() {
            @Override
            public void onResponse(TrainingSignUpResponse response) {
                Utils.closeDialog();
                // The sign-ups are loaded again from the first page.
                starPager = 0;
                signUpedData.clear();
                loadSignUpData();
                // Type "1" sets status "1" (button offers cancelling); any other type sets status
                // "2" (button offers signing up).
                if(type.equals("1")){
                    data.trainingApplyStatus = "1";
                    skillDetialSignUp.setText("取消报名");
                }else{
                    skillDetialSignUp.setText("我要报名");
                    data.trainingApplyStatus = "2";
                }

            }
        }, new CommonErrorCallback(this));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setType(type);
        request.setId(data.id);

        VolleyManager.addToQueue(request);
        // The progress dialog is shown after queueing; Volley delivers the reply later on the main
        // thread, so the closeDialog in the reply runs after this show.
        Utils.showProgressDialog(this);
    }

    /**
     * Asks for confirmation before cancelling. The positive button, labelled "取消", only closes the
     * dialog. The negative button, labelled "确认", closes it and sends the cancel request. The
     * message warns that after cancelling the user cannot sign up for this training again.
     */
    private void showCancleSignUp(){
        final AlertDialog dialog = new AlertDialog(this);
        dialog.setMessage("您确认取消报名吗？(取消后不可再次报名该实训哦)");

        dialog.setPositiveButtonClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setNegativeButtonClickListener("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                signUpRequest("2");
            }
        }).show();
    }

    @Override
    public void finish() {
        // The local Intent is also named `data`, so the loaded details are reached as `this.data`
        // here.
        Intent data = new Intent();
        if(this.data != null && this.data.trainingApplyStatus != null){
            data.putExtra("trainingApplyStatus", this.data.trainingApplyStatus);
        }else{
            data.putExtra("trainingApplyStatus", "");
        }
        // The caller receives result code 662 with "trainingApplyStatus" holding "1", "2" or an
        // empty string when the details never loaded.
        setResult(662,data);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tv_skill_detial_share:
                // Sharing uses the loaded title, cover image and id, so a tap before the details
                // arrive is ignored.
                if(data == null){
                    return;
                }
                // The share SDK is initialised on each share tap, just before the share UI is
                // built.
                MobSDK.init(this);
                OnekeyShare oks = new OnekeyShare();
                 //关闭sso授权
                oks.disableSSOWhenAuthorize();
                 // title标题
                oks.setTitle("招兵买马实训分享");
                 // text是分享文本
                oks.setText(data.skillTitle);
                 // imageUrl是图片的网络路径
                oks.setImageUrl(data.coverImgPath);
                // Both the title link and the page link point to the same share page, with the
                // training id appended.
                oks.setTitleUrl("http://share.example:8080/Backstage_mgr/zbmm/share/trainingInfoShare?id="+data.id);
                oks.setUrl("http://share.example:8080/Backstage_mgr/zbmm/share/trainingInfoShare?id="+data.id);
                 // 启动分享GUI
                oks.show(this);
                break;
            case R.id.tv_skill_detial_sign_up:
                // Signing up needs the loaded details, so it does nothing before they arrive.
                if(data == null){
                    return;
                }
                // Status "1" means sign-up has not started and "3" means it has ended; only "2"
                // goes on, and any other value does nothing.
                if(data.trainingStatus.equals("1")){
                    Utils.makeToastAndShow(getApplicationContext(),"该实训未开始报名");
                    return;
                }
                if(data.trainingStatus.equals("3")){
                    Utils.makeToastAndShow(getApplicationContext(),"该实训报名已结束");
                    return;
                }
                if (data.trainingStatus.equals("2")) {
                    // Without a VIP limit the stored apply status decides: "2" sends a sign-up and
                    // "1" asks to confirm cancelling.
                    if ("0".equals(data.trainingLimit)) {
                        //不限vip等级
                        if ("2".equals(data.trainingApplyStatus)) {
                            signUpRequest("1");
                        } else if ("1".equals(data.trainingApplyStatus)) {
                            showCancleSignUp();
                        }
                    } else {
                        //如果限制会员等级
                        if (Integer.parseInt(getZbmmApplication().getUserInfo().getVipLevel()) >= Integer.parseInt(data.trainingMinVipLevel)) {
                            if (getZbmmApplication().getCustomerType().equals("1")) {
                                if ("2".equals(data.trainingApplyStatus)) {
                                    signUpRequest("1");
                                } else if ("1".equals(data.trainingApplyStatus)) {
                                    showCancleSignUp();
                                }
                            }
                        } else {
                            ToastUtil.show(this, "您不是Vip" + data.trainingMinVipLevel + "会员，赶紧去升级会员吧");
                        }
                    }
                }
                break;
            case R.id.tv_skill_detial_look_all:
                // The list is asked for by the loaded training's id.
                if(data == null){
                    return;
                }
                TrainningUserRequest request = new TrainningUserRequest(new Response.Listener<TrainningUserResponse>() {
                    @Override
                    public void onResponse(TrainningUserResponse response) {

                        String pageTime = response.data.pageTime;
                        String totalnum = response.data.totalnum;
                        // This local `data` is the list reply and shadows the details field inside
                        // this listener.
                        final TrainningUserResponse.TrainningUser data = response.data;
                        TrainingDetialsActivity.this.pageTime = pageTime;
                        TrainingDetialsActivity.this.totalnum = totalnum;
                        // An empty totalnum clears the count instead of showing "0".
                        signUpCount.setText(TextUtils.isEmpty(TrainingDetialsActivity.this.totalnum)?"":TrainingDetialsActivity.this.totalnum);
                        List<TrainningUserResponse.TrainningUser.TrainningUserDetials> info = data.info;
                        // This replaces the list instead of appending: up to 100 entries from the
                        // first page. A new adapter is bound, so later pull-up loads notify this
                        // adapter.
                        signUpedData.clear();
                        if(info != null){
                            signUpedData.addAll(info);
                        }
                        // A fresh adapter is bound over the same list, replacing the one from
                        // initTrainData.
                        adapter = new TrainUserAdapter(TrainingDetialsActivity.this, signUpedData);
                        listView.setAdapter(adapter);
                    }
                }, new CommonErrorCallback(this));
                request.setCustomerType(getZbmmApplication().getCustomerType());
                // Always asks for page 0 with up to 100 entries, but still passes the stored
                // pageTime and totalnum; `starPager` is left unchanged.
                request.setCurrentpage(0);
                request.setType("1");
                request.setPageTime(TextUtils.isEmpty(pageTime)?"":pageTime);
                request.setId(data.id);
                request.setCurrentnum(100);
                request.setTotalnum(!TextUtils.isEmpty(totalnum)?totalnum:"");
                request.setUserId(getZbmmApplication().getUserInfo().getUserId());
                request.setSsid(getZbmmApplication().getUserInfo().getSsid());

                VolleyManager.addToQueue(request);
                break;

        }
    }

    /**
     * 阅读量
     */
    private void upLoadReadNum(){
        // Reports that this training was read. Logged-in users send their user id and others send
        // pass "n". The id is only set when the intent supplied one, and the reply is ignored.
        ReadCustomerSkillSharRequest request = new ReadCustomerSkillSharRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {

            }
        }, new CommonErrorCallback(this));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        if(getZbmmApplication().isLogin()){
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        }else{
            request.setPass("n");
        }
        if(id != null){
            request.setId(id);
        }
        VolleyManager.addToQueue(request);
    }

    /**
     * Runs for pulls at the bottom of the list, since that is the only pull mode enabled in
     * onCreate; each pull requests the next page of sign-ups.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // loadSignUpData reads data.id, so a pull before the details arrive loads nothing.
        if(data != null){
            loadSignUpData();
        }
    }

}
