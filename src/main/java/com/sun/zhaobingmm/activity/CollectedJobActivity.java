/*
 * Shows a paged, filterable job list in one of three modes read from the TYPE extra: collected,
 * applied or custom-made. onCreate builds a row adapter for the mode and loads the area filter
 * from the local city table. It then queues the first job query and the three lookups that fill
 * the template, company-nature and salary filter lists. Choosing a filter, pressing search,
 * clearing the search text or pulling down resets paging and calls requestData, which sends the
 * search text and the four chosen filters; pulling up asks for the next page. In applied mode each
 * row shows a completion bar and send buttons that call sendRequest.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.GeneralAdapter;
import com.sun.zhaobingmm.adapter.SectionAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.PullToRefreshError;
import com.sun.zhaobingmm.callback.ShowDataView;
import com.sun.zhaobingmm.db.CityBean;
import com.sun.zhaobingmm.db.DBOperator;
import com.sun.zhaobingmm.network.model.CustomJobsInfo;
import com.sun.zhaobingmm.network.model.JobDimensionMode;
import com.sun.zhaobingmm.network.model.PostJobParameterBean;
import com.sun.zhaobingmm.network.request.ApplyAndCancelRequest;
import com.sun.zhaobingmm.network.request.QueryCustomJobParamRequest;
import com.sun.zhaobingmm.network.request.QueryCustomJobsRequest;
import com.sun.zhaobingmm.network.request.QueryDimensionListRequest;
import com.sun.zhaobingmm.network.response.ApplyAndCancelResponse;
import com.sun.zhaobingmm.network.response.QueryCustomJobParamsResponse;
import com.sun.zhaobingmm.network.response.QueryCustomJobsResponse;
import com.sun.zhaobingmm.network.response.QueryDimensionListResponse;
import com.sun.zhaobingmm.util.CharacterParser;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.PinyinComparator;
import com.sun.zhaobingmm.util.ToastUtil;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.FilterSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 收藏的工作页
 */
public class CollectedJobActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        View.OnClickListener, TextWatcher {

    /**
     * Intent extra key; its value must be one of the three type constants below, and any other
     * value leaves the query type unset in requestData.
     */
    public static final String TYPE = "type";
    public final static String COLLECTED_TYPE = "collected_job";
    public final static String APPLIED_TYPE = "applied_job";
    public final static String CUSTOM_MADE_JOB = "custom_made_job";
    private PullToRefreshListView mPtrListView;
    private GeneralAdapter mGeneralAdapter;
    private FilterSection mFilterSection;

    /**
     * Rows backing the list. Page 0 replaces them and later pages are appended; onItemClick and
     * sendRequest index into this list.
     */
    private List<CustomJobsInfo> mDatas;

    private String mType;
    private CityBean cityItem;

    private SectionAdapter mAreasAdapter;
    private List<PostJobParameterBean> mAreas;
    private CharacterParser mCharacterParser;
    private SectionAdapter mJobTempletesAdapter;

    private List<PostJobParameterBean> mJobTempletes;
    private List<PostJobParameterBean> mJobSalarys;
    private SectionAdapter mJobSalarysAdapter;
    private List<PostJobParameterBean> mCpNatures;
    private SectionAdapter mCpNaturesAdapter;


    /**
     * Filter adapters in section order: templates, natures, salaries, areas. This index is the
     * which_type handled in initFilterListener, so reordering the adds changes which field a
     * selection sets.
     */
    private ArrayList<SectionAdapter> mAdapters = new ArrayList<>();
    private EditText mSearchEdit;
    private TextView mSearchBtn;

    /**
     * Current filter choices. They stay null until the user picks one, and requestData then sends
     * "" for that filter.
     */
    private PostJobParameterBean mItemTemplete;
    private PostJobParameterBean mItemSalary;
    private PostJobParameterBean mItemArea;
    private PostJobParameterBean mItemCpNature;


    /**
     * Index of the last page that loaded successfully. It starts at 0, and requestData only moves
     * it forward when a response arrives.
     */
    private int mCurrentPageNum;
    /**
     * Echoed back from the last response and sent with the next request. Filter and search resets
     * set these to null, and TextUtils.isEmpty treats null like "", so the field is omitted.
     */
    private String mTotalnum = "";
    private String mPageTime = "";

    /**
     * Views of the row the adapter bound most recently in applied mode, overwritten on every bind;
     * sendRequest's success handler toggles these.
     */
    private FrameLayout mSendBtnLayout;
    private TextView mSend;
    private TextView mSecondSend;
    private String mJid;
    private String mErid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collected_job);
        mType = getIntent().getStringExtra(TYPE);

        mFilterSection = (FilterSection) findViewById(R.id.filter_section);

        mPtrListView = (PullToRefreshListView) findViewById(R.id.listView);
        mSearchBtn = (TextView) findViewById(R.id.search_btn);
        mSearchEdit = (EditText) findViewById(R.id.search_edit);

        mAreas = new ArrayList<>();
        mJobTempletes = new ArrayList<>();
        mJobSalarys = new ArrayList<>();
        mCpNatures = new ArrayList<>();
        mDatas = new ArrayList<>();

        mCharacterParser = CharacterParser.getInstance();

        // The list view must be set up before initLayout creates mGeneralAdapter and it is
        // attached on the next line.
        initPullToRefresh(mPtrListView);
        initLayout();
        mPtrListView.setAdapter(mGeneralAdapter);
        mPtrListView.setOnItemClickListener(this);

        // The requests below are only queued here. Their listeners call notifyDataSetChanged on
        // the section adapters created further down, so they rely on the responses arriving after
        // onCreate has finished.
        fillArea();
        requestData();
        initparams("1");
        initparams("2");
        getDimenList();

        mJobTempletesAdapter = new SectionAdapter(this, mJobTempletes, R.layout.adapter_section);
        mJobSalarysAdapter = new SectionAdapter(this, mJobSalarys, R.layout.adapter_section);
        mCpNaturesAdapter = new SectionAdapter(this, mCpNatures, R.layout.adapter_section);
        mAreasAdapter = new SectionAdapter(this, mAreas, R.layout.adapter_section);
        mAdapters.add(mJobTempletesAdapter);
        mAdapters.add(mCpNaturesAdapter);
        mAdapters.add(mJobSalarysAdapter);
        mAdapters.add(mAreasAdapter);
        // initFilter needs mAdapters filled first, because it hands the list to the filter
        // section.
        initFilter();
        initFilterListener();
        mSearchBtn.setOnClickListener(this);
        mSearchEdit.addTextChangedListener(this);

    }

    /**
     * @param type 1 公司性质 2 工资
     */
    private void initparams(final String type) {
        // Type "1" fills the company-nature list and any other value fills the salary list. Each
        // list is rebuilt with a 全部 bean at index 0 followed by the server items, so filter
        // position 0 is always 全部.
        QueryCustomJobParamRequest request = new QueryCustomJobParamRequest(
                new Response.Listener<QueryCustomJobParamsResponse>() {
                    @Override
                    public void onResponse(QueryCustomJobParamsResponse response) {
                        // A status other than "0", or null data, leaves the existing list and
                        // adapter as they were.
                        if ("0".equals(response.getStatus())) {
                            List<PostJobParameterBean> data = response.getData();
                            if (data != null) {

                                if ("1".equals(type)) {
                                    mCpNatures.clear();
                                    PostJobParameterBean all = new PostJobParameterBean();
                                    all.setName("全部");
                                    mCpNatures.add(all);
                                    mCpNatures.addAll(data);
                                    mCpNaturesAdapter.notifyDataSetChanged();
                                } else {
                                    mJobSalarys.clear();
                                    PostJobParameterBean all = new PostJobParameterBean();
                                    all.setName("全部");
                                    mJobSalarys.add(all);
                                    mJobSalarys.addAll(data);
                                    mJobSalarysAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }, new CommonErrorCallback(this));
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        request.setApp("2");
        request.setType(type);
        VolleyManager.addToQueue(request);
    }

    private void getDimenList() {
        // The 全部 entry is added before the request goes out, so the template list still has
        // position 0 if the request fails.
        mJobTempletes.clear();
        PostJobParameterBean all = new PostJobParameterBean();
        all.setName("全部");
        mJobTempletes.add(all);
        QueryDimensionListRequest request = new QueryDimensionListRequest(
                new Response.Listener<QueryDimensionListResponse>() {
                    @Override
                    public void onResponse(QueryDimensionListResponse response) {
                        if ("0".equals(response.getStatus())) {
                            List<JobDimensionMode> data = response.getData();
                            // Each dimension item becomes a bean holding its id and jname,
                            // appended after 全部 in server order.
                            for (int i = 0; i < data.size(); i++) {
                                PostJobParameterBean bean = new PostJobParameterBean();
                                bean.setId(data.get(i).getId());
                                bean.setName(data.get(i).getJname());
                                mJobTempletes.add(bean);
                            }
                            mJobTempletesAdapter.notifyDataSetChanged();
                        }
                    }
                }, new CommonErrorCallback(this));
        Utils.showProgressDialog(this);
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        VolleyManager.addToQueue(request);
    }

    private void initLayout() {
        // Applied mode uses a layout that has progress and send views, while collected and
        // custom-made use the other one. This matches the two branches in MyShowData.showDataView.
        if (APPLIED_TYPE.equals(mType)) {
            mGeneralAdapter = new GeneralAdapter<CustomJobsInfo>(R.layout.adapter_applied_job_item, this, mDatas, new MyShowData()) {

                @Override
                public int[] getIds() {
                    // View ids for the applied-job row layout, including the progress and send
                    // controls that showDataView looks up.
                    return new int[]{
                            R.id.head_img,
                            R.id.employ_name,
                            R.id.second_send,
                            R.id.send,
                            R.id.wait_send,
                            R.id.company_name,
                            R.id.location,
                            R.id.education,
                            R.id.pay,
                            R.id.label_select,
                            R.id.company_nature,
                            R.id.company_persons,
                            R.id.work_field,
                            R.id.progressbar,
                            R.id.progress_desc,
                            R.id.send_btn_layout
                    };
                }

            };
        } else {
            mGeneralAdapter = new GeneralAdapter<CustomJobsInfo>(R.layout.adapter_collected_job_item, this, mDatas, new MyShowData()) {

                @Override
                public int[] getIds() {
                    // View ids for the collected/custom-made row layout, which has create_time and
                    // looktime in place of the send controls.
                    return new int[]{
                            R.id.head_img,
                            R.id.employ_name,
                            R.id.create_time,
                            R.id.looktime,
                            R.id.company_name,
                            R.id.location,
                            R.id.education,
                            R.id.pay,
                            R.id.label_select,
                            R.id.company_nature,
                            R.id.company_persons,
                            R.id.work_field
                    };
                }

            };
        }
    }

    private void requestData() {
        // The page is captured at request time because onPullUpToRefresh puts mCurrentPageNum back
        // right after this call returns. For example, on page 2 a pull-up requests page 3 while
        // the field reads 2, and only this response sets it to 3. If the request fails, the field
        // stays at 2 and the next pull-up asks for page 3 again.
        final int requestedPage = mCurrentPageNum;
        QueryCustomJobsRequest request = new QueryCustomJobsRequest(new Response.Listener<QueryCustomJobsResponse>() {
            @Override
            public void onResponse(QueryCustomJobsResponse response) {
                mPtrListView.onRefreshComplete();
                // With no data, only the spinner is closed; the paging fields and the list are
                // left unchanged.
                if (response.getData() == null) {
                    Utils.closeDialog();
                    return;
                }
                mPageTime = response.getData().getPageTime();
                mTotalnum = response.getData().getTotalnum();
                mCurrentPageNum = requestedPage;
                // Page 0 replaces the list and any later page is appended; pull-up moves the page
                // number forward once that page has loaded, while pull-down, filtering and search
                // reset it to 0.
                if (mCurrentPageNum == 0) {
                    mDatas.clear();
                }
                mDatas.addAll(response.getData().getInfo());
                mGeneralAdapter.setData(mDatas);
                Utils.closeDialog();
            }

        }, new PullToRefreshError(this, mPtrListView, mGeneralAdapter));

        Utils.showProgressDialog(this);
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        request.setApp(2);
        request.setCurrentpage(mCurrentPageNum);
        if (!TextUtils.isEmpty(mPageTime)) {
            request.setPageTime(mPageTime);
        }
        if (!TextUtils.isEmpty(mTotalnum)) {
            request.setTotalnum(mTotalnum);
        }

        // Query type follows the mode and the user's customer type. Applied gives 4. Custom-made
        // gives 1 when the customer type is "1" or "2" and 5 for any other customer type.
        // Collected gives 2.
        if (APPLIED_TYPE.equals(mType)) {
            request.setQueryType(4);
        } else if ("2".equals(getZbmmApplication().getUserInfo().getCustomerType()) && CUSTOM_MADE_JOB.equals(mType)) {
            request.setQueryType(1);
        } else if ("1".equals(getZbmmApplication().getUserInfo().getCustomerType()) && CUSTOM_MADE_JOB.equals(mType)) {
            request.setQueryType(1);
        } else if (COLLECTED_TYPE.equals(mType)) {
            request.setQueryType(2);
        } else if (CUSTOM_MADE_JOB.equals(mType)) {
            request.setQueryType(5);
        }
        request.setCurrentnum(15);
        // The current search text is always sent, so clearing the box and reloading drops the name
        // filter.
        request.setSearchName(mSearchEdit.getText().toString());
        // A filter that has never been chosen is sent as an empty id.
        request.setCityId(mItemArea == null ? "" : mItemArea.getId());
        request.setSalaryRangeId(mItemSalary == null ? "" : mItemSalary.getId());
        request.setJrid(mItemTemplete == null ? "" : mItemTemplete.getId());
        request.setCpNatureId(mItemCpNature == null ? "" : mItemCpNature.getId());
        VolleyManager.addToQueue(request);
    }

    private void initFilter() {
        // The section count comes from the title array, while types and mAdapters each hold four
        // entries in the same section order.
        String[] title_list = getResources().getStringArray(R.array.filter_recruit_job_titles);
        FilterSection.Type[] types = new FilterSection.Type[]{
                FilterSection.Type.LIST,
                FilterSection.Type.LIST,
                FilterSection.Type.LIST,
                FilterSection.Type.LIST,
        };
        mFilterSection.initialization(title_list.length, types, title_list, mAdapters);
    }

    private void initFilterListener() {
        mFilterSection.setOnItemSelectedListener(new FilterSection.OnItemSelectedListener() {

            @Override
            public void itemListSelected(int which_type, View v, int position) {
                // Any new filter choice restarts from page 0 with no page time or total, and the
                // visible list is emptied before the new query returns.
                mCurrentPageNum = 0;
                mPageTime = null;
                mTotalnum = null;
                mDatas.clear();
                switch (which_type) {
                    case 0:
                        // The position is looked up in the list behind that section's adapter, so
                        // it must match the adapter order set up in onCreate.
                        mItemTemplete = mJobTempletes.get(position);
                        requestData();
                        break;
                    case 1:
                        mItemCpNature = mCpNatures.get(position);
                        requestData();
                        break;
                    case 2:
                        mItemSalary = mJobSalarys.get(position);
                        requestData();
                        break;

                    case 3:
                        mItemArea = mAreas.get(position);
                        requestData();

                        break;
                }
            }

            @Override
            public void itemClick(int which_type, View v) {

            }

        });
    }

    private void fillArea() {
        // Reads the type "2" cities from the local database, builds sort letters for them, sorts
        // them with PinyinComparator, then turns each into an id/name bean.
        cityItem = getZbmmApplication().getCity();
        List<CityBean> cityBeans = filledData(DBOperator.getInstance().queryCityByType("2"));
        Collections.sort(cityBeans, new PinyinComparator());
        mAreas.clear();
        if (cityBeans != null) {
            for (CityBean bean : cityBeans) {
                PostJobParameterBean parameterBean = new PostJobParameterBean();
                parameterBean.setId(bean.getId());
                parameterBean.setName(bean.getName());
                mAreas.add(parameterBean);
            }
        }
        // 全部 with an empty id is inserted at index 0 after sorting, so it stays first and choosing
        // it sends an empty city id.
        PostJobParameterBean parameterBean = new PostJobParameterBean();
        parameterBean.setId("");
        parameterBean.setName("全部");
        mAreas.add(0, parameterBean);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        Intent intent = new Intent(this, CustomJobDeailActivity.class);
        // The pull-to-refresh list counts its header row in position, so the first job arrives as
        // position 1 and maps to mDatas index 0.
        intent.putExtra("id", mDatas.get(position - 1).getId());
        startActivity(intent);
    }

    /**
     * Binds one CustomJobsInfo to a row. Mode-specific views are handled first, then the fields
     * that both layouts share.
     */
    class MyShowData implements ShowDataView<CustomJobsInfo> {

        @Override
        public void showDataView(View v, CustomJobsInfo data, final int position) {

            if (COLLECTED_TYPE.equals(mType) || CUSTOM_MADE_JOB.equals(mType)) {
                TextView mCreateTime = (TextView) v.findViewById(R.id.create_time);
                TextView mLooktime = (TextView) v.findViewById(R.id.looktime);
                mCreateTime.setText(data.getCreateTime());
                mLooktime.setText(data.getPageView());
            } else if (APPLIED_TYPE.equals(mType)) {
                mSendBtnLayout = (FrameLayout) v.findViewById(R.id.send_btn_layout);
                mSend = (TextView) v.findViewById(R.id.send);
                mSecondSend = (TextView) v.findViewById(R.id.second_send);
                ProgressBar mProgressBar = (ProgressBar) v.findViewById(R.id.progressbar);
                TextView mProgressDesc = (TextView) v.findViewById(R.id.progress_desc);
                // The completion fraction is scaled to a whole percent, e.g. 0.856 becomes 85.6
                // and rounds to 86. That value drives both the bar and the label.
                long percent = Math.round(data.getCompletePercent() * 100.0);
                mProgressBar.setProgress((int) percent);
                mProgressDesc.setText(String.format(getResources().getString(R.string.percent_complete), percent) + "%");

                // Only exactly 100 lets the real send buttons show. Resume status "1" shows mSend
                // with its saved text restored, and any other status shows mSecondSend instead.
                if (percent == 100) {
                    mSendBtnLayout.setVisibility(View.VISIBLE);
                    if ("1".equals(data.getResumeStatus())) {
                        mSend.setVisibility(View.VISIBLE);
                        // Rows are recycled, so a view that earlier showed 待完成 gets back the text
                        // stored in its tag.
                        if (mSend.getTag(R.id.send) != null) {
                            mSend.setText((CharSequence) mSend.getTag(R.id.send));
                        }
                        mSecondSend.setVisibility(View.GONE);

                    } else {
                        mSend.setVisibility(View.GONE);
                        mSecondSend.setVisibility(View.VISIBLE);

                    }

                } else {
                    // This branch hides mSecondSend and shows the placeholder text; the original
                    // mSend text is kept in a tag so a complete row can restore it.
                    mSendBtnLayout.setVisibility(View.VISIBLE);
                    mSend.setVisibility(View.VISIBLE);
                    mSecondSend.setVisibility(View.GONE);
                    if (mSend.getTag(R.id.send) == null) {
                        mSend.setTag(R.id.send, mSend.getText());
                    }
                    mSend.setText("待完成");
                }

                mJid = data.getId();
                mErid = data.getErid();
                // Taps are ignored while the button reads 待完成. Otherwise it sends resume status
                // "1" for this row's position.
                mSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!"待完成".equals(((TextView) v).getText().toString())) {
                            sendRequest("1", position);
                        }
                    }
                });


                // The second send button always sends resume status "2" for this row.
                mSecondSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendRequest("2", position);
                    }
                });
            }
            // Shared by every mode: logo, job, company, location, education, pay and company
            // details are filled from the same fields.
            ImageView mLogo = (ImageView) v.findViewById(R.id.head_img);
            TextView mEmployName = (TextView) v.findViewById(R.id.employ_name);

            TextView mCpName = (TextView) v.findViewById(R.id.company_name);
            TextView mLocation = (TextView) v.findViewById(R.id.location);
            TextView mEducation = (TextView) v.findViewById(R.id.education);
            TextView mPay = (TextView) v.findViewById(R.id.pay);
            TextView mLabel = (TextView) v.findViewById(R.id.company_nature);
            TextView mcompany_size = (TextView) v.findViewById(R.id.company_persons);
            TextView mcompany_factory = (TextView) v.findViewById(R.id.work_field);


            // Loads the company logo, with default_avatar as the fallback image.
            Key.loadImage(data.getCpLogo(), mLogo, R.drawable.default_avatar);
            mEmployName.setText(data.getJname());
            mCpName.setText(data.getCpName());
            mLocation.setText(data.getCityName());
            mEducation.setText(data.getEducationName());
            mPay.setText(data.getSalaryRangeName());
            mLabel.setText(data.getCpNatureName());
            mcompany_size.setText(data.getCpSizeName());
            mcompany_factory.setText(data.getCpJobName());
        }
    }


    /**
     * Posts an apply/cancel request for the row at position, with resumeStatus "1" or "2" chosen
     * by the button. The row's erid is sent as the id and an empty jid replaces null.
     */
    private void sendRequest(final String resumeStatus, final int position) {
        // ids of the clicked row, not of the row bound last
        mJid = mDatas.get(position).getId();
        mErid = mDatas.get(position).getErid();
        ApplyAndCancelRequest request = new ApplyAndCancelRequest(new Response.Listener<ApplyAndCancelResponse>() {
            @Override
            public void onResponse(ApplyAndCancelResponse response) {
                if ("0".equals(response.getStatus())) {
                    //操作成功
                    if ("1".equals(resumeStatus)) {
                        mSend.setVisibility(View.GONE);
                        mSecondSend.setVisibility(View.VISIBLE);
                        mDatas.get(position).setResumeStatus("2");
                        mGeneralAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.show(CollectedJobActivity.this, response.getMsg());
                }
            }
        }, new CommonErrorCallback(this));
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        request.setApp("2");
        request.setStuType("3");
        request.setJid(mJid == null ? "" : mJid);
        request.setResumeStatus(resumeStatus);
        request.setId(mErid);
        VolleyManager.addToQueue(request);
    }

    @Override
    public void onClick(View v) {
        // Only the search button is registered with this listener. It restarts the query from page
        // 0 with the current text and no page time or total.
        mCurrentPageNum = 0;
        mPageTime = null;
        mTotalnum = null;
        mDatas.clear();
        requestData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typing only reveals the search button. Clearing the box hides it and reloads page 0
        // without a search name, and that response replaces the list.
        if (!TextUtils.isEmpty(s.toString())) {
            mSearchBtn.setVisibility(View.VISIBLE);
        } else {
            mSearchBtn.setVisibility(View.GONE);
            mCurrentPageNum = 0;
            requestData();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Page 0 makes the response replace the list instead of appending to it.
        mCurrentPageNum = 0;
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // The increment exists only for the duration of requestData, which captures the next page;
        // the field is restored at once and moves forward only when that page's response arrives.
        mCurrentPageNum++;
        requestData();
        mCurrentPageNum--;
    }

    /**
     * Copies the division name and id of each city and assigns a sort letter, which is the
     * upper-cased first letter of the name's pinyin.
     */
    private List<CityBean> filledData(List<CityBean> province) {
        List<CityBean> data = new ArrayList<>();
        List<String> sortLetterList = new ArrayList<>();
        for (int i = 0; i < province.size(); i++) {
            CityBean city = new CityBean();
            city.setDivisionName(province.get(i).getDivisionName());
            city.setId(province.get(i).getId());
            String pinyin = mCharacterParser.getSelling(province.get(i).getDivisionName());
            String sortLetter = pinyin.substring(0, 1).toUpperCase();
            // A pinyin that does not start with A–Z leaves the sort letter unset. Names whose
            // pinyin starts with "zhongqing" are filed under C instead of Z.
            if (sortLetter.matches("[A-Z]")) {
                if (pinyin.startsWith("zhongqing")) {
                    sortLetter = "C";
                    city.setSortLetters("C");
                } else {
                    city.setSortLetters(sortLetter.toUpperCase());
                }
                if (!sortLetterList.contains(sortLetter)) {
                    sortLetterList.add(sortLetter);
                }
            }
            data.add(city);
        }
        Collections.sort(sortLetterList);
        return data;
    }

}
