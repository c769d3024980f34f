/*
 * Shows a company's profile and is filled by a single network call. onCreate binds the views, then
 * requestData queues one CompanyInfoRequest. The request queries by business id (type "1") when
 * the intent carries "businessID", and otherwise by the "userId" extra (type "2"). The success
 * listener stores the model in the shared field data and then fills, in order, the text fields,
 * the logo, the photo strip, the job rows and the evaluation list. The photo strip's click handler
 * also reads data, so that click only has photos to open once a successful response has arrived.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.BusinessEvaluationAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.db.ClassificationBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.network.model.RecruitmentJobInfo;
import com.sun.zhaobingmm.network.request.CompanyInfoRequest;
import com.sun.zhaobingmm.network.response.CompanyInfoResponse;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class BusinessInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView mAddress;
    private TextView mBriefIntroduction;
    private CustomListView mEvaluationListView;
    private LinearLayout mRecruitJob_ll;
    private TextView mEvaluationTag;
    private HorizontalScrollView mHorizontalListView;
    private LinearLayout mHorizontalImgs;
    /**
     * Activity-owned backing list for the evaluation adapter; showEvaluation clears and refills it
     * from the response rather than handing the response list over.
     */
    private List<CompanyInfoResponse.CompanyInfoModel.CommentCompanyUserDTOsEntity> evaluations = new ArrayList<>();
    private TextView mCompanyName;
    private TextView mContact ;
    private TextView mCompanyUrl ;
    private TextView mCompanyNature;
    private TextView mCompanyScale;
    private TextView mIndustry;
    private TextView mLeaderBried;
    private ImageView mLogo;
    /**
     * Jobs from the last response; each job row's click listener indexes into this field at click
     * time.
     */
    private List<RecruitmentJobInfo> mRecruitJobsList;
    /**
     * Stays null until a response with status "0" and a non-null model arrives.
     */
    private CompanyInfoResponse.CompanyInfoModel data;
    private WindowManager mWm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_business_info1);
        // Fetched before the request is queued so fillHorizontalImg can read the screen width
        // whenever the response is delivered.
        mWm = (WindowManager)getSystemService(WINDOW_SERVICE);
        // Views must be bound before requestData, because the response listener writes straight
        // into these fields.
        initView();
        requestData();
    }

    private void initView() {
        TextView tv = (TextView) findViewById(R.id.head_title);
        tv.setText("商家信息");


        mAddress = (TextView) findViewById(R.id.address);
        mBriefIntroduction = (TextView) findViewById(R.id.brief_introduction);
        mEvaluationListView = (CustomListView) findViewById(R.id.evaluation_listView);
        mRecruitJob_ll = (LinearLayout)findViewById(R.id.recruit_jobs_list);
        mEvaluationTag = (TextView) findViewById(R.id.evaluation_tag);
        mCompanyName = (TextView)findViewById(R.id.companyName);
        mContact = (TextView) findViewById(R.id.contact);
        mCompanyUrl = (TextView) findViewById(R.id.company_url);
        mCompanyNature = (TextView)findViewById(R.id.company_nature);
        mCompanyScale = (TextView)findViewById(R.id.company_scale);
        mLeaderBried = (TextView) findViewById(R.id.leader_brief);
        mIndustry = (TextView)findViewById(R.id.industry);
        mHorizontalListView = (HorizontalScrollView)findViewById(R.id.horizontalListView);
        mHorizontalImgs = (LinearLayout)findViewById(R.id.horizontal_imgs);
        mLogo = (ImageView)findViewById(R.id.logo_img);
        // The click target is the whole strip container, not the individual thumbnails, so a tap
        // anywhere on it opens the full photo list.
        mHorizontalImgs.setOnClickListener(this);
    }

    private void requestData() {
        final String businessID = getIntent().getStringExtra("businessID");
        String userId = getIntent().getStringExtra("userId");
        CompanyInfoRequest request = new CompanyInfoRequest(new Response.Listener<CompanyInfoResponse>() {
            @Override
            public void onResponse(CompanyInfoResponse response) {
                // The dialog is closed for every delivered response before the status check, so a
                // non-"0" status leaves the screen unfilled but not blocked.
                Utils.closeDialog();
                if ("0".equals(response.getStatus())){
                    data = response.getData();
                    if (data != null) {
                        // Later non-null fields overwrite earlier ones, so the street address wins
                        // over the district name, which wins over the location name. For example,
                        // location "A", district null and address "B" gives "B". If all three are
                        // null, the label is empty.
                        String address = "";
                        if (data.getCompanyLocationName() != null) {
                            address = data.getCompanyLocationName();
                        }
                        if (data.getCompanyLocationDistrictName() != null) {
                            address = data.getCompanyLocationDistrictName();
                        }
                        if (data.getCompanyAddress() != null) {
                            address = data.getCompanyAddress();
                        }
                        // Stored in the field before fillRecruitJobs runs, because that method
                        // reads the field rather than taking a parameter.
                        mRecruitJobsList = data.getJobs();
                        mAddress.setText(address);
                        mContact.setText(data.getContactName());
                        mBriefIntroduction.setText(data.getCompanyAbout());
                        mCompanyName.setText(data.getCompanyName());
                        mCompanyUrl.setText(data.getCpNet());
                        mCompanyNature.setText(data.getCpNatureName());
                        mCompanyScale.setText(data.getCpSizeName());
                        mLeaderBried.setText(data.getLeaderTalk());
                        mIndustry.setText(data.getCpJobName());
                        Key.loadImage(data.getLogo(),mLogo,R.drawable.ic_launcher_1);
                        // fillHorizontalImg takes the model as an argument, while fillRecruitJobs
                        // and showEvaluation read the fields set just above.
                        fillHorizontalImg(data);
                        fillRecruitJobs();
                        showEvaluation();
                    }
                }
            }
        }, new CommonErrorCallback(BusinessInfoActivity.this));
        // Shown before the request is queued and closed only in the success listener above.
        Utils.showProgressDialog(this);
        request.setCustomerType(getZbmmApplication().getCustomerType());
        // With no logged-in user info, both the ssid and the user id are sent as empty strings.
        request.setSsid(getZbmmApplication().getUserInfo() !=null?
                getZbmmApplication().getUserInfo().getSsid():"");
        request.setUserId(getZbmmApplication().getUserInfo() !=null?
                getZbmmApplication().getUserInfo().getUserId():"");
        // A missing "businessID" switches the query to type "2" by queried user id; otherwise it
        // is type "1" by company id.
        if(businessID == null){
            request.setType("2");
            request.setQueryUserId(userId);
        }else{
            request.setType("1");
            request.setId(businessID);
        }
        VolleyManager.addToQueue(request);
    }

    /**
     * Inflates one row per job, showing its title and release time, and appends it to the job
     * container. Rows are only appended here; the container is not cleared first. A null job list
     * adds nothing.
     */
    private void fillRecruitJobs() {
        if(mRecruitJobsList == null){
            return;
        }

        int jobSize = mRecruitJobsList.size();
        for (int i = 0; i < jobSize; i++) {
            View inflate = LayoutInflater.
                    from(BusinessInfoActivity.this).
                    inflate(R.layout.adapter_recruit_job_item,null);
            TextView tv_jobName = (TextView)inflate.findViewById(R.id.job_name);
            TextView tv_recruitName = (TextView)inflate.findViewById(R.id.recruit_time);

            tv_jobName.setText(mRecruitJobsList.get(i).getJobTitle());
            tv_recruitName.setText(mRecruitJobsList.get(i).getReleaseTime());

            // Layout params are set explicitly because the row was inflated with a null parent, so
            // the XML root's own params are not applied.
            inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The index is copied into an effectively final local so the lambda can look the job
            // up in the field when the row is tapped.
            final int finalI = i;
            inflate.setOnClickListener((View v) ->{
                RecruitmentJobInfo jobInfo = mRecruitJobsList.get(finalI);
                // Jobs of type "2" open CustomJobDeailActivity with the job id under "id". Every
                // other type looks up its classification by recruitment type id and opens
                // JobBaseActivity with the job id and the classification's id.
                if ("2".equals(jobInfo.getJobType())) {
                    Intent intent = new Intent(this,CustomJobDeailActivity.class);
                    intent.putExtra("id",jobInfo.getId());
                    startActivity(intent);
                } else {
                    ClassificationBean bean = DBOperator.getInstance().querySingleClassification(jobInfo.getRecruitmentTypeId());
                    Intent intent = new Intent(this,JobBaseActivity.class);
                    intent.putExtra("recruitment_ID",jobInfo.getId());
                    intent.putExtra("JobInfo_id",bean.getId());
                    startActivity(intent);
                }
            });

            mRecruitJob_ll.addView(inflate);

        }
    }


    /**
     * Sets the evaluation tag to the comment count, e.g. three comments give "评价(3)". A null or
     * empty list shows a count of 0 and returns before any adapter is set.
     */
    private void showEvaluation() {
        if (data.getCommentCompanyUserDTOs() == null || data.getCommentCompanyUserDTOs().size() <= 0 ) {
            mEvaluationTag.setText("评价(" + 0 + ")");
            return;
        }
        mEvaluationTag.setText("评价(" +data.getCommentCompanyUserDTOs().size() + ")");
        evaluations.clear();
        evaluations.addAll(data.getCommentCompanyUserDTOs());
        BusinessEvaluationAdapter evaluationAdapter = new BusinessEvaluationAdapter(this,
                (List<CompanyInfoResponse.CompanyInfoModel.CommentCompanyUserDTOsEntity>)evaluations,
                R.layout.adapter_business_evaluation);
        mEvaluationListView.setAdapter(evaluationAdapter);
    }

    /**
     * Rebuilds the thumbnail strip from the screen photo URLs, clearing it first so repeated calls
     * do not stack images.
     */
    public void fillHorizontalImg(CompanyInfoResponse.CompanyInfoModel data){
            mHorizontalImgs.removeAllViews();
            int width = mWm.getDefaultDisplay().getWidth();
            // The clear happens before this check, so a null photo list leaves the strip empty.
            if (data.getScreenPhotos() == null) return;
            for (int i = 0; i < data.getScreenPhotos().size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Three thumbnails fit across the screen after 40dp is reserved for spacing. For
                // example, on a 1080-pixel screen where 40dp converts to 120 pixels, each
                // thumbnail is (1080 - 120) / 3 = 320 pixels wide and 70dp tall, with a 10dp right
                // margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((width - Utils.dip2px(this, 40)) / 3,
                        Utils.dip2px(this, 70));
                layoutParams.rightMargin = Utils.dip2px(this, 10);
                imageView.setLayoutParams(layoutParams);
                Key.loadImage(data.getScreenPhotos().get(i), imageView, R.drawable.default_upload_img);

                mHorizontalImgs.addView(imageView);
            }
    }

    @Override
    public void onClick(View v) {

        // With no photos there is nothing to browse, so no activity is started.
        if (data.getScreenPhotos() == null
                || data.getScreenPhotos().size() == 0)return;
        Intent intent = new Intent(this,PhotoListActivity.class);
        // The photo URL list is passed under "urls" for PhotoListActivity.
        intent.putStringArrayListExtra("urls", (ArrayList<String>) data.getScreenPhotos());
        startActivity(intent);
    }

}
