/*
 * Lists the user's custom job templates in a pull-to-refresh list, 15 per page, and lets the user
 * create, view, edit or delete them. The paging state (currentpage, pageTime, totalnum) is shared
 * by every load. onResume and a RESULT_OK return reset it and reload page 0, pull-down reloads
 * page 0, and pull-up asks for the next page. initData sends the request, and its listener either
 * replaces or extends mDatas, which a single adapter renders through MyShowData. A delete removes
 * the entry locally once the server answers status "0".
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.sun.zhaobingmm.network.model.CustomJobTemplateMode;
import com.sun.zhaobingmm.network.request.CustomDimensionJobsRequest;
import com.sun.zhaobingmm.network.request.DeleteJobTemplateRequest;
import com.sun.zhaobingmm.network.response.CustomDimensionJobsResponse;
import com.sun.zhaobingmm.network.response.DeleteJobTemplateResponse;
import com.sun.zhaobingmm.util.ToastUtil;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.AlertDialog;

import java.util.ArrayList;

public class JobDimensionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private PullToRefreshListView mPtrListView;
    private TextView mCreateTemplate;
    private ArrayList<CustomJobTemplateMode> mDatas;
    private NewJobModeAdapter mAdapter;

    /**
     * currentpage is the last page that loaded. pageTime and totalnum echo the latest response and
     * are sent back with later requests; while null they are left out.
     */
    private int currentpage;
    private String pageTime;
    private String totalnum;

    /**
     * onActivityResult reloads on any RESULT_OK without checking this code.
     */
    public static final int REQUEST_CODE = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_dimension);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the activity comes to the front, including right after onCreate, paging resets
        // and page 0 reloads.
        currentpage = 0;
        pageTime = null;
        totalnum = null;
        initData();
    }

    private void initView() {
        mDatas = new ArrayList<>();
        ((TextView) findViewById(R.id.head_title)).setText(getResources().getString(R.string.job_dimension));
        mPtrListView = findViewById(R.id.ptr_listView);
        mCreateTemplate = findViewById(R.id.create_new_job_template);
        initPullToRefresh(mPtrListView);
        mCreateTemplate.setOnClickListener(this);
        mPtrListView.setOnItemClickListener(this);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Pull-down goes back to page 0 but keeps the pageTime and totalnum from the previous
        // response.
        currentpage = 0;
        initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        super.onPullUpToRefresh(refreshView);
        // The next page is requested; the page number is kept only once that page has loaded.
        currentpage++;
        initData();
        // For example, with currentpage 2 the request is built for page 3 and the field returns to
        // 2. The listener sets it to 3 only if that page succeeds.
        currentpage--;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.create_new_job_template) {
            startActivityForResult(new Intent(this, NewJobTemplateActivity.class), REQUEST_CODE);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, NewJobTemplateActivity.class);
        // The pull-to-refresh list reports positions one higher than mDatas, hence position - 1.
        // The entry opens in "look" mode.
        intent.putExtra("entity", mDatas.get(position - 1));
        intent.putExtra("label", "look");
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * On status "0" it removes the first element equal to the given model and refreshes the
     * adapter. The server's message is toasted for any status.
     */
    private void DeleteRequest(String id, CustomJobTemplateMode data) {
        DeleteJobTemplateRequest request = new DeleteJobTemplateRequest(new Response.Listener<DeleteJobTemplateResponse>() {
            @Override
            public void onResponse(DeleteJobTemplateResponse response) {
                if ("0".equals(response.getStatus())) {
                    mDatas.remove(data);
                    mAdapter.notifyDataSetChanged();
                }
                ToastUtil.show(JobDimensionActivity.this, response.getMsg());
            }
        }, new CommonErrorCallback(this));
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setApp("2");
        request.setId(id);
        VolleyManager.addToQueue(request);
    }


    private void initData() {
        // Captured so the listener knows which page this response belongs to, even after
        // onPullUpToRefresh has rolled currentpage back.
        final int requestedPage = currentpage;
        CustomDimensionJobsRequest request = new CustomDimensionJobsRequest(new Response.Listener<CustomDimensionJobsResponse>() {
            @Override
            public void onResponse(CustomDimensionJobsResponse response) {
                // A non-zero status only toasts the server message, and status "0" with null data
                // changes nothing. In both cases the list is left as it was.
                if ("0".equals(response.getStatus())) {
                    if (response.getData() != null) {
                        pageTime = response.getData().getPageTime();
                        totalnum = response.getData().getTotalnum();
                        ArrayList<CustomJobTemplateMode> info = response.getData().getInfo();
                        currentpage = requestedPage;
                        // Page 0 replaces the list and later pages append to it. The adapter is
                        // created once and then notified, so the scroll position is kept.
                        if (requestedPage == 0) {
                            mDatas.clear();
                        }
                        mDatas.addAll(info);
                        if (mAdapter == null) {
                            mAdapter = new NewJobModeAdapter(JobDimensionActivity.this, R.layout.activity_new_job_mode_item, mDatas, 0, new MyShowData());
                            mPtrListView.setAdapter(mAdapter);
                        } else {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    Utils.makeToastAndShow(JobDimensionActivity.this, response.getMsg());
                }
                // Runs after every success-listener outcome, so the dialog and the refresh
                // indicator are stopped whether or not data came back.
                Utils.closeDialog();
                mPtrListView.onRefreshComplete();
            }
        }, new CommonErrorCallback(this));
        Utils.showProgressDialog(this);
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setApp("2");
        // 15 items per page. pageTime and totalnum are attached only once an earlier response has
        // supplied them.
        request.setCurrentnum(15);
        request.setCurrentpage(currentpage);
        if (pageTime != null) {
            request.setPageTime(pageTime);
        }
        if (totalnum != null) {
            request.setTotalnum(totalnum);
        }
        request.setType("1");
        VolleyManager.addToQueue(request);
    }


    /**
     * Binds one template row with its name, creation time, and edit and delete handlers. The
     * handlers are re-created on every bind, so they capture that bind's position and model.
     */
    class MyShowData implements ShowDataView<CustomJobTemplateMode> {

        @Override
        public void showDataView(View view, CustomJobTemplateMode mode, int position) {
            ((TextView) view.findViewById(R.id.job_name)).setText(mode.getTname());
            ((TextView) view.findViewById(R.id.create_time)).setText(mode.getCreateTime());
            TextView editJob = view.findViewById(R.id.edit_job);
            TextView deleteJob = view.findViewById(R.id.delete_job);
            editJob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(JobDimensionActivity.this, NewJobTemplateActivity.class);
                    // Here the adapter position indexes mDatas directly, with no offset, and the
                    // entry opens in "edit" mode.
                    intent.putExtra("entity", mDatas.get(position));
                    intent.putExtra("label", "edit");
                    startActivityForResult(intent, REQUEST_CODE);
                }
            });
            deleteJob.setOnClickListener(v -> {
                AlertDialog dialog = new AlertDialog(JobDimensionActivity.this);
                // The positive button, labelled cancel, only dismisses the dialog. The negative
                // button, labelled confirm, dismisses it and sends the delete.
                dialog.setTitle("注意").setMessage("请确认是否删除")
                        .setPositiveButtonClickListener("取消", v1 -> dialog.dismiss())
                        .setNegativeButtonClickListener("确认", v12 -> {
                            dialog.dismiss();
                            DeleteRequest(mode.getId(), mode);
                        }).show();
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the template screen resets paging and reloads page 0. Other result
        // codes leave the list as it is.
        if (resultCode == RESULT_OK) {
            currentpage = 0;
            pageTime = null;
            totalnum = null;
            initData();
        }
    }
}
