/*
 * Shows one job posting and lets the user act on it: collect or uncollect it, sign up, cancel the
 * sign-up, send a resume, open the company page, chat with the kefu contact or share the posting.
 * onCreate reads the job id, may show a tip dialog, binds the views in initView and calls
 * requestData(false). The reply is stored in mInfo and drawn by fillData. Every action request
 * reads its ids from mInfo and, on success, relabels a button. The collect and sign-up actions
 * also call requestData(true), which refreshes mInfo without redrawing, so the next request sends
 * the new ids. Each button's current label decides which request a click sends.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.Response;
import com.mob.MobSDK;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.model.CustomJobDetailInfo;
import com.sun.zhaobingmm.network.request.ApplyAndCancelRequest;
import com.sun.zhaobingmm.network.request.CollectJobRequest;
import com.sun.zhaobingmm.network.request.OnlineTalkRequest;
import com.sun.zhaobingmm.network.request.QueryJobDetailRequest;
import com.sun.zhaobingmm.network.request.UnCollectJobRequest;
import com.sun.zhaobingmm.network.response.ApplyAndCancelResponse;
import com.sun.zhaobingmm.network.response.CollectJobResponse;
import com.sun.zhaobingmm.network.response.QueryJobDetailResponse;
import com.sun.zhaobingmm.util.SharedPreferencesUtil;
import com.sun.zhaobingmm.util.ToastUtil;
import com.sun.zhaobingmm.view.InformationTipDialog1;
import com.sun.zhaobingmm.widget.MyLinearLayout;

/**
 * Activity that is its own click listener for the share, company, collect, sign-up and
 * apply-and-send buttons; onClick tells them apart by view id.
 */
public class CustomJobDeailActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout mDimensionLayout;
    private TextView mCompanyDetail;
    private TextView mCollectBtn;
    private TextView mApplySend;
    /**
     * Last detail data from a successful query, or null until the first reply arrives; the action
     * requests and the company click read their ids from it.
     */
    private CustomJobDetailInfo mInfo;
    /**
     * Job id taken from the "id" intent extra and sent as the id of every detail query.
     */
    private String mJobId;
    private LinearLayout mRecruitmentLayout;
    private LinearLayout mApplyLayout;
    /**
     * Custom layout that initView wires to mScrollview and mResponsibility1.
     */
    private MyLinearLayout mMyLinearLayout;
    private ScrollView mScrollview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_job_detail);
        findViewById(R.id.share_btn).setVisibility(View.VISIBLE);
        findViewById(R.id.share_btn).setOnClickListener(this);
        // getStringExtra returns null when the extra is absent, and the query is then sent with a
        // null id.
        mJobId = getIntent().getStringExtra("id");
        // The dialog is skipped only when the stored value is exactly "false"; a missing value
        // still shows it.
        if(!"false".equals(SharedPreferencesUtil.getFromFile(this, "show_tip_dialog"))) {
            showDialog();
        }
        // Views must be bound before requestData, because the reply handler writes into them
        // through fillData.
        initView();
        requestData(false);
    }

    /**
     * Queries the job detail for mJobId with the current user's id, ssid and customer type, and
     * app "2". With refresh false the reply is stored and drawn; with refresh true it only
     * replaces mInfo, so labels set by an action handler are left as they are.
     */
    private void requestData(final boolean refresh) {
        QueryJobDetailRequest request = new QueryJobDetailRequest(new Response.Listener<QueryJobDetailResponse>() {

            @Override
            public void onResponse(QueryJobDetailResponse response) {
                // Status "0" counts as success and every other status shows the server message as
                // a toast; transport errors go to CommonErrorCallback instead.
                if ("0".equals(response.getStatus())) {
                    mInfo = response.getData();
                    // A successful reply with null data leaves the screen empty, but mInfo is
                    // still overwritten with null.
                    if(mInfo != null && !refresh) {
                        fillData(mInfo);
                    }
                } else {
                    ToastUtil.show(CustomJobDeailActivity.this, response.getMsg());
                }
            }
        }, new CommonErrorCallback(this));
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        request.setApp("2");
        request.setId(mJobId);
        VolleyManager.addToQueue(request);
    }

    private void showDialog() {
        // The tip dialog is pinned near the top of the screen instead of the default centre.
        InformationTipDialog1 dialog = new InformationTipDialog1(this);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With TOP gravity, y is the offset from the top edge, so the dialog sits 300 pixels down.
        params.y = 300;
        window.setAttributes(params);
        dialog.show();
    }

    /**
     * Contact button; fillData gives it the click handler that starts a chat, so it does nothing
     * before the detail loads.
     */
    private TextView kefuImage;
    private EditText mPositionTempation;
    private EditText mResponsibility;
    private EditText mResponsibility1;

    private TextView mCompanyName;
    private TextView mPageView;
    private TextView mJobName;
    private TextView mSalary;
    private TextView mRecruitTime;
    private TextView mJobType;
    private TextView mEducationBg;
    private TextView mHeadTitle;
    private TextView mAppliedJob;
    private LinearLayout mBottomView;

    /**
     * Binds every view once, makes the three text fields read-only, attaches the click listener
     * and picks the bottom bar for the user's customer type. The company button gets its listener
     * later, in fillData.
     */
    private void initView() {
        kefuImage = (TextView) findViewById(R.id.activity_custom_job_detail_kefu);
        mMyLinearLayout = (MyLinearLayout) findViewById(R.id.myLinearLayout);
        mScrollview = (ScrollView) findViewById(R.id.scrollview);
        mCompanyDetail = (TextView) findViewById(R.id.company_detail);
        mCompanyName = (TextView) findViewById(R.id.company_name);
        mPageView = (TextView) findViewById(R.id.page_view);
        mJobName = (TextView) findViewById(R.id.job_name);
        mSalary = (TextView) findViewById(R.id.month_pay);
        mRecruitTime = (TextView) findViewById(R.id.recruit_time);
        mJobType = (TextView) findViewById(R.id.job_type);
        mEducationBg = (TextView) findViewById(R.id.education_require);
        mPositionTempation = (EditText) findViewById(R.id.position_temptation);
        mResponsibility = (EditText) findViewById(R.id.postion_responsibility);
        mResponsibility1 = (EditText) findViewById(R.id.postion_responsibility1);
        mHeadTitle = (TextView) findViewById(R.id.head_title);
        mDimensionLayout = (LinearLayout) findViewById(R.id.dimension_layout);
        mCollectBtn = (TextView) findViewById(R.id.collected_job);
        mApplySend = (TextView) findViewById(R.id.applied_and_send);
        mAppliedJob = (TextView) findViewById(R.id.applied_job);
        mBottomView = (LinearLayout) findViewById(R.id.bottom_view);
        mRecruitmentLayout = (LinearLayout) findViewById(R.id.recruitment_layout);
        mApplyLayout = (LinearLayout) findViewById(R.id.apply_layout);
        // Turning off both enabled and focusable keeps these EditTexts display-only, so the
        // keyboard never opens over the posting.
        mPositionTempation.setEnabled(false);
        mPositionTempation.setFocusable(false);
        mResponsibility.setEnabled(false);
        mResponsibility.setFocusable(false);
        mResponsibility1.setEnabled(false);
        mResponsibility1.setFocusable(false);
        mCollectBtn.setOnClickListener(this);
        mApplySend.setOnClickListener(this);
        mAppliedJob.setOnClickListener(this);
        // For customer type "2" the bottom bar and the recruitment block are hidden and the apply
        // block is shown; other types keep the layout's defaults.
        if("2".equals(getZbmmApplication().getUserInfo().getCustomerType())) {
         mBottomView.setVisibility(View.GONE);
            mApplyLayout.setVisibility(View.VISIBLE);
            mRecruitmentLayout.setVisibility(View.GONE);
        }
        // The custom layout is handed the scroll view and the long responsibility field it works
        // with.
        mMyLinearLayout.setParentScrollview(mScrollview);
        mMyLinearLayout.setEditeText(mResponsibility1);
    }

    /**
     * Builds up to three dimension rows, one for each non-empty Jr1/Jr2/Jr3 id, then fills the
     * header, the job fields, the enticements, the intro, the collect button and the sign-up
     * buttons. The info object is also captured by the contact-button handler, so a chat started
     * later uses the ids from this call.
     */
    private void fillData(final CustomJobDetailInfo info) {
        // One LayoutParams object is shared by all three rows; each row fills the width and wraps
        // its height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Old rows are cleared first, so a second call replaces the rows instead of appending
        // duplicates.
        mDimensionLayout.removeAllViews();
        if(!TextUtils.isEmpty(info.getJr1Id())) {
            // Inflating with a null parent ignores the item's root layout params, which is why
            // params are set on the row by hand.
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_dimension_item, null);
            v.setLayoutParams(params);
            TextView dimensionName = (TextView) v.findViewById(R.id.dimension_name);
            TextView practiceNum = (TextView) v.findViewById(R.id.practice_num);
            TextView trainTime = (TextView) v.findViewById(R.id.train_time);
            TextView finishLabel = (TextView) v.findViewById(R.id.finish_label);
            dimensionName.setText(info.getJr1Name());

            // A null finished count is shown and compared as "0", here and in slots 2 and 3.
            String finishJr1SjNum;
            if(info.getFinishJr1SjNum() == null) {
                finishJr1SjNum = "0";
            } else{
                finishJr1SjNum = info.getFinishJr1SjNum();
            }
            String jr1PxNum;
            if(info.getFinishJr1PxNum() == null) {
                jr1PxNum = "0";
            } else{
                jr1PxNum = info.getFinishJr1PxNum();
            }

            // Customer type "2" sees only the finished counts and always gets the green icon.
            // Other types see "finished/required" and get the yellow icon only when either count
            // is short.
            if ("2".equals(getZbmmApplication().getUserInfo().getCustomerType())) {
                practiceNum.setText(finishJr1SjNum);
                trainTime.setText(jr1PxNum);
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // to its minimum size first; without bounds the icon would not appear.
                Drawable drawable = getResources().getDrawable(R.drawable.green_right_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                finishLabel.setCompoundDrawables(null, null, drawable, null);
            } else {
                practiceNum.setText(finishJr1SjNum+"/" + info.getJr1SjNum());
                trainTime.setText(jr1PxNum+"/" + info.getJr1PxNum());
                // Example: required practice "5" and finished "3" gives 5 > 3, so the yellow icon
                // is set. With finished "5/5" and training "2/2" no icon is set and the label
                // keeps its layout default. Both required counts are parsed as ints, so they must
                // be decimal strings.
                if(Integer.parseInt(info.getJr1SjNum()) > Integer.parseInt(finishJr1SjNum) || Integer.parseInt(jr1PxNum) < Integer.parseInt(info.getJr1PxNum())) {
                    Drawable drawable = getResources().getDrawable(R.drawable.yellow_false_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    finishLabel.setCompoundDrawables(null, null, drawable, null);
                }
            }
            // Rows are added in slot order, so the screen lists slot 1 before slots 2 and 3.
            mDimensionLayout.addView(v);
        }
        // Slot 2 repeats slot 1 with the Jr2 fields.
        if(!TextUtils.isEmpty(info.getJr2Id())) {
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_dimension_item, null);
            v.setLayoutParams(params);
            TextView dimensionName = (TextView) v.findViewById(R.id.dimension_name);
            TextView practiceNum = (TextView) v.findViewById(R.id.practice_num);
            TextView trainTime = (TextView) v.findViewById(R.id.train_time);
            TextView finishLabel = (TextView) v.findViewById(R.id.finish_label);
            dimensionName.setText(info.getJr2Name());
            String finishJr2SjNum = info.getFinishJr2SjNum() == null ? "0" : info.getFinishJr2SjNum();
            String jr2PxNum = info.getFinishJr2PxNum() == null ? "0" : info.getFinishJr2PxNum();
            if ("2".equals(getZbmmApplication().getUserInfo().getCustomerType())) {
                practiceNum.setText(finishJr2SjNum);
                trainTime.setText(jr2PxNum);
                Drawable drawable = getResources().getDrawable(R.drawable.green_right_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                finishLabel.setCompoundDrawables(null, null, drawable, null);
            } else {
                practiceNum.setText(finishJr2SjNum + "/" + info.getJr2SjNum());
                trainTime.setText(jr2PxNum + "/" + info.getJr2PxNum());
                // Same rule as slot 1.
                if(Integer.parseInt(info.getJr2SjNum()) > Integer.parseInt(finishJr2SjNum) || Integer.parseInt(jr2PxNum) < Integer.parseInt(info.getJr2PxNum())) {
                    Drawable drawable = getResources().getDrawable(R.drawable.yellow_false_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    finishLabel.setCompoundDrawables(null, null, drawable, null);
                }
            }
            mDimensionLayout.addView(v);
        }
        // Slot 3 repeats slot 1 with the Jr3 fields.
        if(!TextUtils.isEmpty(info.getJr3Id())) {
            View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_dimension_item, null);
            v.setLayoutParams(params);
            TextView dimensionName = (TextView) v.findViewById(R.id.dimension_name);
            TextView practiceNum = (TextView) v.findViewById(R.id.practice_num);
            TextView trainTime = (TextView) v.findViewById(R.id.train_time);
            TextView finishLabel = (TextView) v.findViewById(R.id.finish_label);
            dimensionName.setText(info.getJr3Name());
            String finishJr3SjNum = info.getFinishJr3SjNum() == null ? "0" : info.getFinishJr3SjNum();
            String jr3PxNum = info.getFinishJr3PxNum() == null ? "0" : info.getFinishJr3PxNum();
            if ("2".equals(getZbmmApplication().getUserInfo().getCustomerType())) {
                practiceNum.setText(finishJr3SjNum);
                trainTime.setText(jr3PxNum);
                Drawable drawable = getResources().getDrawable(R.drawable.green_right_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                finishLabel.setCompoundDrawables(null, null, drawable, null);
            } else {
                practiceNum.setText(finishJr3SjNum + "/" + info.getJr3SjNum());
                trainTime.setText(jr3PxNum + "/" + info.getJr3PxNum());
                if(Integer.parseInt(info.getJr3SjNum()) > Integer.parseInt(finishJr3SjNum) || Integer.parseInt(jr3PxNum) < Integer.parseInt(info.getJr3PxNum())) {
                    Drawable drawable = getResources().getDrawable(R.drawable.yellow_false_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    finishLabel.setCompoundDrawables(null, null, drawable, null);
                }
            }
            mDimensionLayout.addView(v);
        }
        // The company button is only wired once data has arrived, although onClick also copes with
        // a null mInfo.
        mCompanyDetail.setOnClickListener(CustomJobDeailActivity.this);
        // The job name fills both the header title and the job-name field.
        mHeadTitle.setText(info.getJname());
        mCompanyName.setText( info.getCpName());
        // The page-view count is inserted into the page_view string resource through
        // String.format.
        mPageView.setText( String.format(getResources().getString(R.string.page_view), info.getPageView()));
        mJobName.setText(info.getJname());
        // The date range is shown as "start到end", where 到 means "to"; null dates are printed as
        // the text "null".
        mRecruitTime.setText(info.getRecruitStartDate() + "到" + info.getRecruitEndDate());
        mSalary.setText(info.getSalaryRangeName());
        // Job type "1" shows 兼职 (part-time); any other value, null included, shows 全职 (full-time).
        if("1".equals(info.getJobType())) {
            mJobType.setText("兼职");
        } else {
            mJobType.setText("全职");
        }
        mEducationBg.setText(info.getEducationName());

        // Non-empty enticements are joined with single spaces, and empty ones are skipped.
        // Example: entice1 "A", entice3 "C" and the rest empty gives "A C ". The trailing space
        // appears because only entice5 is appended without one.
        StringBuffer stringBuffer = new StringBuffer();
        if(!TextUtils.isEmpty(info.getEntice1())) {
            stringBuffer.append(info.getEntice1());
            stringBuffer.append(" ");
        }
        if(!TextUtils.isEmpty(info.getEntice2())) {
            stringBuffer.append(info.getEntice2());
            stringBuffer.append(" ");
        }
        if(!TextUtils.isEmpty(info.getEntice3())) {
            stringBuffer.append(info.getEntice3());
            stringBuffer.append(" ");
        }
        if(!TextUtils.isEmpty(info.getEntice4())) {
            stringBuffer.append(info.getEntice4());
            stringBuffer.append(" ");
        }
        if(!TextUtils.isEmpty(info.getEntice5())) {
            stringBuffer.append(info.getEntice5());
        }
        mPositionTempation.setText(stringBuffer.toString());
        // The intro fills both responsibility fields; only mResponsibility1 is handed to the
        // custom layout.
        mResponsibility.setText(info.getIntro());
        mResponsibility1.setText(info.getIntro());
        // Collect status "1" labels the button 收藏 (collect) and any other status labels it 取消收藏
        // (cancel collect). onClick compares the label with exactly "收藏", so this text decides
        // whether a click sends the collect or the uncollect request.
        if("1".equals(info.getCollectStatus())) {
            mCollectBtn.setVisibility(View.VISIBLE);
            mCollectBtn.setText("收藏");
        } else {
            mCollectBtn.setVisibility(View.VISIBLE);
            mCollectBtn.setText( "取消收藏   ");
        }

        // Enroll status and person number choose one of two buttons. Status "1" with a number
        // other than "100" shows 报名 (sign up). Status "1" with "100" shows 报名并投递简历 (sign up and
        // send resume). Status "2" with a number other than "100" shows 取消报名 (cancel sign-up).
        // Status "2" with "100" shows 投递简历 (send resume). Any other status falls back to 报名.
        if("1".equals(info.getEnrollStatus()) && !"100".equals(info.getPersonNum())) {
            mAppliedJob.setText("报名");
            mAppliedJob.setVisibility(View.VISIBLE);
            mApplySend.setVisibility(View.GONE);
        } else if("1".equals(info.getEnrollStatus()) && "100".equals(info.getPersonNum())) {
            mAppliedJob.setVisibility(View.GONE);
            mApplySend.setText("报名并投递简历");
            mApplySend.setVisibility(View.VISIBLE);
        } else if("2".equals(info.getEnrollStatus()) && !"100".equals(info.getPersonNum())) {
            mApplySend.setVisibility(View.GONE);
            mAppliedJob.setVisibility(View.VISIBLE);
            mAppliedJob.setText("取消报名");
        } else if("2".equals(info.getEnrollStatus()) && "100".equals(info.getPersonNum())) {
            mApplySend.setText("投递简历");
            mApplySend.setVisibility(View.VISIBLE);
            mAppliedJob.setVisibility(View.GONE);
        } else {
            mAppliedJob.setText("报名");
            mAppliedJob.setVisibility(View.VISIBLE);
            mApplySend.setVisibility(View.GONE);
        }
        // Clicking the contact button asks the server for a chat partner, then opens
        // SingleChatActivity with that partner's name, id and head picture, plus the company id
        // and user id from this posting.
        kefuImage.setOnClickListener(view -> {
            OnlineTalkRequest request = new OnlineTalkRequest(response -> {
                    Intent chatIntent = new Intent(CustomJobDeailActivity.this, SingleChatActivity.class);
                    chatIntent.putExtra("conversationName", response.getData().getCustomerName());
                    chatIntent.putExtra("conversationId", response.getData().getId());
                    chatIntent.putExtra("Ext_Personal_HeadpicUrl", response.getData().getHeadPic());
                    chatIntent.putExtra("businessID", info.getCpid());
                    chatIntent.putExtra("queryUserId", info.getUid());
                    startActivity(chatIntent);
            }, new CommonErrorCallback(CustomJobDeailActivity.this));
            // The customer type here comes from the application object itself, while the ssid and
            // user id come from its user info.
            request.setCustomerType(getZbmmApplication().getCustomerType());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            VolleyManager.addToQueue(request);
        });
    }

    @Override
    public void onClick(View view) {
        // Each case is keyed on the view id; the collect and sign-up cases then branch on the
        // clicked view's current label.
        switch (view.getId()) {
            case R.id.company_detail:
                Intent intent = new Intent();
                intent.setClass(this, BusinessInfoActivity.class);
                // Without loaded data the company page still opens, just without the businessID
                // and userId extras.
                if(mInfo != null) {
                    intent.putExtra("businessID", mInfo.getCpid());
                    intent.putExtra("userId", mInfo.getUid());
                }
                 startActivity(intent);
                 break;
            // The collect label was set by fillData or by a collect reply, so the label shows
            // which state the user last saw.
            case R.id.collected_job:
                if ("收藏".equals(mCollectBtn.getText().toString())) {
                    collectRequest();
                } else {
                    unCollectRequest();
                }
                break;
            // The apply-and-send button always sends type "3", whichever of its two labels it
            // shows.
            case R.id.applied_and_send:
                sendRequest("3");
                break;
            case R.id.applied_job:
                // Sign-up and cancel are blocked when LoginActivity.isUserInfoComplete reports
                // false; the apply-and-send button has no such check.
                if(!LoginActivity.isUserInfoComplete(this)) {
                    return;
                }
                // Label 取消报名 sends a cancel (type "2"); any other label sends a sign-up (type
                // "1").
                if (((TextView)view).getText().toString().equals("取消报名")) {
                    sendRequest("2");
                } else {
                    sendRequest("1");
                }
                break;
            case R.id.share_btn:
                // MobSDK is initialised on every share click, before the OnekeyShare panel is
                // built.
                MobSDK.init(CustomJobDeailActivity.this);
                OnekeyShare overrShare = new OnekeyShare();
                // The share panel gets a fixed title, text, image and link, none of them taken
                // from this job.
                overrShare.disableSSOWhenAuthorize();
                overrShare.setTitle("招兵买马");
                overrShare.setText("zhao兼职，上招兵买马");
                overrShare.setImageUrl("http://p15.qhimg.com/t01125a33f5c8aae902.png");
                overrShare.setTitleUrl("http://share.example:8080/Backstage_mgr/workShare/share.html");
                overrShare.setUrl("http://share.example:8080/Backstage_mgr/workShare/share.html");
                overrShare.show(CustomJobDeailActivity.this);

                break;
        }

    }
    /**
     * The literals "1", "2" and "3" passed to sendRequest in onClick carry these same values.
     */
    private static final String APPLY = "1";
    private static final String CANCEL_APPLY = "2";
    private static final String SEND_RESUME = "3";

    /**
     * Sends a sign-up, cancel or resume request of the given type for the loaded job. The job id,
     * resume status and erid are read from mInfo, so the detail must have loaded before any button
     * is used. On success the sign-up button is relabelled and the data is refetched; the server
     * message is toasted in both cases.
     */
    private void sendRequest(final String type) {
        ApplyAndCancelRequest request = new ApplyAndCancelRequest(new Response.Listener<ApplyAndCancelResponse>() {

            @Override
            public void onResponse(ApplyAndCancelResponse response) {
                if ("0".equals(response.getStatus())) {
                    // The data is reloaded without redrawing, so later requests use the updated
                    // erid.
                    if(type.equals(CANCEL_APPLY)) {
                        // After a cancel the button shows 报名 again; after a type "1" or "3"
                        // request it shows 取消报名. For type "3" the sign-up button may be hidden, so
                        // the new text might not be seen.
                        mAppliedJob.setText("报名");
                    } else {
                        mAppliedJob.setText("取消报名");
                    }
                    requestData(true);
                }
                // The toast runs for every reply, so a failure shows the server's reason and
                // changes no label.
                ToastUtil.show(CustomJobDeailActivity.this, response.getMsg());
            }
        }, new CommonErrorCallback(this));
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        request.setApp("2");
        request.setStuType(type);
        // The job is identified by the loaded detail's id instead of mJobId; erid goes in the
        // request's id field.
        request.setJid(mInfo.getId());
        request.setResumeStatus(mInfo.getResumeStatus());
        request.setId(mInfo.getErid());
        VolleyManager.addToQueue(request);
    }

    /**
     * Collects the loaded job for the current user with source "1". On success the button takes
     * the uncollected string and the data is refetched, so mInfo holds the collection record's
     * clid that unCollectRequest will send.
     */
    private void collectRequest() {
        CollectJobRequest request = new CollectJobRequest(new Response.Listener<CollectJobResponse>() {

            @Override
            public void onResponse(CollectJobResponse response) {
                if ("0".equals(response.getStatus())) {

                    mCollectBtn.setText(getResources().getString(R.string.uncollected));
                    requestData(true);
                }
                ToastUtil.show(CustomJobDeailActivity.this, response.getMsg());
            }
        }, new CommonErrorCallback(this));
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        request.setApp("2");
        request.setJid(mInfo.getId());
        request.setUid(getZbmmApplication().getUserInfo().getUserId());
        request.setSource("1");
        VolleyManager.addToQueue(request);
    }

    /**
     * Removes the collection whose clid is in mInfo and, on success, sets the button to the
     * collected string. No refetch follows, so mInfo keeps its last clid until the next collect
     * refreshes it.
     */
    private void unCollectRequest() {
        UnCollectJobRequest request = new UnCollectJobRequest(new Response.Listener<CollectJobResponse>() {

            @Override
            public void onResponse(CollectJobResponse response) {
                if ("0".equals(response.getStatus())) {
                    mCollectBtn.setText(getResources().getString(R.string.collected));
                }
                ToastUtil.show(CustomJobDeailActivity.this, response.getMsg());
            }
        }, new CommonErrorCallback(this));
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        request.setApp("2");
        request.setId(mInfo.getClid());
        VolleyManager.addToQueue(request);
    }

}
