/*
 * Deletes one published item on the server and, on success, from the list the adapter shows.
 * onClick shows a progress dialog and enqueues an edit request with the user's session, customer
 * type, user id and the item id. Volley then calls onResponse with the reply, which drops that
 * PublishInfo from the adapter data, redraws the list and closes the dialog. Failures go to
 * CommonErrorCallback instead.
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
 * 删除发布信息
 */
public class DeletePublishInfoListener implements View.OnClickListener, Response.Listener<ZbmmHttpResponse> {

    public static final String TAG = DeletePublishInfoListener.class.getSimpleName();
    private BaseActivity activity;
    private PublishInfoAdapter adapter;
    private PublishInfo publishInfo;

    public DeletePublishInfoListener(BaseActivity activity, PublishInfoAdapter adapter, PublishInfo publishInfo) {
        this.activity = activity;
        this.adapter = adapter;
        this.publishInfo = publishInfo;
    }

    @Override
    public void onResponse(ZbmmHttpResponse response) {
        // Removes the PublishInfo held since construction. If the list no longer holds an equal
        // element, nothing is removed and the list is only redrawn.
        adapter.getmDatas().remove(publishInfo);
        adapter.notifyDataSetChanged();
        Utils.closeDialog();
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
        // This listener sends type "3". EditPublishInfoListener builds the same request class but
        // sends only "1" or "2".
        publishInfoEditRequest.setType("3");
        VolleyManager.addToQueue(publishInfoEditRequest);
    }
}
