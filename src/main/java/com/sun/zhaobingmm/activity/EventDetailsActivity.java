/*
 * Shows the details of one activity, identified by the "id" intent extra. onCreate builds the list
 * with an inflated header, wires the touch and send handlers, and calls requestData, which queues
 * a FindActivityDetailRequest through VolleyManager. The success callback stores the payload in
 * data and passes it to three methods: bindData fills the header fields and the toolbar,
 * wrapLvNotice fills the notice list inside the header, and wrapLvComment fills the comment list
 * below it. The right toolbar action does nothing until bindData sets rightClickAble, so
 * rightTextClick only reads data after a successful load.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.ActivityDetailAdapter;
import com.sun.zhaobingmm.adapter.CommonAdapter;
import com.sun.zhaobingmm.adapter.ViewHolder;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.StartGroupChatListener;
import com.sun.zhaobingmm.callback.SwipeRefreshError;
import com.sun.zhaobingmm.network.request.FindActivityDetailRequest;
import com.sun.zhaobingmm.network.response.FindActivityDetailResponse;
import com.sun.zhaobingmm.util.CommonUtils;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.CustomListView;

import java.util.List;

public class EventDetailsActivity extends BaseActivity {
    private ListView lv_activty_share;

    /**
     * Read from the "IS_SHARE" extra. When true, the right toolbar action opens PublishActivity;
     * when false, it opens the activity group chat.
     */
    private boolean isShare = false;

    /**
     * Activity id from the "id" extra. It is sent in the detail request and passed on to
     * JobBaseActivity and PublishActivity.
     */
    private String id;

    //底部输入评论框			circleEt_activity
    private EditText circleEt_activity;
    //最外层LinearLayout
    private LinearLayout editTextBody_activity;

    //头部控件
    private TextView tv_event_detail_label;
    private TextView tv_payments;
    private TextView tv_event_detail_label1;
    private TextView tv_event_detail_time;
    private TextView tv_event_detail_label3;
    private TextView tv_pricepre;
    private TextView tv_num1;
    private TextView tv_num2;
    private TextView tv_num3;
    private CustomListView lv_activty_notice;
    private RelativeLayout rl_tag;

    private SwipeRefreshLayout ptrClassicFrameLayout;

    //右侧按钮是否可点击
    private boolean rightClickAble;

    /**
     * Last loaded detail payload. It is null until the first successful response, and
     * rightTextClick reads its group fields.
     */
    private FindActivityDetailResponse.FindActivityDetailData data;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_details);

        ptrClassicFrameLayout = (SwipeRefreshLayout) findViewById(R.id.ptrClassicFrameLayout);
        lv_activty_share = (ListView) findViewById(R.id.lv_activty_share);
        editTextBody_activity = (LinearLayout) findViewById(R.id.editTextBody_activity);
        ImageView sendIv = (ImageView) findViewById(R.id.sendIv_activity);


        circleEt_activity = (EditText) findViewById(R.id.circleEt_activity);
        // Pull-to-refresh is turned off; the layout is still handed to SwipeRefreshError as part
        // of the request's error callback.
        ptrClassicFrameLayout.setEnabled(false);

        isShare = getIntent().getBooleanExtra("IS_SHARE", false);
        toolBar.setMainText("活动详情");
        toolBar.setMainTextColor(getResources().getColor(R.color.white));
        toolBar.setLeftImage(R.drawable.common_white_back);
        toolBar.hideRightText();

        // The label is set here but stays hidden by hideRightText above until bindData decides
        // whether this user may use the action.
        if (isShare){
            toolBar.setRightText("分享");
        } else {
            toolBar.setRightText("活动群");
        }

        id = getIntent().getStringExtra("id");

        // The header is inflated without a parent and added before any adapter is set on the list.
        // It holds the summary views and the nested notice list.
        View headvView = getLayoutInflater().inflate(R.layout.header_event_details,null);
        lv_activty_share.addHeaderView(headvView);
        // Must run before requestData, so that bindData and wrapLvNotice find their view fields
        // non-null.
        initHeadView(headvView);

        // Tapping the header opens JobBaseActivity with this activity id as recruitment_ID and the
        // loaded category as JobInfo_id (the part-time one until the details arrive).
        headvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(EventDetailsActivity.this, JobBaseActivity.class);
                intent.putExtra("recruitment_ID", id);
                intent.putExtra("JobInfo_id", data == null ? "402889815253b6d0015253c59ddc0002" : data.recruitmentFirstTypeId);
                EventDetailsActivity.this.startActivity(intent);
            }
        });

        //触摸列表时收起评论框
        lv_activty_share.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Returning true consumes the touch that closes the input bar, so that gesture
                // does not also reach the list; when the bar is already hidden, the list handles
                // the touch normally.
                if(editTextBody_activity.getVisibility() == View.VISIBLE){
                    updateEditTextBodyVisible(View.GONE);
                    return true;
                }

                return false;
            }
        });

        //隐藏软键盘
        CommonUtils.hideSoftInput(this, circleEt_activity);

        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The send icon only closes the comment bar and its keyboard through the shared
                // visibility method.
                updateEditTextBodyVisible(View.GONE);
            }
        });

        // Loads the detail once on creation; nothing else in this class calls requestData again.
        requestData();
    }

    //填充头部数据
    private void bindData(FindActivityDetailResponse.FindActivityDetailData data){
        // Besides filling the header text, this decides whether the right toolbar text is shown
        // and whether rightClickAble becomes true.
        tv_event_detail_label.setText(data.activityTitle);
        // A null or empty balance type falls back to the generic R.string.any text.
        if(TextUtils.isEmpty(data.balanceTypeName)){
            tv_payments.setText(getResources().getString(R.string.any));
        } else {
            tv_payments.setText(data.balanceTypeName);
        }

        tv_event_detail_label1.setText(data.recruitmentSecondTypeName);
        tv_event_detail_time.setText(data.workStartDate + " - " + data.workEndDate);
        tv_event_detail_label3.setText(data.companyName);

        //薪资
        if(StringUtils.isNotEmpty(data.workPayStatus)){
            // A status of "1", or one containing the negotiable wording, shows only that wording.
            // Otherwise the price is built as "￥<workPay>/<payUnit>": for example, workPay 100
            // with payUnit 天 gives ￥100/天. When workPayStatus is empty, tv_pricepre keeps its
            // layout text.
            if("1".equals(data.workPayStatus) || data.workPayStatus.contains("面议")) {
                tv_pricepre.setText("面议");
            } else {
                tv_pricepre.setText("￥" + data.workPay + "/" + data.payUnit);
            }
        }

        //求职人数  报名人数 最终录用人数
        tv_num1.setText(data.recruitNum);
        tv_num2.setText(data.applyNum);
        tv_num3.setText(data.employNum);


        //范围标签
        List<String> labelShortNames = data.labelShortNames;
        // Old tags are removed first, so binding again does not stack duplicate labels.
        rl_tag.removeAllViews();
        if (labelShortNames != null && labelShortNames.size() > 0) {
            // One LayoutParams object gives the size shared by all tags: each is a common_margin_big
            // square with a recruitment_image_label_margin left margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.common_margin_big),
                    (int) getResources().getDimension(R.dimen.common_margin_big));
            params.leftMargin = (int) getResources().getDimension(R.dimen.recruitment_image_label_margin);

            int size = labelShortNames.size();
            for (int i = 0; i < size; i++) {
                TextView textView = new TextView(getApplicationContext());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(getResources().getColor(R.color.white));
                // Colours follow list position: the i-th label takes the i-th entry of
                // Utils.backgrouds.
                textView.setBackgroundColor(Utils.backgrouds[i]);
                textView.setText(labelShortNames.get(i));
                textView.setId(i + 1);
                RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(params);
                if (i > 0) {
                    tagParams.addRule(RelativeLayout.RIGHT_OF, i);
                }
                rl_tag.addView(textView, tagParams);
            }
        }



        // Share mode always enables the action. Otherwise customer type "1" needs applyStatus "3".
        // Any other type needs applyStatus "1" and an employNum above zero: "2" enables the
        // action, while "0" or an empty value leaves it hidden and rightClickAble false.
        if (isShare) {
            toolBar.setRightText("分享");
            toolBar.showRightText();
            ((TextView)toolBar.getRightTextView()).setTextColor(getResources().getColor(R.color.white));
            rightClickAble = true;
        } else {
            //用户角色
            if (getZbmmApplication().getCustomerType().equals("1")){
                if("3".equals(data.applyStatus)){
                    toolBar.showRightText();
                    toolBar.setRightText("活动群");
                    ((TextView)toolBar.getRightTextView()).setTextColor(getResources().getColor(R.color.white));
                    rightClickAble = true;
                }

            } else {
                //录用人数 employNum
                if("1".equals(data.applyStatus)){
                    if(StringUtils.isEmpty(data.employNum)){
                        //没有录用人数
                    }else if (Integer.parseInt(data.employNum)>0) {

                        toolBar.showRightText();
                        toolBar.setRightText("活动群");
                        ((TextView)toolBar.getRightTextView()).setTextColor(getResources().getColor(R.color.white));
                        rightClickAble = true;
                    }
                }
            }
        }
    }

    /**
     * Toolbar right-text handler. Share mode opens PublishActivity with shareType 1 and this id.
     * Group mode needs a non-empty easemobGroupId and starts the chat by calling
     * StartGroupChatListener.onClick directly with a null view. While rightClickAble is false, it
     * only shows a toast.
     */
    @Override
    public void rightTextClick() {
        if(rightClickAble){
            if (isShare) {
                Intent intent = new Intent();
                intent.setClass(EventDetailsActivity.this, PublishActivity.class);
                intent.putExtra("shareType", 1);
                intent.putExtra("recruitmentId", id);
                startActivity(intent);
            } else {
                // A null or empty group id shows a toast instead of opening the chat.
                if (data.easemobGroupId==null||"".equals(data.easemobGroupId)) {
                    Toast.makeText(getApplicationContext(), "当前没有活动群", Toast.LENGTH_LONG).show();
                } else {
                    StartGroupChatListener listener = new StartGroupChatListener(EventDetailsActivity.this, data.groupName, data.easemobGroupId);
                    listener.onClick(null);
                }
            }
        }else{
            Toast.makeText(getApplicationContext(), "招聘人数为0", Toast.LENGTH_LONG).show();
        }
    }



    /**
     * A null list returns early. An empty list still gets an adapter, which also receives this
     * activity as its third argument.
     */
    private void wrapLvComment(List<FindActivityDetailResponse.ActivityCommentDTO> tmpShares) {
        if (tmpShares == null) {
            return;
        }
        ActivityDetailAdapter activityShareAdapter = new ActivityDetailAdapter(getApplicationContext(), tmpShares,this);
        lv_activty_share.setAdapter(activityShareAdapter);
    }

    /**
     * A null or empty list returns early, so the footer note is not added either.
     */
    private void wrapLvNotice(List<FindActivityDetailResponse.ActivityGroupInformDTO> activityGroupInformDTOs) {
        if (activityGroupInformDTOs == null || activityGroupInformDTOs.size() == 0) {
            return;
        }
        CommonAdapter<FindActivityDetailResponse.ActivityGroupInformDTO> lv_activty_noticeAdapter = new CommonAdapter<FindActivityDetailResponse.ActivityGroupInformDTO>(this, activityGroupInformDTOs, R.layout.lv_item_event_details) {
            @Override
            public void convert(ViewHolder holder, FindActivityDetailResponse.ActivityGroupInformDTO data) {
                TextView tv_num = (TextView) holder.getView(R.id.tv_num);
                // Each row shows read count over group size: 15 readers in a 20-member group give
                // "15/20", the format the footer explains.
                tv_num.setText(data.readNum+"/"+data.groupUserNum);

                TextView tv_label = (TextView) holder.getView(R.id.tv_label);
                tv_label.setText(data.informContent);

                TextView tv_event_detail_label2 = (TextView) holder.getView(R.id.tv_event_detail_label2);
                tv_event_detail_label2.setText(data.informTime);
            }
        };
        lv_activty_notice.setAdapter(lv_activty_noticeAdapter);

        // The footer note gets 10dp padding on every side, converted to pixels with Utils.dip2px.
        // The plain setTextSize value is in sp.
        TextView tv = new TextView(getApplicationContext());
        tv.setTextColor(getResources().getColor(R.color.common_edit_hint_color));
        tv.setTextSize(12);
        tv.setText("备注：15/20 （创建通知时，活动有20人，15已阅读通知)");
        tv.setPadding(Utils.dip2px(getApplicationContext(), 10),Utils.dip2px(getApplicationContext(), 10),Utils.dip2px(getApplicationContext(), 10),Utils.dip2px(getApplicationContext(), 10));
        lv_activty_notice.addFooterView(tv);
    }



    /**
     * Stores the header's views in fields for bindData and wrapLvNotice, then registers the
     * keyboard layout listener. onCreate calls it only once, so the listener is added once.
     */
    private void initHeadView(View researchHeaderview) {
        tv_event_detail_label = (TextView) researchHeaderview.findViewById(R.id.tv_event_detail_label);
        tv_payments = (TextView) researchHeaderview.findViewById(R.id.tv_payments);
        tv_event_detail_label1 = (TextView) researchHeaderview.findViewById(R.id.tv_event_detail_label1);
        tv_event_detail_time = (TextView) researchHeaderview.findViewById(R.id.tv_event_detail_time);
        tv_event_detail_label3 = (TextView) researchHeaderview.findViewById(R.id.tv_event_detail_label3);
        tv_pricepre = (TextView) researchHeaderview.findViewById(R.id.tv_pricepre);//价格
        //求职人数  报名人数 最终录用人数
        tv_num1 = (TextView) researchHeaderview.findViewById(R.id.tv_num1);//求职人数
        tv_num2 = (TextView) researchHeaderview.findViewById(R.id.tv_num2);//报名人数
        tv_num3 = (TextView) researchHeaderview.findViewById(R.id.tv_num3);//最终录用人数

        rl_tag = (RelativeLayout) researchHeaderview.findViewById(R.id.rl_tag);
        lv_activty_notice = (CustomListView) researchHeaderview.findViewById(R.id.lv_activty_notice);

        setViewTreeObserver();

    }

    /**
     * Last computed keyboard height in pixels, starting at 0; only the global layout listener
     * below writes it.
     */
    private int mCurrentKeyboardH;
    //设置键盘监听
    private void setViewTreeObserver() {
        // On every layout pass, estimates the keyboard height as the root view height minus the
        // visible frame height, with the frame top forced to the status bar height.
        ViewTreeObserver swipeRefreshLayout =  ptrClassicFrameLayout.getViewTreeObserver();
        swipeRefreshLayout.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                ptrClassicFrameLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();//状态栏高度
                int screenH = ptrClassicFrameLayout.getRootView().getHeight();
                // Example: a root height of 1920, a status bar of 60 and a visible bottom of 1200
                // give 1920 − (1200 − 60) = 780. With the keyboard closed and the bottom at 1920,
                // the result is 60, not 0.
                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }
                int keyboardH = screenH - (r.bottom - r.top);
                // Unchanged heights return early; only a new value is stored.
                if (keyboardH == mCurrentKeyboardH) {
                    return;
                }
                mCurrentKeyboardH = keyboardH;
            }
        });
    }

    /**
     * Looks up the platform "status_bar_height" dimension by name. When the identifier is not
     * found, it returns 0, and the frame top is then forced to 0.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * 评论框是否显示
     */
    public void updateEditTextBodyVisible(int visibility){
        // VISIBLE focuses the input and opens the keyboard, and GONE hides the keyboard. INVISIBLE
        // only changes the bar and leaves the keyboard as it is.
        editTextBody_activity.setVisibility(visibility);

        if(View.VISIBLE==visibility){
            circleEt_activity.requestFocus();
            //弹出键盘
            CommonUtils.showSoftInput(circleEt_activity.getContext(), circleEt_activity);

        }else if(View.GONE==visibility){
            //隐藏键盘
            CommonUtils.hideSoftInput(circleEt_activity.getContext(), circleEt_activity);
        }
    }

    //请求活动详情
    public void requestData(){
        // The progress dialog is closed by the success callback below; failures go to
        // SwipeRefreshError together with ptrClassicFrameLayout.
        Utils.showProgressDialog(EventDetailsActivity.this);
        FindActivityDetailRequest request = new FindActivityDetailRequest(new Response.Listener<FindActivityDetailResponse>() {
            @Override
        public void onResponse(FindActivityDetailResponse response) {
            Utils.closeDialog();
            //加载活动详情
            data = response.data;
            List<FindActivityDetailResponse.ActivityGroupInformDTO> activityGroupInformDTOs = data.activityGroupInformDTOs;
            List<FindActivityDetailResponse.ActivityCommentDTO> activityCommentDTOs = data.activityCommentDTOs;
            bindData(data);//加载头部数据
            wrapLvNotice(activityGroupInformDTOs);//加载通知列表
            wrapLvComment(activityCommentDTOs);//加载日志列表
        }
    }, new SwipeRefreshError(EventDetailsActivity.this, ptrClassicFrameLayout));
        // The request carries the customer type, this activity id, and the user id and ssid from
        // the application's user info.
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setId(id);
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        VolleyManager.addToQueue(request);
    }

}
