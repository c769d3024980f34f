/*
 * Acts as both the click handler for the pass and reject buttons on a friend-request row and the
 * listener for the server's reply. A click sends a ConfirmFriendRequest with type "1" for pass or
 * "2" for reject. On success the row's bean gets the same status, the adapter refreshes, and the
 * server message appears as a toast. Request errors go to CommonErrorCallback.
 */
package com.sun.zhaobingmm.callback;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.sun.zhaobingmm.adapter.MessageFriendsAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.ApplyHistoryBean;
import com.sun.zhaobingmm.network.request.ConfirmFriendRequest;

/**
 * 好友申请列表的通过点击事件
 */
public class MessageFriendPassListener implements View.OnClickListener, Response.Listener<ZbmmHttpResponse> {

    public static final String TAG = MessageFriendPassListener.class.getSimpleName();

    private BaseActivity activity;
    private MessageFriendsAdapter messageFriendsAdapter;
    private ApplyHistoryBean applyHistoryBean;
    /**
     * Chooses the type sent in the request and the status written back on success: true means "1",
     * false means "2".
     */
    private boolean isPass;

    public MessageFriendPassListener(BaseActivity base, MessageFriendsAdapter adapter, ApplyHistoryBean bean, boolean pass) {
        this.activity = base;
        this.messageFriendsAdapter = adapter;
        this.applyHistoryBean = bean;
        this.isPass = pass;
    }

    @Override
    public void onClick(View view) {
        //发送请求
        ConfirmFriendRequest request = new ConfirmFriendRequest(this, new CommonErrorCallback(activity));
        request.setSsid(activity.getZbmmApplication().getUserInfo().getSsid());
        request.setId(applyHistoryBean.getId());
        // The request's userId is the applicant's friend ID, while the ssid belongs to the current
        // user.
        request.setUserId(applyHistoryBean.getFriendId());
        request.setCustomerType(activity.getZbmmApplication().getCustomerType());
        request.setType(isPass ? "1" : "2");
        VolleyManager.addToQueue(request);
    }

    @Override
    public void onResponse(ZbmmHttpResponse response) {
        // The bean's status is updated only when the adapter still holds a list; the toast shows
        // in either case.
        if (messageFriendsAdapter.getApplyHistoryBeanList() != null) {
            applyHistoryBean.setApplyStatus(isPass ? "1" : "2");
            messageFriendsAdapter.notifyDataSetChanged();
        }
        Toast.makeText(activity.getApplicationContext(), response.getMsg(), Toast.LENGTH_LONG).show();
    }
}
