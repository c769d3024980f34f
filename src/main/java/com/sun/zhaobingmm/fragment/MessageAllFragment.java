/*
 * Shows the chat conversation list and refreshes it every 5 seconds while the view exists.
 * onCreateView sets up the RecyclerView and adapter, then starts a TimeRunnable on a new thread.
 * That thread loads conversations through the application's IM object and posts each list to
 * `handler`. handleMessage then runs on the handler's thread, fills the adapter and pushes the
 * unread count to MainActivity. onDestroyView sets the runnable's stop flag to end the loop.
 */
package com.sun.zhaobingmm.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMConversation;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.MainActivity;
import com.sun.zhaobingmm.adapter.MessageAllAdapter;
import com.sun.zhaobingmm.base.BaseV4Fragment;
import com.sun.zhaobingmm.view.ColorLineDecoration;

import java.util.List;

/**
 * 消息
 *
 */


public class MessageAllFragment extends BaseV4Fragment implements Handler.Callback {
    public static final String TAG = "MessageAllFragment";

    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that constructs the
     * fragment, and handleMessage runs there.
     */
    private Handler handler = new Handler(this);

    private MessageAllAdapter messageAllAdapter;
    private MainActivity mainActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_all, container, false);
        // Kept for handleMessage; the cast requires the host activity to be a MainActivity.
        mainActivity = (MainActivity) getActivity();

        RecyclerView recyclerView = (RecyclerView) view;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new ColorLineDecoration(Color.parseColor("#BDBDBD"), 15));
        messageAllAdapter = new MessageAllAdapter(this);
        recyclerView.setAdapter(messageAllAdapter);

        // Each new view starts its own thread, and the field then points at the newest runnable
        // only.
        timeRunnable = new TimeRunnable();
        new Thread(timeRunnable).start();
        return view;
    }


    private TimeRunnable timeRunnable;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loop reads the flag only before each load, so a thread that is asleep stops when it
        // wakes, without loading again.
        timeRunnable.setStopLoad(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        // msg.obj is the list from loadConversationList; msg.what is not read.
        messageAllAdapter.setConversationList((List<EMConversation>) msg.obj);
        messageAllAdapter.notifyDataSetChanged();
        mainActivity.setEMMessage(getZbmmApplication().getIm().getUnreadMsgsCount());
        // Returning false lets the Handler's own handleMessage run too.
        return false;
    }

    /**
     * Background loop: loads the conversation list and hands it to the handler, which puts it
     * into the adapter, every 5 seconds until stopped.
     */
    class TimeRunnable implements Runnable {

        private boolean isStopLoad;

        @Override
        public void run() {
            try {
                while (!isStopLoad) {
                    // The first load happens right away, then one every 5 seconds.
                    handler.obtainMessage(1, getZbmmApplication().getIm().loadConversationList()).sendToTarget();
                    Thread.sleep(5*1000);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        public boolean isStopLoad() {
            return isStopLoad;
        }

        public void setStopLoad(boolean stopLoad) {
            isStopLoad = stopLoad;
        }
    }
}
