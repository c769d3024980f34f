/*
 * Toggles the release status of one published item. onClick sends an edit request carrying the
 * opposite of the current status. On success, Volley calls onResponse, which flips the local
 * PublishInfo the same way and redraws the adapter, so the list shows the state that was sent. The
 * progress dialog opened in onClick is closed on success; errors are passed to
 * CommonErrorCallback.
 */
package com.sun.zhaobingmm.callback;

import android.view.View;

import com.android.volley.Response;
import com.sun.zhaobingmm.adapter.PublishInfoAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.PublishInfo;
import com.sun.zhaobingmm.network.request.PublishInfoEditRequest;
import com.sun.zhaobingmm.util.Utils;

/**
 * 编辑发布信息状态
 * 用于信息的挂起或发布
 */
public class EditPublishInfoListener implements View.OnClickListener, Response.Listener<ZbmmHttpResponse> {

    public static final String TAG = EditPublishInfoListener.class.getSimpleName();

    private PublishInfo publishInfo;
    private PublishInfoAdapter baseAdapter;
    private BaseActivity activity;

    public EditPublishInfoListener(BaseActivity activity, PublishInfoAdapter baseAdapter, PublishInfo publishInfo) {
        this.activity = activity;
        this.baseAdapter = baseAdapter;
        this.publishInfo = publishInfo;
    }

    @Override
    public void onClick(View v) {
        Utils.showProgressDialog(activity);
        PublishInfoEditRequest publishInfoEditRequest = new PublishInfoEditRequest(this,
                new CommonErrorCallback(activity));
        publishInfoEditRequest.setSsid(activity.getZbmmApplication().getUserInfo().getSsid());
        publishInfoEditRequest.setCustomerType(activity.getZbmmApplication().getCustomerType());
        publishInfoEditRequest.setUserId(activity.getZbmmApplication().getUserInfo().getUserId());
        publishInfoEditRequest.setId(publishInfo.getId());
        // Status "1" sends type "2"; any other value, null included, sends "1".
        publishInfoEditRequest.setType("1".equals(publishInfo.getReleaseStatus()) ? "2" : "1");
        VolleyManager.addToQueue(publishInfoEditRequest);
    }

    @Override
    public void onResponse(ZbmmHttpResponse response) {
        // Repeats the toggle from onClick on the current value: "1" becomes "2" and anything else
        // becomes "1", which matches the type that was sent.
        this.publishInfo.setReleaseStatus("1".equals(this.publishInfo.getReleaseStatus()) ? "2" : "1");
        baseAdapter.notifyDataSetChanged();
        Utils.closeDialog();
    }
}
