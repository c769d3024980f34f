/*
 * Shows the signed-in company's own job postings in a pull-to-refresh list and lets the user
 * publish, edit, delete or open applicant management for each one. requestData fetches one page at
 * a time, carrying the page counter, page time and total count between calls, and its listener
 * refills mDatas, the list the adapter shares. Publishing and editing both go through
 * validationRequest first; its reply either shows a tip dialog or passes the returned parameters
 * to ReleaseJobDetailActivity. A successful result from the publish screen triggers a reload, and
 * deleting waits for a confirm dialog and then a server status of "0" before the row is removed.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.NewJobModeAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.ShowDataView;
import com.sun.zhaobingmm.network.model.CustomJobParamsInfo;
import com.sun.zhaobingmm.network.model.CustomJobsData;
import com.sun.zhaobingmm.network.model.CustomJobsInfo;
import com.sun.zhaobingmm.network.request.CustomJobParamsRequest;
import com.sun.zhaobingmm.network.request.DeleteCustomJobRequest;
import com.sun.zhaobingmm.network.request.QueryCustomJobsRequest;
import com.sun.zhaobingmm.network.response.CustomJobParamsResponse;
import com.sun.zhaobingmm.network.response.DeleteCustomJobResponse;
import com.sun.zhaobingmm.network.response.QueryCustomJobsResponse;
import com.sun.zhaobingmm.util.ToastUtil;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.AlertDialog;
import com.sun.zhaobingmm.view.InformationTipDialog;

import java.util.ArrayList;

public class ReleaseJobListActivity extends BaseActivity implements View.OnClickListener {
    private PullToRefreshListView mPtrListView;
    /**
     * Request code for the publish screen started with startActivityForResult; onActivityResult
     * does not compare against it.
     */
    public static final int REQUEST_CODE = 100;
    private int mQueryType = 1;
    /**
     * mTotalnum and mPageTime start empty and are copied from each successful list reply;
     * requestData sends them only once they are non-empty, so the first query omits both.
     */
    private String mTotalnum = "";
    private String mPageTime = "";
    private ArrayList<CustomJobsInfo> mDatas;
    private TextView mTitle;
    private TextView mHeadRight;
    private NewJobModeAdapter mAdapter;
    /**
     * Zero-based page sent as currentpage: page 0 replaces the list, and any higher page is
     * appended to it.
     */
    private int mCurrentPage;
    /**
     * Last page whose reply was added to mDatas; a pull-up requests the page after it.
     */
    private int mLoadedPage;
    private String mSearchName = "";
    private TextView mReleaseJob;
    private String mCityId = "";
    private String mSalaryRangeId = "";
    private String mCpNatureId = "";
    private String mJrid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_job_list);
        mReleaseJob = findViewById(R.id.release_new_job);
        mTitle = findViewById(R.id.head_title);
        mHeadRight = findViewById(R.id.head_right);
        mPtrListView =  findViewById(R.id.ptr_listView);
        mTitle.setText("工作");
        mHeadRight.setText("我的企业资料");
        // The request is only queued here; Volley delivers the reply on the main thread after
        // onCreate returns, so mDatas and mAdapter below are set before the listener reads them.
        requestData();
        initPullToRefresh(mPtrListView);
        mDatas = new ArrayList<>();
        // The adapter holds mDatas itself, and MyShowData fills each row view from the item at
        // that position.
        mAdapter = new NewJobModeAdapter<CustomJobsInfo>(this,
                R.layout.activity_release_job_item,
                mDatas, 0, new MyShowData());
        mPtrListView.setAdapter(mAdapter);
        mReleaseJob.setOnClickListener(this);
        mHeadRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_right:
                Intent intent = new Intent();
                intent.setClass(this, NewCompanyInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.release_new_job:
                // An empty type with no bean makes validationRequest open the detail screen for a
                // new job and wait for its result.
                validationRequest("",null);
                break;
        }
    }
    /**
     * position is the row index captured when the row was bound; the item there is read now and
     * that same item is removed when the reply arrives, even if the list has shifted in between.
     */
    private void deleteItemRequest(final int position) {
        final CustomJobsInfo item = mDatas.get(position);
        DeleteCustomJobRequest request = new DeleteCustomJobRequest(new Response.Listener<DeleteCustomJobResponse>() {
            @Override
            public void onResponse(DeleteCustomJobResponse response) {
                // Only status "0" removes the row, but the server message is toasted for every
                // reply, success or not.
                if ("0".equals(response.getStatus())){
                    mDatas.remove(item);
                    mAdapter.notifyDataSetChanged();
                }
                ToastUtil.show(ReleaseJobListActivity.this,response.getMsg());
            }
        }, new CommonErrorCallback(this));

        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        // app is sent as the string "2" here, while requestData passes the number 2.
        request.setApp("2");
        request.setId(item.getId());
        VolleyManager.addToQueue(request);
    }

    public class MyShowData implements ShowDataView<CustomJobsInfo>{

        @Override
        public void showDataView(View view, final CustomJobsInfo info, final int position) {
            TextView mJobName = view.findViewById(R.id.job_name);
            mJobName.setText(info.getJname());
            TextView mPublishTime = view.findViewById(R.id.create_time);
            mPublishTime.setText(info.getCreateTime());
            TextView mEdit = view.findViewById(R.id.release_edit_job);
            TextView mDelete = view.findViewById(R.id.release_delete_job);
            TextView mManager = view.findViewById(R.id.apply_manager);
            TextView mStatus = view.findViewById(R.id.apply_status);
            String passStatus = info.getPassStatus();
            int status = -1;
            // Maps passStatus to an index: "1" gives 0, "2" gives 1, "3" gives 2; any other value
            // leaves -1, so no case below sets the status text.
            switch (passStatus){
                case "1":
                    status = 0;
                    break;
                case "2":
                    status = 1;
                    break;
                case "3":
                    status = 2;
                    break;
            }
            switch (status) {
                case 0:
                    // 待审核
                    mStatus.setText("待审核");
                    // Only the pending state sets a text colour; the online and failed states
                    // leave the colour unchanged.
                    mStatus.setTextColor(getResources().getColor(R.color.orange_light));
                    break;
                case 1:
                    // 已上线
                    mStatus.setText("已上线");
                    break;
                case 2:
                    // 审核失败
                    mStatus.setText("审核失败");
                    break;
            }



            // The dialog's positive button is labelled cancel and only dismisses; the negative
            // button confirms and sends the delete for this row's position.
            mDelete.setOnClickListener(v -> {
                final AlertDialog dialog = new AlertDialog(ReleaseJobListActivity.this);
                dialog.setTitle("注意")
                    .setMessage("请确认是否删除")
                    .setPositiveButtonClickListener("取消", v1 -> dialog.dismiss())
                    .setNegativeButtonClickListener("确认", v1 -> {
                    dialog.dismiss();
                        deleteItemRequest(position);
                    }).show();
            });
            // Type "params" with this item makes validationRequest open the detail screen in edit
            // mode.
            mEdit.setOnClickListener(v -> validationRequest("params", info));
            mManager.setOnClickListener(v -> {
                Intent intent = new Intent(ReleaseJobListActivity.this, ApplyManageActivity.class);
                // ApplyManageActivity receives the job id under the key "jid".
                intent.putExtra("jid", info.getId());
                startActivity(intent);
            });
        }
    }

    /**
     * Fetches the parameters the job form needs before opening it; type "params" with a bean edits
     * that job, and any other type creates a new one.
     */
    private void validationRequest(final String type,final CustomJobsInfo bean) {
    CustomJobParamsRequest request = new CustomJobParamsRequest(new Response.Listener<CustomJobParamsResponse>() {
            @Override
            public void onResponse(CustomJobParamsResponse response) {
                if ("0".equals(response.getStatus())){
                    CustomJobParamsInfo data = response.getData();
                    if (data != null) {
                        // An empty template list stops here with tip dialog 1; a null list is
                        // treated like a non-empty one and falls through to open the form.
                        if (data.getJobTempletes() != null && data.getJobTempletes().size() == 0) {
                            showTipDialog(1, "");
                        } else if ("params".equals(type) ) {
                            Intent intent = new Intent(ReleaseJobListActivity.this, ReleaseJobDetailActivity.class);
                            // Editing passes the job id and is_edit=true and starts without a
                            // result, so saving an edit does not reach the reload in
                            // onActivityResult.
                            intent.putExtra("entity_id",bean.getId());
                            intent.putExtra("entity", data);
                            intent.putExtra("is_edit",true);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(ReleaseJobListActivity.this, ReleaseJobDetailActivity.class);
                            intent.putExtra("entity", data);
                            // Only the new-job path waits for a result, and a RESULT_OK from it
                            // reloads the list.
                            startActivityForResult(intent,REQUEST_CODE);
                        }
                    }
                }else if ("10010_001".equals(response.getStatus())){
                        showTipDialog(0, response.getMsg());
                }

            }
        }, new CommonErrorCallback(this));
        request.setHandleCustomErr(false);
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        request.setApp("2");
        VolleyManager.addToQueue(request);
    }

    /**
     * customerType is only forwarded to InformationTipDialog; callers pass 1 for an empty template
     * list and 0 for status "10010_001".
     */
    private void showTipDialog(int customerType, String message) {
        InformationTipDialog informationTipDialog = new InformationTipDialog(this,
                customerType, message);
        Window window = informationTipDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // With top gravity, y is the downward offset from the top of the screen, here 300 pixels.
        layoutParams.y = 300;
        window.setAttributes(layoutParams);
        informationTipDialog.show();
    }

    /**
     * Queries one page of postings using the current filters and page state, and the listener
     * merges that page into mDatas.
     */
    private void requestData(){
        QueryCustomJobsRequest request = new QueryCustomJobsRequest(new Response.Listener<QueryCustomJobsResponse>() {
            @Override
            public void onResponse(QueryCustomJobsResponse response) {
                if("0".equals(response.getStatus())){
                    CustomJobsData data = response.getData();

                    if(data != null){
                        mPageTime = data.getPageTime();
                        mTotalnum = data.getTotalnum();
                        ArrayList<CustomJobsInfo> dataDesc = data.getInfo();
                        // Page 0 replaces the list. For example, a pull-up from page 0 sets
                        // mCurrentPage to 1, and that page's up to 15 rows are appended after the
                        // first ones.
                        if(mCurrentPage == 0){
                            mDatas.clear();
                        }
                        mDatas.addAll(dataDesc);
                        mLoadedPage = mCurrentPage;
                        // setmDatas hands the adapter the same list it was built with, after it
                        // has been updated.
                        mAdapter.setmDatas(mDatas);
                    }

                }else{
                    Utils.makeToastAndShow(ReleaseJobListActivity.this,
                            response.getMsg());
                }
                // Runs after success and after a non-zero status alike, so the pull indicator and
                // progress dialog end in both cases; network errors go to CommonErrorCallback
                // instead.
                mPtrListView.onRefreshComplete();
                Utils.closeDialog();
            }
        },new CommonErrorCallback(this));
        Utils.showProgressDialog(this);
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        request.setApp(2);
        if(!TextUtils.isEmpty(mPageTime)){
            request.setPageTime(mPageTime);
        }
        if(!TextUtils.isEmpty(mTotalnum)){
            request.setTotalnum(mTotalnum);
        }
        // Query type 5 is sent as a constant, not mQueryType.
        request.setQueryType(5);
        // Page size is fixed at 15 items per request.
        request.setCurrentnum(15);
        request.setCurrentpage(mCurrentPage);
        // The filter fields start empty and nothing in this class changes them, so every query
        // sends empty filters.
        request.setSearchName(mSearchName);
        request.setCityId(mCityId);
        request.setSalaryRangeId(mSalaryRangeId);
        request.setJrid(mJrid);
        request.setCpNatureId(mCpNatureId);
        VolleyManager.addToQueue(request);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Resetting to page 0 makes the listener clear the list before adding; mPageTime and
        // mTotalnum keep their last values and are sent again.
        mCurrentPage = 0;
        requestData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // The counter is set to the page after the last one loaded, before the reply arrives;
        // since it is no longer 0, the listener appends the new rows.
        mCurrentPage = mLoadedPage + 1;
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads regardless of requestCode, starting again from page 0, so the
        // list is cleared.
        if (resultCode == RESULT_OK) {
            mCurrentPage = 0;
            requestData();
        }
    }
}
