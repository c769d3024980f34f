/*
 * Shows one recruitment's details. onCreate sends a detail request. onResponse stores the returned
 * model in data, shows one of two bottom bars depending on the customer type, and swaps in a
 * detail fragment chosen by the first-level category id from the intent. The stored model then
 * drives the other handlers. onShare builds the share sheet, onApply signs up or cancels and keeps
 * applyButton and the model's apply status in step, and onList opens the applicant list. onShare
 * and onApply read data, so they only act once onResponse has filled it; onShare returns early
 * until then.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.Response;
import com.mob.MobSDK;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CellListener;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.fragment.JobBaseFragment;
import com.sun.zhaobingmm.fragment.JobOutSourceFragment;
import com.sun.zhaobingmm.fragment.JobPartAndPracticeFragment;
import com.sun.zhaobingmm.fragment.JobPartnerFragment;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.RecruitmentDetailModel;
import com.sun.zhaobingmm.network.request.CancelApplyRequest;
import com.sun.zhaobingmm.network.request.RecruitmentDetailRequest;
import com.sun.zhaobingmm.network.request.SignUpRequest;
import com.sun.zhaobingmm.network.response.RecruitmentDetailResponse;
import com.sun.zhaobingmm.util.Utils;

public class JobBaseActivity extends BaseActivity implements Response.Listener<RecruitmentDetailResponse>
{

    public static final String TAG = "JobBaseActivity";
    /**
     * Only assigned in onResponse's customer type "1" branch. The sign-up and cancel callbacks in
     * onApply relabel it.
     */
    private Button applyButton;
    /**
     * The publisher's user id taken from the detail response. It stays null until a non-null model
     * arrives, and onList forwards it as is.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_base);
        // The activity itself is the success listener, so the result arrives in onResponse below.
        // Failures go to CommonErrorCallback.
        RecruitmentDetailRequest request = new RecruitmentDetailRequest(this, new CommonErrorCallback(this));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setId(getIntent().getStringExtra("recruitment_ID"));
        // Anonymous visitors send pass "n" instead of credentials. Signed-in users send their user
        // id and session id.
        if (getZbmmApplication().getUserInfo() == null)
        {
            request.setPass("n");
        } else
        {
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        }
        VolleyManager.addToQueue(request);

    }

    /**
     * The share title falls back to the recruitment title whenever the activity title is null. The
     * same rule is used for the page header and the WorkShareActivity extra.
     */
    public void onShare(View view)
    {
        if (data == null)
        {
            return;
        }
        MobSDK.init(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 分享标题
        oks.setTitle(data.getActivityTitle() == null ? data.getRecruitmentTitle() : data.getActivityTitle());
        // 分享文本
        oks.setText("名企招聘，就业定制，找兼职、找实习、找工作，当然用《招兵买马App》");
        // 分享网络图片
        oks.setImageUrl("http://p15.qhimg.com/t01125a33f5c8aae902.png");
        // 标题链接
        oks.setTitleUrl("http://backend.example:8080/Backstage_mgr/zbmm/share/recruitmentInfoShare?id=" + data.getId());
        // 分享链接
        oks.setUrl("http://backend.example:8080/Backstage_mgr/zbmm/share/recruitmentInfoShare?id=" + data.getId());
        // The custom logo adds an extra entry to the share sheet. Tapping it opens
        // WorkShareActivity with the category id and name that onResponse stored, plus this
        // recruitment's id and title.
        oks.setCustomerLogo(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_1), "招兵买马", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(JobBaseActivity.this, WorkShareActivity.class);

                intent.putExtra("Ext_ShareWork_FristID", firstId);
                intent.putExtra("Ext_ShareWork_FristTitle", firstName);
                intent.putExtra("Ext_ShareWork_WorkID", getIntent().getStringExtra("recruitment_ID"));
                intent.putExtra("Ext_ShareWork_WorkTitle", data.getActivityTitle() == null ? data.getRecruitmentTitle() : data.getActivityTitle());

                startActivity(intent);
            }
        });
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * firstId comes from the intent and firstName from the fragment choice, both set in
     * onResponse. data stays null until the response arrives, and onApply later updates its apply
     * status locally.
     */
    private String firstId;
    private String firstName;
    private RecruitmentDetailModel data;

    @Override
    public void onResponse(RecruitmentDetailResponse response)
    {
        // A null model leaves the screen without a bottom bar or fragment and clears userId.
        data = response.getData();
        userId = data != null ? data.getUserId() : null;
        if (data != null)
        {
            // Customer type "1" gets bottom2, with the apply button and the consult button. Every
            // other type gets bottom1.
            if (getZbmmApplication().getCustomerType().equals("1"))
            {
                findViewById(R.id.activity_job_base_bottom2).setVisibility(View.VISIBLE);
                applyButton = (Button)findViewById(R.id.activity_job_base_button3);
                // The label follows the apply status. Statuses 1 and 4 show sign-up, 2 shows
                // cancel and 3 shows hired. Any other value keeps the layout's text.
                if ("1".equals(data.getApplyStatus()))
                {
                    applyButton.setText("报名");
                } else if ("2".equals(data.getApplyStatus()))
                {
                    applyButton.setText("取消报名");
                } else if ("3".equals(data.getApplyStatus()))
                {
                    applyButton.setText("已录用");
                } else if ("4".equals(data.getApplyStatus()))
                {
                    applyButton.setText("报名");
                }
                // The consult button hands the model's consult phone to CellListener.
                findViewById(R.id.activity_job_base_button1).setOnClickListener(new CellListener(data.getConsultPhone(), this));

            } else
            {
                findViewById(R.id.activity_job_base_bottom1).setVisibility(View.VISIBLE);
            }

            firstId = getIntent().getStringExtra("JobInfo_id");
            ((TextView)findViewById(R.id.head_title)).setText(data.getActivityTitle() == null ? data.getRecruitmentTitle() : data.getActivityTitle());

            //按写死的一级分类ID选择页面
            JobBaseFragment fragment;
            // The part-time and internship ids pick JobPartAndPracticeFragment, and the
            // outsourcing id picks JobOutSourceFragment. Anything else, including a missing extra,
            // falls to JobPartnerFragment. firstName gets the matching label for onShare.
            if ("402889815253b6d0015253c59ddc0002".equals(firstId) || "402889815253b6d0015253cb482d0004".equals(firstId)) //兼职ID 或者 实习ID
            {
                fragment = new JobPartAndPracticeFragment();
                firstName = "402889815253b6d0015253c59ddc0002".equals(firstId) ? "兼职" : "实习";
            } else if ("402889815253b6d0015253e5301d000a".equals(firstId)) //外包ID
            {

                fragment = new JobOutSourceFragment();
                firstName = "外包";
            } else
            {
                fragment = new JobPartnerFragment();
                firstName = "合伙人";
            }

            fragment.setData(response.getData());
            // isDestroyed exists only from API 17, so older devices skip the check. It stops the
            // transaction when the activity was destroyed while the request was in flight.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())
            {
                return;
            }
            // replace drops a fragment restored with the activity; commitAllowingStateLoss lets it
            // go through even if the state has already been saved, at the cost of losing it on restore.
            getFragmentManager().beginTransaction().replace(R.id.activity_job_base, fragment).commitAllowingStateLoss();

        }
    }

    @Override
    public void onBack(View view)
    {
        finish();
    }

    //报名状态 1.可报名 2.取消报名3.已录用 4.报名失败可重新申请
    public void onApply(View view)
    {
        // Stops here whenever LoginActivity.isUserInfoComplete returns false.
        if (!LoginActivity.isUserInfoComplete(this))
        {
            return;
        }
        // Statuses 1 and 4 send a sign-up request. On success the button and the model switch to
        // status "2", so the next tap cancels without refetching details. Status 3 or any other
        // value does nothing.
        if ("1".equals(data.getApplyStatus()) || "4".equals(data.getApplyStatus()))   //报名
        {
            SignUpRequest request = new SignUpRequest(new Response.Listener<ZbmmHttpResponse>()
            {
                @Override
                public void onResponse(ZbmmHttpResponse response)
                {
                    Utils.closeDialog();
                    Utils.makeToastAndShow(getApplicationContext(), "报名成功");
                    applyButton.setText("取消报名");
                    data.setApplyStatus("2");
                }
            }, new CommonErrorCallback(this));
            request.setCustomerType(getZbmmApplication().getCustomerType());
            request.setRecruitmentId(getIntent().getStringExtra("recruitment_ID"));
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            VolleyManager.addToQueue(request);
            // The progress dialog is closed in the success callback.
            Utils.showProgressDialog(this);
        } else if ("2".equals(data.getApplyStatus()))
        {
            // A successful cancel sets the status to "1", even if the earlier state was a failed
            // application (4).
            CancelApplyRequest request = new CancelApplyRequest(new Response.Listener<ZbmmHttpResponse>()
            {
                @Override
                public void onResponse(ZbmmHttpResponse response)
                {
                    Utils.closeDialog();
                    Utils.makeToastAndShow(getApplicationContext(), "取消成功");
                    applyButton.setText("报名");
                    data.setApplyStatus("1");

                }
            }, new CommonErrorCallback(this));
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            request.setCustomerType(getZbmmApplication().getCustomerType());
            request.setId(getIntent().getStringExtra("recruitment_ID"));
            Utils.showProgressDialog(this);
            VolleyManager.addToQueue(request);
        }
    }

    /**
     * Passes the recruitment id from the intent and the publisher's userId, which is null if the
     * details have not loaded.
     */
    public void onList(View view)
    {
        Intent intent = new Intent();
        intent.setClass(this, ApplierListToOperationActivity.class);
        intent.putExtra("recruitment_ID", getIntent().getStringExtra("recruitment_ID"));
        intent.putExtra("userId", userId);
        startActivity(intent);
    }
}
