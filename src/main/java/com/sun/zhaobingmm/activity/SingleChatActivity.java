/*
 * Opens a one-to-one chat with the user named in the launching Intent, hosting an IMFragment keyed
 * by that user's id. If the IM client is already logged in, the chat screen is built at once.
 * Otherwise, if the app user is logged in, a cancelable progress dialog is shown and an IM login
 * is started with this activity as its callback: onSuccess builds the screen and onError closes
 * the activity. The header's right button looks up the other user's type and opens either a
 * personal or a company profile.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.hyphenate.EMCallBack;
import com.prinedex.im.callback.FinishCancelListener;
import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.StartEvaluationListener;
import com.sun.zhaobingmm.network.request.SelectUserDetailRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 与特定一个用户聊天的Activity
 */
public class SingleChatActivity extends BaseActivity implements EMCallBack{
    public static final String TAG = "SingleChatActivity";
    /**
     * Created only in startConversationUi, which may run after onCreate has returned when an IM
     * login is needed first.
     */
    private IMFragment fragment;
    private String headPic;
    private String userName;
    private String userId;
    private MaterialDialog materialDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_chat);

        // The other user's avatar, name and id come from these extras; the id is both the
        // conversation id and the id queried by onRight.
        headPic=getIntent().getStringExtra("Ext_Personal_HeadpicUrl");
        userName=getIntent().getStringExtra("conversationName");
        userId=getIntent().getStringExtra("conversationId");

        ((TextView)findViewById(R.id.head_title)).setText(userName);
        ((TextView)findViewById(R.id.head_right)).setText("资料");

        if (getZbmmApplication().getIm().isLogin()){
            startConversationUi();
        }else{
            // Without an app login there are no stored credentials for the IM login, so the
            // activity closes at once.
            if (!getZbmmApplication().isLogin()){
                finish();
                return;
            }
            // Cancelling the dialog is handled by FinishCancelListener, which is given this
            // activity.
            materialDialog=new MaterialDialog.Builder(this)
                    .theme(Theme.LIGHT)
                    .content(R.string.please_im_wait)
                    .progress(true,0)
                    .cancelListener(new FinishCancelListener(this))
                    .show();
            getZbmmApplication().getIm().login(getZbmmApplication().getUserInfo().getUserId(),
                    getZbmmApplication().getUserInfo().getEasemobPassword(),this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the chat fragment first; the activity handles them only when the
        // fragment does not consume them.
        if(fragment.onKeyDown(keyCode, event)){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //开始会话ui
    private void startConversationUi(){
        // Holds both sides' avatar and name for the fragment: this user's values from the stored
        // user info, the other user's from the Intent.
        Map<String,String> attributeMap=new HashMap<>();
        attributeMap.put("Ext_Personal_HeadpicUrl",getZbmmApplication().getUserInfo().getHeadPic());
        attributeMap.put("Ext_Personal_CustomerName",getZbmmApplication().getUserInfo().getCustomerName());
        attributeMap.put("Ext_OtherPersonal_HeadpicUrl",headPic);
        attributeMap.put("Ext_OtherPersonal_CustomerName",userName);
        attributeMap.put("Ext_OtherPersonal_UserID",userId);
        fragment=new IMFragment();
        fragment.setConversationId(userId);
        fragment.setAttributeMap(attributeMap);
        fragment.setListener(new StartEvaluationListener(SingleChatActivity.this));
        // Replaces any fragment in the container, such as one restored with the activity; the
        // logged-in path in onCreate and onSuccess each call this once.
        getFragmentManager().beginTransaction().replace(R.id.activity_single_chat_fragment,fragment).commitAllowingStateLoss();

    }

    @Override
    public void onSuccess() {
        // The dialog exists only on the login path, so it is null when the IM client was already
        // logged in.
        if (materialDialog!=null){
            materialDialog.dismiss();
        }
        // A screen closed by cancelling the wait gets no chat.
        if (!isFinishing()){
            startConversationUi();
        }
    }

    @Override
    public void onError(int i, String s) {
        // A failed IM login leaves no chat to show, so the activity closes after a long toast.
        Toast.makeText(getApplicationContext(),R.string.no_connected_im,Toast.LENGTH_LONG).show();
        if (materialDialog!=null){
            materialDialog.dismiss();
        }
        finish();
    }

    @Override
    public void onProgress(int i, String s) {

    }

    public void onRight(View view) {
        // 根据用户类型打开个人详细信息或公司名片
        SelectUserDetailRequest request=new SelectUserDetailRequest(response -> {
            // Customer type "1" opens the personal page for the conversation id; any other value
            // opens the business page with userId.
            if ("1".equals(response.getData().getCustomerType())){
                //个人
                PersonalSharingActivity.startPersonal(getIntent().getStringExtra("conversationId"),"聊天",SingleChatActivity.this);
            }else {
                //公司
                Intent intent=new Intent();
                intent.setClass(SingleChatActivity.this,BusinessInfoActivity.class);
                intent.putExtra("userId",userId);
                intent.putExtra("businessID",getIntent().getStringExtra("businessID"));
                startActivity(intent);
            }

        },new CommonErrorCallback(this));
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType());
        // The fixed app value "2" and the other user's id are sent as the query, while this user's
        // id and session identify the requester.
        request.setApp("2");
        request.setQueryUserId(userId);
        VolleyManager.addToQueue(request);
    }
}
