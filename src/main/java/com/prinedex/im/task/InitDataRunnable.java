/*
 * Loads up to 20 stored messages of the conversation, then tells the adapter whether older history
 * remains and hands it the conversation's full in-memory message list; the returned list is only
 * tested for emptiness.
 */
package com.prinedex.im.task;

import android.util.Log;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.prinedex.im.adapter.IMAdapter;

import java.util.List;

/**
 * 获取历史消息
 */
public class InitDataRunnable implements Runnable {
    public static final String TAG = "InitDataRunnable";
    private EMConversation conversation;
    private IMAdapter imAdapter;

    public InitDataRunnable(EMConversation conversation, IMAdapter imAdapter) {
        this.conversation = conversation;
        this.imAdapter = imAdapter;
    }

    @Override
    public void run() {
        List<EMMessage> list = conversation.loadMoreMsgFromDB("",20);
        if (list == null || list.size() == 0) {
            // With nothing stored, the adapter is marked as fully loaded so it stops asking for
            // older pages.
            imAdapter.setLoadAllMessage(true);
        } else {
            // The get(0) below relies on this list being non-empty once the load above returned
            // something.
            List<EMMessage> emMessages = conversation.getAllMessages();
            Log.e("imdebug",""+ emMessages.size());
            // 检查最早一条消息之前是否还有更多历史消息
            List<EMMessage> next = conversation.loadMoreMsgFromDB(emMessages.get(0).getMsgId(), 1);
            if (next == null || next.size() == 0) {
                imAdapter.setLoadAllMessage(true);
            }
            imAdapter.addMessage(emMessages);
        }
    }
}
