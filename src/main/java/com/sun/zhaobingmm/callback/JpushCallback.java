/*
 * Handles broadcast intents from the push SDK, telling them apart by action string. A registration
 * intent sends the device's registration ID to the server through a Volley request, adding user
 * credentials when logged in and a pass flag "n" otherwise. A notification-opened intent parses
 * the nested "json" payload and, based on messageType and messageSecType, starts a job detail
 * screen, the main screen or a system message screen. Other actions and unmatched type pairs do
 * nothing.
 */
package com.sun.zhaobingmm.callback;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quatavo.push.PushCallback;
import com.sun.zhaobingmm.activity.JobBaseActivity;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.activity.SystemMessageDetialsActivity;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.app.ZbmmApplication;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.request.BingRegistrationIdRequest;

/**
 * 集成第三方推送的回调事件
 */
public class JpushCallback implements PushCallback {

    public static final String TAG = JpushCallback.class.getSimpleName();

    /**
     * Supplies the customer type, login state and user info for the registration request.
     */
    private ZbmmApplication application;

    public JpushCallback(ZbmmApplication app) {
        this.application = app;
    }

    @Override
    public void callback(Context context, Intent data) {
        if ("cn.jpush.android.intent.REGISTRATION".equals(data.getAction())) {
            String str = data.getExtras().getString("cn.jpush.android.REGISTRATION_ID");

            // Both listeners are empty, so the result of the registration request is not acted on.
            BingRegistrationIdRequest request = new BingRegistrationIdRequest(new Response.Listener<ZbmmHttpResponse>() {
                @Override
                public void onResponse(ZbmmHttpResponse response) {
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            });
            request.setCustomerType(application.getCustomerType());
            request.setRegistrationId(str);

            // Logged-out devices still register, marked with pass "n" and sent without a user ID
            // or session ID.
            if (!application.isLogin()) {
                request.setPass("n");
            } else {
                request.setUserId(application.getUserInfo().getUserId());
                request.setSsid(application.getUserInfo().getSsid());
            }
            VolleyManager.addToQueue(request);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(data.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(data.getAction())) {

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(data.getAction())) {
            String extra = data.getExtras().getString("cn.jpush.android.EXTRA");
            //提取推送内容中的 json 字段
            JSONObject message = JSON.parseObject(JSON.parseObject(extra).getString("json"));
            // Stops when the inner parse yields null, for example when the "json" field is absent.
            if (message == null) {
                return;
            }
            Log.e("pushjson", message.toJSONString());
            // Type 4 with subtype 1 or 2 opens the job screen for the record id and picks one of
            // two fixed JobInfo_id values by subtype. Subtypes 3 and 4 below follow the same
            // pattern, each with its own fixed value.
            if ("4".equals(message.getString("messageType")) && ("1".equals(message.getString("messageSecType")) || "2".equals(message.getString("messageSecType")))) {
                Intent i = new Intent(context, JobBaseActivity.class);
                // Android requires NEW_TASK when startActivity is called from a context that is
                // not an Activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("recruitment_ID", message.getString("id"));
                i.putExtra("JobInfo_id", "1".equals(message.getString("messageSecType")) ? "402889815253b6d0015253c59ddc0002" : "402889815253b6d0015253cb482d0004");
                context.startActivity(i);
            } else if ("4".equals(message.getString("messageType")) && "3".equals(message.getString("messageSecType"))) {
                Intent i = new Intent(context, JobBaseActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("recruitment_ID", message.getString("id"));
                i.putExtra("JobInfo_id", "402889815253b6d0015253e5301d000a");
                context.startActivity(i);
            } else if ("4".equals(message.getString("messageType")) && "4".equals(message.getString("messageSecType"))) {
                Intent i = new Intent(context, JobBaseActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("recruitment_ID", message.getString("id"));
                i.putExtra("JobInfo_id", "402889815253b6d0015253e6db91000c");
                context.startActivity(i);
            }else if("1".equals(message.getString("messageType"))){
                Intent i = new Intent(context, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("page", 3);
                context.startActivity(i);
            }  else if("3".equals(message.getString("messageType"))&&"1".equals(message.getString("messageSecType"))){
                // Type 3 subtype 1 opens the system message details and falls back to the title
                // "系统消息" when the payload has none; time and link are passed through even if they
                // are null.
                Intent i = new Intent(context, SystemMessageDetialsActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("title", message.getString("title")==null?"系统消息":message.getString("title"));
                i.putExtra("time", message.getString("createTime"));
                i.putExtra("webLink", message.getString("webLink"));
                context.startActivity(i);
            }else if("3".equals(message.getString("messageType"))&&"3".equals(message.getString("messageSecType"))){
            }
        }
    }
}
