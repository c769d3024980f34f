/*
 * Shows interview invitations as a searchable, pull-to-refresh list of CustomJobsInfo rows, each
 * bound by MyShowData. requestData builds one QueryCustomJobsRequest from the current page, the
 * stored pageTime and totalnum, the search text and four optional filters. Its response replaces
 * mDatas when on page 0 and appends otherwise. Pull-down returns to page 0 and pull-up moves to
 * the next page. Pressing the search button clears all paging state first, and clearing the search
 * text reloads from page 0.
 */
package com.sun.zhaobingmm.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.GeneralAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.ShowDataView;
import com.sun.zhaobingmm.network.model.CustomJobsData;
import com.sun.zhaobingmm.network.model.CustomJobsInfo;
import com.sun.zhaobingmm.network.model.PostJobParameterBean;
import com.sun.zhaobingmm.network.request.QueryCustomJobsRequest;
import com.sun.zhaobingmm.network.response.QueryCustomJobsResponse;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.Utils;

import java.util.ArrayList;

/**
 * 约面信息
 */
public class InvitedJobMeetActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private PullToRefreshListView mPtrListView;
    private EditText mSearchView;
    private GeneralAdapter mGeneralAdapter;
    /**
     * Backing list passed to the adapter through setData after each change.
     */
    private ArrayList<CustomJobsInfo> mDatas = new ArrayList<>();
    /**
     * Page number sent with each request. At 0, the next successful response replaces mDatas
     * instead of appending.
     */
    private int mCurrentPage = 0;
    /**
     * mTotalnum and mPageTime are echoed from the last response. Empty or null means the field is
     * left off the request.
     */
    private String mTotalnum = "";
    private String mPageTime = "";


    /**
     * The four filters are read in requestData; when one is null, an empty string is sent for its
     * id.
     */
    private PostJobParameterBean mItemArea; //地区
    private PostJobParameterBean mItemSalary; //薪资
    private PostJobParameterBean mItemTemplete; //模板参数
    private PostJobParameterBean mItemCpNature; //公司性质
    private TextView mSearchBtn; //搜索按钮

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_job_meet);
        mPtrListView = (PullToRefreshListView) findViewById(R.id.listView);
        mSearchView = (EditText) findViewById(R.id.search_edit);
        mSearchBtn = (TextView) findViewById(R.id.search_btn);
        mSearchBtn.setOnClickListener(this);
        mSearchView.addTextChangedListener(this);
        initPullToRefresh(mPtrListView);
        // getIds lists the view ids of the row layout for GeneralAdapter, and MyShowData fills
        // those views for each item.
        mGeneralAdapter = new GeneralAdapter<CustomJobsInfo>(R.layout.adapter_invited_job_meet_item,
                this, mDatas, new MyShowData()) {
            @Override
            public int[] getIds() {
                return new int[]{R.id.head_img, R.id.employ_name, R.id.company_name, R.id.location,
                        R.id.education, R.id.pay, R.id.label_select, R.id.company_nature, R.id.company_persons,
                        R.id.work_field, R.id.meet_location, R.id.meet_time, R.id.consult_phone, R.id.remark_desc,
                        R.id.apply_label
                };
            }
        };
        mPtrListView.setAdapter(mGeneralAdapter);
        // The first load uses page 0 with no pageTime or totalnum.
        requestData();

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Typing text only shows the search button and does not query. Clearing the text hides the
     * button and reloads page 0 with an empty search name, leaving mPageTime and mTotalnum as they
     * were.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        //当清空的时候，重新请求数据
        if (!TextUtils.isEmpty(editable.toString())) {
            mSearchBtn.setVisibility(View.VISIBLE);
        } else {
            mSearchBtn.setVisibility(View.GONE);
            mCurrentPage = 0;
            requestData();
        }
    }

    @Override
    public void onClick(View view) {
        // A search starts a fresh result set: page, pageTime, totalnum and the list are all reset
        // before the request.
        mCurrentPage = 0;
        mPageTime = null;
        mTotalnum = null;
        mDatas.clear();
        requestData();
    }

    class MyShowData implements ShowDataView<CustomJobsInfo> {

        @Override
        public void showDataView(View view, CustomJobsInfo customJobsInfo, int position) {
            TextView meetLocation = (TextView) view.findViewById(R.id.meet_location);
            TextView meetTime = (TextView) view.findViewById(R.id.meet_time);
            TextView consultPhone = (TextView) view.findViewById(R.id.consult_phone);
            TextView remarkDesc = (TextView) view.findViewById(R.id.remark_desc);
            ImageView headImg = (ImageView) view.findViewById(R.id.head_img);
            TextView employName = (TextView) view.findViewById(R.id.employ_name);
            TextView companyName = (TextView) view.findViewById(R.id.company_name);
            TextView location = (TextView) view.findViewById(R.id.location);
            TextView education = (TextView) view.findViewById(R.id.education);
            TextView pay = (TextView) view.findViewById(R.id.pay);
            TextView companyNature = (TextView) view.findViewById(R.id.company_nature);
            TextView companyPersons = (TextView) view.findViewById(R.id.company_persons);
            TextView applyLabel = (TextView) view.findViewById(R.id.apply_label);
            // erStatus "5" sets the label to "通过" and "9" sets it to "未通过". Any other status hides
            // the label.
            if ("5".equals(customJobsInfo.getErStatus())) {
                applyLabel.setVisibility(View.VISIBLE);
                applyLabel.setText("通过");
            } else if ("9".equals(customJobsInfo.getErStatus())) {
                applyLabel.setVisibility(View.VISIBLE);
                applyLabel.setText("未通过");
            } else {
                applyLabel.setVisibility(View.GONE);
            }
            TextView workField = (TextView) view.findViewById(R.id.work_field);
            remarkDesc.setText(customJobsInfo.getRemark());
            Key.loadImage(customJobsInfo.getCpLogo(), headImg, R.drawable.default_avatar);
            employName.setText(customJobsInfo.getJname());
            companyName.setText(customJobsInfo.getCpName());
            location.setText(customJobsInfo.getCityName());
            education.setText(customJobsInfo.getEducationName());
            pay.setText(customJobsInfo.getSalaryRangeName());
            companyNature.setText(customJobsInfo.getCpNatureName());
            companyPersons.setText(customJobsInfo.getCpSizeName());
            workField.setText(customJobsInfo.getCpJobName());
            meetLocation.setText(customJobsInfo.getIvPlace());
            meetTime.setText(customJobsInfo.getIvTime());
            consultPhone.setText(customJobsInfo.getIvTele());
        }
    }

    /**
     * Sends one query built from the current paging, search and filter state. The listener merges
     * results into mDatas, finishes the refresh and closes the progress dialog.
     */
    private void requestData() {
        final int requestedPage = mCurrentPage;
        QueryCustomJobsRequest request = new QueryCustomJobsRequest(new Response.Listener<QueryCustomJobsResponse>() {
            @Override
            public void onResponse(QueryCustomJobsResponse response) {
                // Status "0" means success. Any other status shows the server's msg as a toast and
                // leaves mDatas unchanged. In both cases the refresh is finished and the dialog
                // closed.
                if ("0".equals(response.getStatus())) {
                    CustomJobsData data = response.getData();
                    if (data != null) {
                        mTotalnum = data.getTotalnum();
                        mPageTime = data.getPageTime();
                        ArrayList<CustomJobsInfo> info = data.getInfo();
                        mCurrentPage = requestedPage;
                        // For example, a pull-down at page 0 clears the old 15 rows and loads a
                        // new 15, while a pull-up to page 1 adds 15 more to make 30.
                        if (mCurrentPage == 0) {
                            mDatas.clear();
                        }
                        mDatas.addAll(info);
                        mGeneralAdapter.setData(mDatas);
                    }
                }else {
                    Utils.makeToastAndShow(InvitedJobMeetActivity.this,response.getMsg());
                }
                mPtrListView.onRefreshComplete();
                Utils.closeDialog();
            }
        }, new CommonErrorCallback(this));
        // The dialog is shown before the request is queued. Only the success listener shown here
        // closes it.
        Utils.showProgressDialog(this);
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        request.setApp(2);
        request.setCurrentpage(mCurrentPage);
        // A pageTime or totalnum kept from an earlier response is sent back; empty or null values
        // are skipped.
        if (!TextUtils.isEmpty(mPageTime)) {
            request.setPageTime(mPageTime);
        }
        if (!TextUtils.isEmpty(mTotalnum)) {
            request.setTotalnum(mTotalnum);
        }
        // Query type 3 and app 2 are fixed, with 15 rows per page.
        request.setQueryType(3);
        request.setCurrentnum(15);
        // The search text is sent exactly as typed, and is empty once the box is cleared.
        request.setSearchName(mSearchView.getText().toString()); //搜索内容
        request.setCityId(mItemArea == null ? "" : mItemArea.getId());
        request.setSalaryRangeId(mItemSalary == null ? "" : mItemSalary.getId());
        request.setJrid(mItemTemplete == null ? "" : mItemTemplete.getId());
        request.setCpNatureId(mItemCpNature == null ? "" : mItemCpNature.getId());
        VolleyManager.addToQueue(request);
        // setData runs as soon as the request is queued, so a list just cleared by onClick shows
        // empty before the response arrives.
        mGeneralAdapter.setData(mDatas);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Pull-down resets the page to 0 so the response replaces the list.
        mCurrentPage = 0;
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // Pull-up requests the next page, so the response is appended to mDatas; the page number
        // is kept only once that page has loaded.
        mCurrentPage++;
        requestData();
        mCurrentPage--;
    }
}
