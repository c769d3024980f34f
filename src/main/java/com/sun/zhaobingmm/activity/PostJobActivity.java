/*
 * Screen for publishing a new recruitment post or editing an existing one. In edit mode onCreate
 * first loads the post with RecruitmentDetailRequest, and init runs only from onResponse, after
 * the reply is stored for the form; otherwise init runs at once. init uses the "JobInfo_id" type
 * to choose the title, the request class (an Update request when editing, a Publish request
 * otherwise), the balance code and the form fragment, fills the shared request with user, company,
 * type and location data, and adds the fragment. The right header button either opens
 * DimensionListActivity, whose result comes back through onActivityResult to the fragment's
 * readySubmit, or submits at once.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.FinishActivityResponse;
import com.sun.zhaobingmm.db.ClassificationBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.fragment.PostJobBaseFragment;
import com.sun.zhaobingmm.fragment.PostJobOutSourceFragment;
import com.sun.zhaobingmm.fragment.PostJobPartAndPracticeFragment;
import com.sun.zhaobingmm.fragment.PostJobPartnerFragment;
import com.sun.zhaobingmm.network.request.PostJobRequest;
import com.sun.zhaobingmm.network.request.PublishJobRequest;
import com.sun.zhaobingmm.network.request.PublishOutSourceRequest;
import com.sun.zhaobingmm.network.request.PublishPartnerRequest;
import com.sun.zhaobingmm.network.request.RecruitmentDetailRequest;
import com.sun.zhaobingmm.network.request.UpdateJobRequest;
import com.sun.zhaobingmm.network.request.UpdateOutSourceRequest;
import com.sun.zhaobingmm.network.request.UpdatePartnerRequest;
import com.sun.zhaobingmm.network.response.RecruitmentDetailResponse;
import com.sun.zhaobingmm.util.SharedPreferencesUtil;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 发布职位界面
 */
public class PostJobActivity extends BaseActivity implements Response.Listener<RecruitmentDetailResponse> {
    /**
     * The right button's text, set in init, decides what onMenu does.
     */
    private TextView rightButton, selectButton;
    public static final String TAG = "PostJobActivity";
    /**
     * Second-level classifications under the type, offered as choices by onSelect.
     */
    private List<ClassificationBean> classificationBeanList;
    /**
     * Shared with the fragment; the fragment fills it, and onSelect overwrites its second-level
     * type.
     */
    private PostJobRequest postJobRequest;
    private String type;
    private boolean isEdit;
    /**
     * Null until init runs, so onMenu and onActivityResult rely on init having finished.
     */
    private PostJobBaseFragment fragment = null;
    private static final int REQUEST_CODE = 100;
    /**
     * Stays null unless edit mode loaded the existing post; init passes it to the fragment either
     * way.
     */
    private RecruitmentDetailResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_job);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        if (isEdit) {
            RecruitmentDetailRequest request = new RecruitmentDetailRequest(this, new CommonErrorCallback(this));
            request.setCustomerType(getZbmmApplication().getCustomerType());
            request.setId(getIntent().getStringExtra("recruitment_ID"));
            if (getZbmmApplication().getUserInfo() == null) {    // 未登录的时候 pass 参数设置为 "n"
                request.setPass("n");
            } else {
                request.setUserId(getZbmmApplication().getUserInfo().getUserId());
                request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            }
            // Views and the fragment are set up only when the reply arrives in onResponse; if the
            // request fails, it goes to CommonErrorCallback and init never runs.
            VolleyManager.addToQueue(request);
        } else {
            init();
        }
    }

    public void onMenu(View view) {
        if (fragment == null) {
            return;
        }
        // init gives the button "下一步" for three of the types and "发布" for the rest, so those other
        // types submit directly without choosing dimensions.
        if ("下一步".equals(rightButton.getText().toString())) {
            // Nothing opens unless the fragment's own field check passes.
            if (fragment.checkRequestInfo()) {
                Intent intent = new Intent(this, DimensionListActivity.class);
                intent.putExtra("type", "select");
                // These two type ids, the ones init gives the part-time and practice form, also
                // get the "change_title" extra.
                if ("402889815253b6d0015253c59ddc0002".equals(type) || "402889815253b6d0015253cb482d0004".equals(type)) {
                    intent.putExtra("change_title", true);
                }
                startActivityForResult(intent, REQUEST_CODE);
            }
        } else {
            // The direct-submit path, with no dimension list.
            fragment.readySubmit(null);
        }
    }

    @Override
    public void onBack(View view) {
        finish();
    }

    public void onSelect(View view) {
        if (fragment == null) {
            return;
        }
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(R.string.job_type)
                .items(classificationBeanList)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The dialog's index maps straight into classificationBeanList, the same
                        // list passed to items.
                        ClassificationBean bean = classificationBeanList.get(which);
                        selectButton.setText(bean.getName());
                        postJobRequest.setRecruitmentSecondTypeId(bean.getId());
                        postJobRequest.setRecruitmentSecondTypeName(bean.getName());
                    }
                })
                .show();
    }

    private void init() {
        // Posting needs a company location id that also exists as a city in the local database;
        // otherwise the user is sent to CompanyInformationActivity and this screen closes, and the
        // return stops the rest of setup.
        if (StringUtils.isEmpty(getZbmmApplication().getUserInfo().getCompanyLocationId())
                || DBOperator.getInstance().getSingleCity(getZbmmApplication().getUserInfo().getCompanyLocationId()) == null) {
            Utils.makeToastAndShow(getApplicationContext(), "请完善城市信息");
            Utils.moveTo(this, CompanyInformationActivity.class);
            finish();
            return;
        }
        type = getIntent().getStringExtra("JobInfo_id");
        TextView body = (TextView) findViewById(R.id.head_title);
        rightButton = (TextView) findViewById(R.id.head_post_job_button1);
        // Queried with the type from the intent, before the last branch may overwrite type.
        classificationBeanList = DBOperator.getInstance().queryClassificationByPid(type);
        rightButton.setText("下一步");
        if ("402889815253b6d0015253c59ddc0002".equals(type)) {
            body.setText("发布兼职信息");
            postJobRequest = isEdit ? new UpdateJobRequest(new FinishActivityResponse(this), new CommonErrorCallback(this)) : new PublishJobRequest(new FinishActivityResponse(this), new CommonErrorCallback(this));
            postJobRequest.setCustomerBalance("2");
            fragment = new PostJobPartAndPracticeFragment();
        } else if ("402889815253b6d0015253cb482d0004".equals(type)) {
            body.setText("发布实习信息");
            postJobRequest = isEdit ? new UpdateJobRequest(new FinishActivityResponse(this), new CommonErrorCallback(this)) : new PublishJobRequest(new FinishActivityResponse(this), new CommonErrorCallback(this));
            postJobRequest.setCustomerBalance("1");
            fragment = new PostJobPartAndPracticeFragment();
        } else if ("402889815253b6d0015253e5301d000a".equals(type)) {
            body.setText("发布外包信息");
            postJobRequest = isEdit ? new UpdateOutSourceRequest(new FinishActivityResponse(this), new CommonErrorCallback(this)) : new PublishOutSourceRequest(new FinishActivityResponse(this), new CommonErrorCallback(this));
            postJobRequest.setCustomerBalance("3");
            fragment = new PostJobOutSourceFragment();
        } else {
            rightButton.setText("发布");
            body.setText("发布合伙人信息");
            postJobRequest = isEdit ? new UpdatePartnerRequest(new FinishActivityResponse(this), new CommonErrorCallback(this)) : new PublishPartnerRequest(new FinishActivityResponse(this), new CommonErrorCallback(this));
            postJobRequest.setCustomerBalance("4");
            fragment = new PostJobPartnerFragment();
            type = "402889815253b6d0015253e6db91000c";
        }
        // The top-level type id and name come from the local classification table for the chosen
        // type.
        ClassificationBean bean = DBOperator.getInstance().querySingleClassification(type);
        postJobRequest.setRecruitmentTypeId(bean.getId());
        postJobRequest.setRecruitmentTypeName(bean.getName());
        // The second-level type starts from the "secondId" and "name" extras; onSelect can replace
        // it later.
        postJobRequest.setRecruitmentSecondTypeId(getIntent().getStringExtra("secondId"));
        postJobRequest.setRecruitmentSecondTypeName(getIntent().getStringExtra("name"));
        postJobRequest.setCustomerType(getZbmmApplication().getCustomerType());
        postJobRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        postJobRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        postJobRequest.setCompanyId(getZbmmApplication().getUserInfo().getCompanyId());
        // Coordinates are read as strings from shared preferences.
        postJobRequest.setLatitude(SharedPreferencesUtil.getFromFile(this, "latitude"));
        postJobRequest.setLongitude(SharedPreferencesUtil.getFromFile(this, "longitude"));
        fragment.setPostJobRequest(postJobRequest);
        // Null when not editing.
        fragment.setRecruitmentDetailResponse(response);

        selectButton = (TextView) findViewById(R.id.head_post_job_button2);
        selectButton.setText(getIntent().getStringExtra("name"));
        postJobRequest.setRecruitmentSecondTypeId(getIntent().getStringExtra("secondId"));
        postJobRequest.setRecruitmentSecondTypeName(getIntent().getStringExtra("name"));
        // The fragment is added only after its request and response are set.
        getFragmentManager().beginTransaction().replace(R.id.activity_post_job, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onResponse(RecruitmentDetailResponse response) {
        // Stored before init so init can hand it to the fragment.
        this.response = response;
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK submits; a cancelled selection sends nothing and leaves the form as it
        // is. The "list" extra is the parcelable list returned by DimensionListActivity.
        if (resultCode == RESULT_OK) {
            ArrayList dimensionBeanArrayList = data.getParcelableArrayListExtra("list");
            fragment.readySubmit(dimensionBeanArrayList);
        }
    }
}
