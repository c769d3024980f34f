/*
 * Sends a friend request for one user when its view is clicked and, on success, shows the server's
 * message and hides the given text view. onClick opens a progress dialog and queues the request
 * with the current user's session data; onResponse or the shared error callback closes it.
 */
package com.sun.zhaobingmm.callback;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.request.AddFriendRequest;
import com.sun.zhaobingmm.util.Utils;

public class AddFriendListener implements View.OnClickListener ,Response.Listener<ZbmmHttpResponse> {
    public static final String TAG = "AddFriendListener";
    private BaseActivity activity;
    private TextView textView;
    private String userId;

    public AddFriendListener(BaseActivity activity,TextView textView,String userId) {
        this.activity = activity;
        this.textView = textView;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        Utils.showProgressDialog(activity);
        AddFriendRequest request = new AddFriendRequest(this,new CommonErrorCallback(activity));
        request.setSsid(activity.getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(activity.getZbmmApplication().getUserInfo().getUserId());
        request.setCustomerType(activity.getZbmmApplication().getCustomerType());
        request.setFriendId(userId);
        // Customer type "1" sends apply type "1"; any other value, null included, sends "2".
        request.setApplyType("1".equals(activity.getZbmmApplication().getCustomerType()) ? "1" : "2");
        VolleyManager.addToQueue(request);
    }

    @Override
    public void onResponse(ZbmmHttpResponse response) {
        Utils.closeDialog();
        Toast.makeText(textView.getContext(),response.getMsg(),Toast.LENGTH_LONG).show();
        // The text view is hidden after any successful response, whatever the message says.
        textView.setVisibility(View.GONE);
    }
}
