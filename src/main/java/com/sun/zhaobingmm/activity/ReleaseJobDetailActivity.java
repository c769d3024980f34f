/*
 * Lets a user fill in a job posting form and then either publish a new job or save changes to an
 * existing one through a network request. onCreate reads the parameter lists from the launching
 * intent, builds the views and reads the last known device location. In edit mode it also fetches
 * the stored job so that fillData can prefill the form. Picker choices are kept as view text plus
 * a tag holding the chosen bean or city id, and releaseJob reads those tags, falling back to the
 * loaded job's ids when a field was not picked again. Job labels appear in a four-column grid
 * whose adapter keeps the shared SelectedLabel list in step with each bean's selected flag, and
 * that list fills the entice fields sent.
 */
package com.sun.zhaobingmm.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.SelectPostJobParameterListener;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.network.model.CustomJobDetailInfo;
import com.sun.zhaobingmm.network.model.CustomJobParamsInfo;
import com.sun.zhaobingmm.network.model.PostJobParameterBean;
import com.sun.zhaobingmm.network.request.QueryJobDetailRequest;
import com.sun.zhaobingmm.network.request.ReleaseAndModifyCustomJobRequest;
import com.sun.zhaobingmm.network.response.QueryJobDetailResponse;
import com.sun.zhaobingmm.network.response.ReleaseAndModifyCustomJobResponse;
import com.sun.zhaobingmm.util.ToastUtil;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.RewardDialog;
import com.sun.zhaobingmm.widget.MyLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReleaseJobDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Receives the scroll view and the requirements editor at the end of initView.
     */
    private MyLinearLayout mMyLinearLayout;
    //布局
    private TextView mSelectCity;
    private EditText mEditJobName;
    private TextView mJobTemplate;
    private TextView mStartTime;
    /**
     * Rough day count of the start date, computed as year*365 + month*30 + day. It stays 0 until a
     * date is picked or loaded.
     */
    private int mStartTimes;
    private TextView mEndTime;
    private TextView mHireNum;
    private TextView mSalary;
    private TextView mCategory;
    private TextView mEducation;
    private TextView mPtfTip;
    private EditText mRequirments;
    private TextView mTitle;
    private RecyclerView mRecyclerView;
    private CheckBox mPtPyaCheckBox;
    private ScrollView mScrollview;

    private CustomJobParamsInfo mParamsData;
    /**
     * The two fixed job type choices built in onCreate. releaseJob maps their text back to job
     * type 1 or 2.
     */
    private List<PostJobParameterBean> mCategorys;
    private TextView mReleaseBtn;
    private TextView mFare;
    private float money = 0;
    private int payType = 2;
    private int weiPayCode = -4;

    /**
     * Read from the intent extra named by BOOLEAN_EDITE and defaults to false, which selects the
     * new-job path.
     */
    private boolean mIsEdit;
    public static final String BOOLEAN_EDITE = "is_edit";
    private CustomJobDetailInfo mInfo;
    /**
     * Id of the job being edited. It is read from the intent only in edit mode, so it is null for
     * a new job. It drives the detail query, the id sent on save and whether a result is set.
     */
    private String mCustomJobId;

    /**
     * Set by the fee dialog callback once a payment completes. releaseJob sends an empty string
     * while it is still null.
     */
    private String mOrderId;

    /**
     * Copies of the loaded job's five labels, used only in fillData to mark the matching label
     * beans.
     */
    private String entice1;
    private String entice2;
    private String entice3;
    private String entice4;
    private String entice5;

    /**
     * Names of the selected labels in the order they were added. That order decides which entice
     * slot each name fills, and the click handler stops it at five.
     */
    private ArrayList<String> SelectedLabel = new ArrayList<>();
    private MyAdapter mAdapter;

    private int mEndTimes;
    /**
     * Both coordinates stay 0.0 when there is no provider, no permission or no last known fix.
     * They are sent to the server as floats.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private String locationProvider;
    /**
     * The label beans from the parameter entity. Their isSelected flags are the state the adapter
     * binds from, and they are changed in place.
     */
    private List<PostJobParameterBean> mJobLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_job_detail);
        mCategorys = new ArrayList<>();
        PostJobParameterBean bean1 = new PostJobParameterBean();
        bean1.setName("实习");
        PostJobParameterBean bean2 = new PostJobParameterBean();
        bean2.setName("全职");
        mCategorys.add(bean1);
        mCategorys.add(bean2);

        // The "entity" extra must be present, because mParamsData is dereferenced on the next line
        // and throughout initView, so a missing extra throws NullPointerException.
        mParamsData = getIntent().getParcelableExtra("entity");

        mJobLabels = mParamsData.getEntices();


        // Must run before the edit branch below, which writes to mTitle and mReleaseBtn, both
        // assigned in initView.
        initView();

        getLocationInfo();

        mIsEdit = getIntent().getBooleanExtra(BOOLEAN_EDITE, false);
        if (mIsEdit) {
            mTitle.setText("编辑");
            mReleaseBtn.setText("保存");
            mCustomJobId = getIntent().getStringExtra("entity_id");
            // The query is asynchronous, so the form stays blank until the response arrives and
            // fillData runs.
            requestData();
        } else {
            mTitle.setText("发布新任务");
        }
    }

    private void initView() {
        mMyLinearLayout = (MyLinearLayout) findViewById(R.id.myLinearLayout);
        mScrollview = (ScrollView) findViewById(R.id.scrollview);

        mTitle = (TextView) findViewById(R.id.head_title);
        mSelectCity = (TextView) findViewById(R.id.select_city);
        mEditJobName = (EditText) findViewById(R.id.edit_job_name);
        mJobTemplate = (TextView) findViewById(R.id.job_template);
        mStartTime = (TextView) findViewById(R.id.start_time);
        mEndTime = (TextView) findViewById(R.id.end_time);
        mHireNum = (TextView) findViewById(R.id.hire_num);
        mSalary = (TextView) findViewById(R.id.salary_month);
        mCategory = (TextView) findViewById(R.id.category);
        mEducation = (TextView) findViewById(R.id.education_bg);
        mPtfTip = (TextView) findViewById(R.id.ptf_tip);
        mRequirments = (EditText) findViewById(R.id.requirements);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mPtPyaCheckBox = (CheckBox) findViewById(R.id.pt_pay_checkbox);
        mReleaseBtn = (TextView) findViewById(R.id.release_btn);
        mFare = (TextView) findViewById(R.id.fare);


        // Four labels per row. The decoration adds 10dp on the right and 7dp below each item.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(Utils.dip2px(this, 10)));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);


        // Defaults to the application's current city. The tag stays unset, so releaseJob falls
        // back to that city's id unless another city is picked.
        mSelectCity.setText(getZbmmApplication().getCity().getDivisionName());
        mJobTemplate.setOnClickListener(this);
        mReleaseBtn.setOnClickListener(this);
        mStartTime.setOnClickListener(this);
        mEndTime.setOnClickListener(this);
        mSelectCity.setOnClickListener(this);

        // releaseJob casts these views' tags to PostJobParameterBean and treats a null tag as not
        // picked in this screen.
        mEducation.setOnClickListener(new SelectPostJobParameterListener(this
                , mParamsData.getEducations(), mEducation));
        mJobTemplate.setOnClickListener(new SelectPostJobParameterListener(this
                , mParamsData.getJobTempletes(), mJobTemplate));
        mSalary.setOnClickListener(new SelectPostJobParameterListener(this
                , mParamsData.getSalaryRanges(), mSalary));
        mCategory.setOnClickListener(new SelectPostJobParameterListener(this
                , mCategorys, mCategory));

        mFare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The callback receives the paid amount and the order id. The amount text later
                // becomes the errand sum sent with the job.
                RewardDialog.paySuccess paySuccess = new RewardDialog.paySuccess() {

                    @Override
                    public void getMoney(String money, String orderId) {
                        mFare.setText(money);
                        mOrderId = orderId;
                    }
                };

                RewardDialog rewardDialog = new RewardDialog(ReleaseJobDetailActivity.this, ReleaseJobDetailActivity.this, "支付跑腿费", paySuccess);
                rewardDialog.show();
            }
        });

        mMyLinearLayout.setParentScrollview(mScrollview);
        mMyLinearLayout.setEditeText(mRequirments);
    }

    /** The rough day count onDateSet gives a picked date, for a loaded "y-m-d" date. */
    private static int roughDays(String date) {
        // Expects three dash-separated numbers, otherwise parsing throws. For year y, "y-3-1"
        // gives y*365 + 90 + 1. Because every month counts as 30 days, "y-1-31" and "y-2-1" both
        // give y*365 + 61.
        String[] parts = date.split("-");
        return Integer.parseInt(parts[0]) * 365 + Integer.parseInt(parts[1]) * 30 + Integer.parseInt(parts[2]);
    }

    private void fillData(CustomJobDetailInfo info) {
        mSelectCity.setText(info.getCityName());
        mEditJobName.setText(info.getJname());
        mJobTemplate.setText(info.getJtName());
        mStartTime.setText(info.getRecruitStartDate());
        mEndTime.setText(info.getRecruitEndDate());
        // Converts the loaded dates so that the three-month check passes or fails without the
        // dates being picked again.
        mStartTimes = roughDays(info.getRecruitStartDate());
        mEndTimes = roughDays(info.getRecruitEndDate());
        mHireNum.setText(info.getPersonNum());
        mSalary.setText(info.getSalaryRangeName());

        // "1" is shown as 实习, and any other value, including null, as 全职. This mirrors the 1/2
        // mapping in releaseJob.
        if ("1".equals(info.getJobType())) {
            mCategory.setText("实习");
        } else {
            mCategory.setText("全职");
        }
        mEducation.setText(info.getEducationName());
        mRequirments.setText(info.getIntro());

        // Shows the errand fee already paid, only when the amount parses to more than zero. The
        // resource string is appended to the current tip text and used as a format with the
        // amount.
        if (!TextUtils.isEmpty(info.getErrandsSum()) && Double.parseDouble(info.getErrandsSum()) > 0) {
            StringBuffer stringBuffer = new StringBuffer(mPtfTip.getText().toString());
            stringBuffer.append(getResources().getString(R.string.ptf_already_pay));
            String s = String.format(stringBuffer.toString(), info.getErrandsSum());
            mPtfTip.setText(s);
        }

        entice1 = info.getEntice1();
        entice2 = info.getEntice2();
        entice3 = info.getEntice3();
        entice4 = info.getEntice4();
        entice5 = info.getEntice5();
        // Marks every label bean whose name equals any of the five loaded labels. Empty or null
        // labels are skipped, and a name matching more than one label is marked only once.
        for (int i = 0; i < mJobLabels.size(); i++) {
            if (!TextUtils.isEmpty(entice1) && entice1.equals(mJobLabels.get(i).getName())) {
                mJobLabels.get(i).setIsSelected(true);
            }
            if (!TextUtils.isEmpty(entice2) && entice2.equals(mJobLabels.get(i).getName())) {
                mJobLabels.get(i).setIsSelected(true);
            }
            if (!TextUtils.isEmpty(entice3) && entice3.equals(mJobLabels.get(i).getName())) {
                mJobLabels.get(i).setIsSelected(true);
            }
            if (!TextUtils.isEmpty(entice4) && entice4.equals(mJobLabels.get(i).getName())) {
                mJobLabels.get(i).setIsSelected(true);
            }
            if (!TextUtils.isEmpty(entice5) && entice5.equals(mJobLabels.get(i).getName())) {
                mJobLabels.get(i).setIsSelected(true);
            }
        }
        // Rebinding is the step that copies the newly marked names into SelectedLabel.
        mAdapter.notifyDataSetChanged();
    }

    private void requestData() {
        QueryJobDetailRequest request = new QueryJobDetailRequest(new Response.Listener<QueryJobDetailResponse>() {
            @Override
            public void onResponse(QueryJobDetailResponse response) {
                // Status "0" means success, and a null data object is ignored. Any other status
                // shows the server message.
                if ("0".equals(response.getStatus())) {
                    mInfo = response.getData();
                    if (mInfo != null) {
                        fillData(mInfo);
                    }
                } else {
                    ToastUtil.show(ReleaseJobDetailActivity.this, response.getMsg());
                }
            }
        }, new CommonErrorCallback(this));
        // The session fields come from the application's user info. A null job id is sent as an
        // empty string.
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        request.setApp("2");
        request.setId(mCustomJobId == null ? "" : mCustomJobId);
        VolleyManager.addToQueue(request);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择城市
            case R.id.select_city:
                Intent intent = new Intent(this, CityListActivity.class);
                // Request code 222 is the one matched in onActivityResult.
                startActivityForResult(intent, 222);
                break;
            //开始时间
            //结束时间
            case R.id.start_time:
            // Both date fields share one picker that opens on today's date. The listener checks
            // the clicked view to decide which field and which count to set.
            case R.id.end_time:
                //获取当前时间
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(ReleaseJobDetailActivity.this,
                        DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int y, int m, int d) {
                        if (v.getId() == R.id.start_time) {
                            // DatePicker months are zero-based, hence m + 1 for the text and the
                            // count. Picking March 1 gives m = 2, text "y-3-1" and count y*365 +
                            // 91, the same value roughDays produces from that text.
                            mStartTime.setText(y + "-" + (m + 1) + "-" + d);
                            mStartTimes = y * 365 + (m + 1) * 30 + d;
                        } else {
                            mEndTime.setText(y + "-" + (m + 1) + "-" + d);
                            mEndTimes = y * 365 + (m + 1) * 30 + d;
                        }

                    }

                }, year, month, day);
                dialog.show();
                break;

            //发布任务
            case R.id.release_btn:
                // Checks run in form order and stop at the first failure with a toast.
                if (TextUtils.isEmpty(mSelectCity.getText().toString())) {
                    ToastUtil.show(this, "请选择工作城市");
                    return;
                }
                if (TextUtils.isEmpty(mEditJobName.getText().toString())) {
                    ToastUtil.show(this, "请填写工作名称");
                    return;
                }
                if (TextUtils.isEmpty(mJobTemplate.getText().toString())) {
                    ToastUtil.show(this, "请选择岗位模板");
                    return;
                }
                if (TextUtils.isEmpty(mStartTime.getText().toString())) {
                    ToastUtil.show(this, "请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(mEndTime.getText().toString())) {
                    ToastUtil.show(this, "请选择结束时间");
                    return;
                }
                // The recruiting period must cover at least 90 of the rough days above. Both
                // counts are set by the date picker or, when editing, from the loaded dates.
                if (mEndTimes - mStartTimes < 90) {
                    // Within one year, start month 3 day 1 and end month 5 day 31 differ by
                    // (5-3)*30 + (31-1) = 90 and pass. An end of month 5 day 30 gives 89 and stops
                    // here.
                    ToastUtil.show(this, "招聘周期至少为三个月");
                    return;
                }
                // An empty count stops here. A count of "0" passes and is sent as "若干" by
                // releaseJob.
                if (TextUtils.isEmpty(mHireNum.getText().toString())) {
                    ToastUtil.show(this, "请输入招聘人数");
                    return;
                }
                if (TextUtils.isEmpty(mSalary.getText().toString())) {
                    ToastUtil.show(this, "请选择月薪范围");
                    return;
                }
                if (TextUtils.isEmpty(mCategory.getText().toString())) {
                    ToastUtil.show(this, "请选择工作类型");
                    return;
                }
                if (TextUtils.isEmpty(mEducation.getText().toString())) {
                    ToastUtil.show(this, "请选择学历要求");
                    return;
                }
                // The check passes when at least one label is held in SelectedLabel, which is the
                // only source of the entice values sent.
                if (SelectedLabel.size() == 0) {
                    ToastUtil.show(this, "至少选择一个职位诱惑");
                    return;
                }
                releaseJob();
                break;
            default:
                break;
        }

    }

    private void releaseJob() {
        ReleaseAndModifyCustomJobRequest request = new ReleaseAndModifyCustomJobRequest(new Response.Listener<ReleaseAndModifyCustomJobResponse>() {
            @Override
            public void onResponse(ReleaseAndModifyCustomJobResponse response) {
                if ("0".equals(response.getStatus())) {
                    // RESULT_OK is set only when there is no job id, that is, for a new job. A
                    // successful edit finishes without setting a result.
                    if (TextUtils.isEmpty(mCustomJobId)) {
                        setResult(Activity.RESULT_OK);
                    }
                    Utils.closeDialog();
                    finish();
                } else {
                    Utils.closeDialog();
                }
                // The server message is shown for both success and failure. The progress dialog is
                // closed in both cases.
                ToastUtil.show(ReleaseJobDetailActivity.this, response.getMsg());
            }
        }, new CommonErrorCallback(this));
        // The dialog is shown before the request is queued and is closed by the listener whichever
        // status the server returns.
        Utils.showProgressDialog(this);
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setUid(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setApp("2");
        request.setJname(mEditJobName.getText().toString());
        request.setCityName(mSelectCity.getText().toString());
        request.setRecruitStartDate(mStartTime.getText().toString());
        request.setRecruitEndDate(mEndTime.getText().toString());

        // An id is attached only in edit mode, so a new release carries none.
        if (mCustomJobId != null && mIsEdit) {
            request.setId(mCustomJobId);
        }
        // A null tag means the template was not picked in this screen. Edit mode then reuses the
        // loaded job's id, and a new job sends an empty string.
        if (mJobTemplate.getTag() == null) {
            request.setJtId(mInfo == null ? "" : mInfo.getJtId());
        } else {
            request.setJtId(((PostJobParameterBean) mJobTemplate.getTag()).getId());
        }
        // The tag is the city id string set in onActivityResult. Without it the application's
        // current city id is sent, even when fillData showed the loaded city name.
        if (!TextUtils.isEmpty((String) mSelectCity.getTag())) {
            request.setCityId((String) mSelectCity.getTag());
        } else {
            request.setCityId(getZbmmApplication().getCity().getId());
        }

        if (TextUtils.isEmpty(mHireNum.getText().toString()) || "0".equals(mHireNum.getText().toString())) {
            request.setPersonNum("若干");
        } else {
            request.setPersonNum(mHireNum.getText().toString());
        }
        if (mSalary.getTag() == null) {
            request.setSalaryRangeId(mInfo == null ? "" : mInfo.getSalaryRangeId());
        } else {
            request.setSalaryRangeId(((PostJobParameterBean) mSalary.getTag()).getId());
        }
        if (mEducation.getTag() == null) {
            request.setEducationId(mInfo == null ? "" : mInfo.getEducationId());
        } else {
            request.setEducationId(((PostJobParameterBean) mEducation.getTag()).getId());
        }

        // This compares the text content, and the category choices offered are "实习" and "全职".
        request.setJobType("实习".equals(mCategory.getText().toString()) ? 1 : 2);
        request.setIntro(mRequirments.getText().toString());
        // Slots are filled in SelectedLabel order, and missing ones are sent as empty strings.
        // With two labels selected, entice1 and entice2 carry them and entice3 to entice5 are "".
        request.setEntice1(SelectedLabel.size() >= 1 ? SelectedLabel.get(0) : "");
        request.setEntice2(SelectedLabel.size() >= 2 ? SelectedLabel.get(1) : "");
        request.setEntice3(SelectedLabel.size() >= 3 ? SelectedLabel.get(2) : "");
        request.setEntice4(SelectedLabel.size() >= 4 ? SelectedLabel.get(3) : "");
        request.setEntice5(SelectedLabel.size() >= 5 ? SelectedLabel.get(4) : "");
        // The fare view's text is sent as is, whichever amount the dialog last wrote there.
        request.setErrandsSum(mFare.getText().toString());
        request.setErrandsOrderId(mOrderId == null ? "" : mOrderId);
        // Both coordinates are narrowed from double to float, and both are 0.0 when no fix was
        // read.
        request.setReleaseLongitude((float) longitude);
        request.setReleaseLatitude((float) latitude);
        VolleyManager.addToQueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the city list closes without setting a result, and then nothing
        // changes.
        if (requestCode == 222 && data != null) {
            CityBean city = data.getParcelableExtra("SELECTCITY");
            mSelectCity.setText(city.getDivisionName());
            // Stores the city id for releaseJob, which prefers it over the application's current
            // city.
            mSelectCity.setTag(city.getId());
        }
    }

    /**
     * Builds the label grid in code. A non-null view tag marks a row as selected, and the click
     * toggle relies on that tag.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Each item is a bare TextView, so the holder casts the item view straight back to
            // TextView.
            TextView textView = new TextView(getBaseContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.corner_gray1);
            textView.setTextColor(getResources().getColor(R.color.crop__button_text));
            return new ViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // Views are recycled, so each bind restores the background, text color and tag from
            // the bean's flag instead of trusting the view's earlier state.
            viewHolder.textView.setText(mJobLabels.get(position).getName());
            if (mJobLabels.get(position).isSelected()) {
                viewHolder.textView.setBackgroundResource(R.drawable.corner_green1);
                viewHolder.textView.setTextColor(getResources().getColor(R.color.font_selected));
                // Binding also adds to the shared selection list. Rebinding an already selected
                // row, for example on notifyDataSetChanged or when scrolling back, does not add
                // its name again. The tag marks the view as selected for the click toggle below.
                if (!SelectedLabel.contains(mJobLabels.get(position).getName())) {
                    SelectedLabel.add(mJobLabels.get(position).getName());
                }
                viewHolder.textView.setTag(new Object());
            } else {
                // A recycled view may still carry the selected look and tag from another row, so
                // both are reset here.
                viewHolder.textView.setBackgroundResource(R.drawable.corner_gray1);
                viewHolder.textView.setTextColor(getResources().getColor(R.color.crop__button_text));
                viewHolder.textView.setTag(null);
                if (SelectedLabel.size() > 0) {
                    // remove drops the matching name if the list holds it.
                    SelectedLabel.remove(mJobLabels.get(position).getName());
                }
            }
            // A new listener is attached on every bind so that it captures the current position
            // and holder.
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (v.getTag() == null) {
                        // Five is the cap because only five entice slots are sent. Clearing a
                        // selection is never blocked.
                        if (SelectedLabel.size() == 5) {
                            Toast.makeText(ReleaseJobDetailActivity.this, "最多只能选择5条", Toast.LENGTH_LONG).show();
                            return;
                        }
                        viewHolder.textView.setBackgroundResource(R.drawable.corner_green1);
                        viewHolder.textView.setTextColor(getResources().getColor(R.color.font_selected));
                        // The bean flag is updated together with the list, so later rebinding
                        // keeps the choice.
                        mJobLabels.get(position).setIsSelected(true);
                        SelectedLabel.add(mJobLabels.get(position).getName());
                        v.setTag(new Object());
                    } else {
                        viewHolder.textView.setBackgroundResource(R.drawable.corner_gray1);
                        viewHolder.textView.setTextColor(getResources().getColor(R.color.crop__button_text));
                        mJobLabels.get(position).setIsSelected(false);
                        SelectedLabel.remove(mJobLabels.get(position).getName());
                        v.setTag(null);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per label bean in the shared list.
            return mJobLabels.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;

            public ViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView;
            }
        }
    }

    /**
     * Gives each item the constructor's spacing on the right and a fixed 7dp below, with no left
     * or top offset.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.right = space;
            outRect.bottom = Utils.dip2px(ReleaseJobDetailActivity.this, 7);
        }
    }

    /**
     * Prefers GPS over the network provider and reads only the last known fix, requesting no
     * updates. It returns early, leaving both coordinates at 0.0, when neither provider is enabled
     * or no location permission is held.
     */
    public void getLocationInfo() {
        //获取定位服务
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //获取当前可用的位置控制器
        List<String> list = locationManager.getProviders(true);

        if (list.contains(LocationManager.GPS_PROVIDER)) {
            //是否为GPS位置控制器
            locationProvider = LocationManager.GPS_PROVIDER;

        } else if (list.contains(LocationManager.NETWORK_PROVIDER)) {
            //是否为网络位置控制器
            locationProvider = LocationManager.NETWORK_PROVIDER;

        } else {

            return;
        }

        // Either fine or coarse permission is enough. No permission request is made here, so
        // without one the location is simply skipped.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location location = locationManager.getLastKnownLocation(locationProvider);
        // getLastKnownLocation returns null when the provider has no cached fix, and the defaults
        // are then kept.
        if (location != null) {
            //不为空,显示地理位置经纬度
            latitude = location.getLatitude();
            longitude = location.getLongitude();

        }
    }
}
