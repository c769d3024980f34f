/*
 * Admits or refuses one applier for a recruitment when clicked, then shows a red packet screen
 * from the server's reply. The isAdmission flag fixed at construction picks the request type and
 * whether a welcome text goes to the recruitment's group chat. This object is also handed to
 * RedFragment as its finish callback, so once that screen finishes the applier is removed from the
 * adapter's list and the list redraws.
 */
package com.sun.zhaobingmm.callback;

import android.view.View;

import com.android.volley.Response;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.sun.zhaobingmm.adapter.MessageWorkRecruitmentAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.fragment.RedFragment;
import com.sun.zhaobingmm.network.model.Applier;
import com.sun.zhaobingmm.network.request.HireRequest;
import com.sun.zhaobingmm.network.response.RedResponse;
import com.sun.zhaobingmm.util.Utils;

public class AdmissionOrRefuseListener implements View.OnClickListener ,Response.Listener<RedResponse>,
        RedFragment.RedFinish{
    public static final String TAG = "AdmissionOrRefuseListener";
    private BaseActivity activity;
    private boolean isAdmission;
    private Applier applier;
    private MessageWorkRecruitmentAdapter adapter;

    public AdmissionOrRefuseListener(BaseActivity activity,boolean isAdmission,Applier applier
    , MessageWorkRecruitmentAdapter adapter){
        this.activity = activity;
        this.isAdmission = isAdmission;
        this.applier = applier;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        HireRequest request = new HireRequest(this,new CommonErrorCallback(activity));
        request.setCustomerType(activity.getZbmmApplication().getCustomerType());
        request.setApplyUserId(applier.getApplyUserId());
        request.setRecruitId(applier.getRecruitId());
        // Request type "2" admits and "3" refuses.
        request.setRequestType(isAdmission ? "2" : "3");
        request.setUserId(activity.getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(activity.getZbmmApplication().getUserInfo().getSsid());
        VolleyManager.addToQueue(request);
        Utils.showProgressDialog(activity);
    }

    @Override
    public void onResponse(RedResponse response) {
        Utils.closeDialog();
        RedFragment.startRed(activity, response, this);
        if (isAdmission){
            //发送环信信息
            EMMessage message = EMMessage.createTxtSendMessage("欢迎"+applier.getCustomerName()+"加入咱们的大家庭",
                    applier.getEasemobGroupId());
            // The group name comes from the chat SDK's local group lookup; when that returns null,
            // the activity title is used instead.
            EMGroup group = EMClient.getInstance().groupManager().getGroup(applier.getEasemobGroupId());
            if (null != group) {
                message.setAttribute("Ext_Group_GroupName", group.getGroupName());
            } else {
                message.setAttribute("Ext_Group_GroupName",applier.getActivityTitle());
            }

            // The sender's contact name attribute is set only when user info exists; the message
            // is sent either way.
            if (null != activity.getZbmmApplication().getUserInfo()) {
                message.setAttribute("Ext_Personal_CustomerName",
                        activity.getZbmmApplication().getUserInfo().getContactName());
            }
            // Marked as a group chat so the group id given when creating the message is treated as
            // the recipient group.
            message.setChatType(EMMessage.ChatType.GroupChat);
            EMClient.getInstance().chatManager().sendMessage(message);
        }
    }

    @Override
    public void onRedFinish() {
        // List.remove matches the applier by equals, and the adapter must be notified for the row
        // to disappear.
        adapter.getApplierList().remove(applier);
        adapter.notifyDataSetChanged();
    }
}
