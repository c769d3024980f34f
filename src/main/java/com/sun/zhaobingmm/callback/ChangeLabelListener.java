/*
 * Fetches a new batch of impression labels on click and replaces the labels shown in an evaluation
 * grid. Both lists are shared with the caller, so clearing and refilling them here changes what
 * the grid adapter shows once it is notified.
 */
package com.sun.zhaobingmm.callback;

import android.view.View;

import com.android.volley.Response;
import com.sun.zhaobingmm.activity.EvaluationToBusinessActivity;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.model.ImpressLabelModel;
import com.sun.zhaobingmm.network.model.LabelsBean;
import com.sun.zhaobingmm.network.request.ChangeLabelsRequest;
import com.sun.zhaobingmm.network.response.ChangeLabelsResponse;
import com.sun.zhaobingmm.util.Utils;

import java.util.List;

public class ChangeLabelListener implements View.OnClickListener,Response.Listener<ChangeLabelsResponse> {
    public static final String TAG = "ChangeLabelListener";

    private BaseActivity activity;
    private EvaluationToBusinessActivity.TagGridAdapter adapter;

    private List<ImpressLabelModel> impressLabels;//GridView中显示的标签
    private List<ImpressLabelModel> ids;// 存放ImpressLabelModel

    public ChangeLabelListener(BaseActivity activity, EvaluationToBusinessActivity.TagGridAdapter adapter
    , List<ImpressLabelModel> impressLabels, List<ImpressLabelModel> ids){
        this.activity = activity;
        this.adapter = adapter;
        this.impressLabels = impressLabels;
        this.ids = ids;
    }

    @Override
    public void onClick(View v) {
        ChangeLabelsRequest request = new ChangeLabelsRequest(this,new CommonErrorCallback(activity));
        request.setCustomerType(activity.getZbmmApplication().getCustomerType());
        // Type "6" is the only parameter sent besides customer type; no session data goes with it.
        request.setType("6");
        VolleyManager.addToQueue(request);
        Utils.showProgressDialog(activity);
    }

    @Override
    public void onResponse(ChangeLabelsResponse response) {
        // ids is emptied and stays empty; only impressLabels is refilled, in the order the server
        // returns.
        ids.clear();
        impressLabels.clear();
        for (LabelsBean bean : response.getData()){
            ImpressLabelModel model = new ImpressLabelModel();
            model.setLabelId(bean.getId());
            model.setLabelName(bean.getName());
            impressLabels.add(model);
        }
        adapter.notifyDataSetChanged();
        // The progress dialog opened in onClick closes here on success; on failure
        // CommonErrorCallback closes it.
        Utils.closeDialog();
    }
}
