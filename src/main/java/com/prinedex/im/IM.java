/*
 * Wraps the Hyphenate EMClient singleton for login, logout and conversation lookup. init turns off
 * auto-login and registers this object for connection events. login stores the caller's callback
 * and passes this object to the SDK, so the SDK's login result reaches onSuccess, onError or
 * onProgress here, which log it and forward it to the stored callback. onSuccess also registers
 * this object as a message listener, and logout removes it again. loadConversationList returns
 * only conversations that hold messages, newest last message first. The message and connection
 * callbacks are empty.
 */
package com.prinedex.im;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.prinedex.im.callback.LoginCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * One instance is the SDK's message listener, login callback and connection listener at once; the
 * login callback methods call emCallBack without a null check, so login must run before the SDK
 * can invoke them.
 */
public class IM implements EMMessageListener, EMCallBack, EMConnectionListener {
    private Context context;
    /**
     * Replaced on every login call, so only the callback of the latest login receives the
     * forwarded result.
     */
    private EMCallBack emCallBack;//外部的接口回调

    public static final String TAG = "com.prinedex.im";

    public IM(Context context) {
        this.context = context;
    }

    /**
     * 初始化数据
     */
    public void init() {
        EMOptions options = new EMOptions();
        // With auto-login off, a session only starts through an explicit login call.
        options.setAutoLogin(false);//不自动登录
        EMClient.getInstance().init(context, options);
        EMClient.getInstance().setDebugMode(false);//关闭开发模式
        EMClient.getInstance().addConnectionListener(this);
    }

    public void login(String id, String psw) {
        login(id, psw, new LoginCallback());
    }

    public void login(String id, String psw, EMCallBack emCallBack) {
        Log.d(TAG, "开始登陆环信---账户id：" + id);
        this.emCallBack = emCallBack;
        // Passing this rather than the caller's callback lets onSuccess add the message listener
        // before it forwards the result.
        EMClient.getInstance().login(id, psw, this);
    }

    public int getUnreadMsgsCount() {
        return EMClient.getInstance().chatManager().getUnreadMsgsCount();
    }

    /**
     * 获取会话列表
     *
     * @return 按最后一条消息时间倒序排列的会话列表
     */
    public List<EMConversation> loadConversationList() {
        // 获取所有会话记录
        Map<String, EMConversation> conversations = EMClient.getInstance().
                chatManager().getAllConversations();


        // The last message time is kept beside each conversation, so the sort compares stored Long
        // values.
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        /**
         * 收集有消息的会话及其最后一条消息时间
         */
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Empty conversations are skipped, so getLastMessage is only called on a
                // conversation with at least one message.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If the sort throws, the error is only logged and the list keeps the map's iteration
        // order.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;


    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // This gives descending order: for times 100 and 200, con2 holding 200 returns 1
                // and the result is [200, 100]. Equal times return 0, and Collections.sort is
                // stable, so ties keep their collected order.
                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    /**
     * 退出登陆
     */
    public void logout() {
        // Removes the listener that onSuccess added, before the session ends.
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EMClient.getInstance().logout(true);
    }

    /**
     * 是否登陆了
     */
    public boolean isLogin() {
        // Reports the live connection state rather than a stored login flag.
        return EMClient.getInstance().isConnected();
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {

    }

    @Override
    public void onMessageRead(List<EMMessage> list) {

    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {

    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {

    }

    @Override
    public void onMessageChanged(EMMessage emMessage, Object o) {

    }

    @Override
    public void onSuccess() {
        Log.d(TAG, "环信登陆成功");
        // The message listener is added only after a successful login; its callbacks in this class
        // do nothing.
        EMClient.getInstance().chatManager().addMessageListener(this);
        emCallBack.onSuccess();
    }

    @Override
    public void onError(int i, String s) {
        Log.d(TAG, "环信登陆出错  错误码：" + i + "   " + "错误信息：" + s);
        emCallBack.onError(i, s);
    }

    @Override
    public void onProgress(int i, String s) {
        Log.d(TAG, "环信登陆进度  i：" + i + "   s：" + s);
        emCallBack.onProgress(i, s);
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(int i) {

    }
}
