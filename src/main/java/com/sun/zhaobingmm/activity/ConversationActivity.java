/*
 * Opens a group chat screen whose group id and name come from the intent. Group details are
 * fetched only once the IM service is logged in. If it already is, the request goes out in
 * onCreate; otherwise a progress dialog shows while IM login runs, then onSuccess sends the same
 * request or onError closes the screen. onResponse stores the GroupBean and mounts the chat
 * fragment, and the menu stays inert until that bean is set.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.android.volley.Response;
import com.hyphenate.EMCallBack;
import com.prinedex.im.callback.FinishCancelListener;
import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.StartEvaluationListener;
import com.sun.zhaobingmm.network.model.GroupBean;
import com.sun.zhaobingmm.network.request.GroupInfoRequest;
import com.sun.zhaobingmm.network.response.GroupInfoResponse;

import java.util.HashMap;
import java.util.Map;

public class ConversationActivity extends BaseActivity implements EMCallBack, MaterialDialog.ListCallback, Response.Listener<GroupInfoResponse> {
    public static final String TAG = "ConversationActivity";

    /**
     * Taken from the intent: the name is shown in the header and passed to the chat as an
     * attribute, and the id becomes the conversation id.
     */
    private String groupName;
    private String groupId;

    private IMFragment fragment;

    private MaterialDialog materialDialog;

    /**
     * Null until the group info response arrives. startConversationUi and onMenu do nothing while
     * it is null.
     */
    private GroupBean groupBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);

        groupName = getIntent().getStringExtra("Ext_Group_GroupName");
        groupId = getIntent().getStringExtra("Ext_Group_GroupIMID");

        ((TextView) findViewById(R.id.head_title)).setText(groupName);

        // IM login and app login are separate. With IM already connected, group info is requested
        // at once. With only the app logged in, IM login starts with the user's id and IM
        // password. With neither, the screen closes.
        if (getZbmmApplication().getIm().isLogin()) {
            GroupInfoRequest groupInfoRequest = new GroupInfoRequest(this, new CommonErrorCallback(this));
            groupInfoRequest.setCustomerType(getZbmmApplication().getCustomerType());
            groupInfoRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
            groupInfoRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
            groupInfoRequest.setId(groupId);
            // Type "2" and the intent's group id are used in both places this request is built.
            groupInfoRequest.setType("2");
            VolleyManager.addToQueue(groupInfoRequest);
        } else {
            if (getZbmmApplication().isLogin()) {
                // Kept in a field so that onSuccess and onError can dismiss it.
                materialDialog = new MaterialDialog.Builder(this)
                        .theme(Theme.LIGHT)
                        .content(R.string.please_im_wait)
                        .progress(true, 0)
                        .cancelListener(new FinishCancelListener(this))
                        .show();
                getZbmmApplication().getIm().login(getZbmmApplication().getUserInfo().getUserId(), getZbmmApplication().getUserInfo().getEasemobPassword(), this);
            } else {
                finish();
            }
        }
    }

    /**
     * The conversation id is the intent's group id, while the attribute map takes the id from the
     * fetched bean. The map also carries the current user's head picture and name.
     */
    private void startConversationUi() {
        if (groupBean != null) {
            Map<String, String> ext = new HashMap<>();
            ext.put("Ext_Group_GroupIMID", groupBean.getGroupId());
            ext.put("Ext_Group_GroupName", groupName);

            ext.put("Ext_Personal_HeadpicUrl", getZbmmApplication().getUserInfo().getHeadPic());
            ext.put("Ext_Personal_CustomerName", getZbmmApplication().getUserInfo().getCustomerName());
            fragment = new IMFragment();
            fragment.setConversationId(groupId);
            fragment.setGroup(true);
            fragment.setAttributeMap(ext);
            fragment.setListener(new StartEvaluationListener(ConversationActivity.this));
            // isDestroyed exists only from API 17, so older devices always add the fragment.
            // commitAllowingStateLoss lets the add go through even if the response arrives after
            // the activity state was saved.
            if (Build.VERSION.SDK_INT >= 17 && isDestroyed()) {
                return;
            } else {
                getFragmentManager().beginTransaction().add(R.id.activity_conversation_fragment, fragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the chat fragment first and reach the default handling only when it
        // does not consume them. Before the fragment exists, all keys fall through.
        if (fragment != null && fragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onMenu(View view) {
        if (groupBean == null) {
            return;
        }
        // Customer type "1" gets a different menu array. onSelection handles item indexes 0 to 3
        // in the order of the shown array.
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title(R.string.group_menu_title)
                .items(getZbmmApplication().getCustomerType().equals("1") ? R.array.group_menu_job : R.array.group_menu)
                .itemsCallback(this)
                .show();
    }

    /**
     * Reached when the IM login started in onCreate succeeds. It sends the same group info request
     * as the already-connected path.
     */
    @Override
    public void onSuccess() {
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
        GroupInfoRequest groupInfoRequest = new GroupInfoRequest(this, new CommonErrorCallback(this));
        groupInfoRequest.setCustomerType(getZbmmApplication().getCustomerType());
        groupInfoRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        groupInfoRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        groupInfoRequest.setId(groupId);
        groupInfoRequest.setType("2");
        VolleyManager.addToQueue(groupInfoRequest);
    }

    @Override
    public void onError(int i, String s) {
        Toast.makeText(getApplicationContext(), R.string.no_connected_im, Toast.LENGTH_LONG).show();
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
        // The chat cannot run without IM, so the screen closes after the notice.
        finish();
    }

    @Override
    public void onProgress(int i, String s) {
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        if (which == 0) {
            // 查看群成员
            Intent intent = new Intent(ConversationActivity.this, GroupMembersActivity.class);
            intent.putExtra("groupId", groupBean.getGroupId());
            intent.putExtra("recruitmentId", groupBean.getRecruitmentId());
            startActivity(intent);
        } else if (which == 1) {
            // 查看招聘详情
            Intent intent = new Intent();
            intent.setClass(this, EventDetailsActivity.class);
            intent.putExtra("id", groupBean.getRecruitmentId());
            startActivity(intent);
        } else if (which == 2) {
            // 发布公告
            Intent intent = new Intent();
            intent.setClass(this, PublishNoticeActivity.class);
            intent.putExtra("groupId", groupBean.getGroupId());
            intent.putExtra("recruitmentId", groupBean.getRecruitmentId());
            startActivity(intent);
        } else if (which == 3) {
            // 群资料
            Intent intent = new Intent();
            intent.setClass(this, GroupInfoActivity.class);
            intent.putExtra("groupId", groupBean.getGroupId());
            startActivity(intent);
        }
    }

    @Override
    public void onResponse(GroupInfoResponse response) {
        // The bean is stored before the UI is built because startConversationUi and the menu both
        // read it.
        groupBean = response.getData();
        startConversationUi();
    }
}
