/*
 * Footer row that loads older chat history. Binding it starts a background thread that reads the
 * 20 messages before the adapter's first message from the local conversation store. The thread
 * then probes one message further back to decide whether older ones remain, and hands the batch to
 * the adapter.
 */
package com.prinedex.im.holder;

import android.support.v7.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.prinedex.im.adapter.IMAdapter;
import com.prinedex.im.bean.IMMessageInfoBean;
import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;

import java.util.List;

public class IMMoreLoadingHolder extends IMHolder implements Runnable {

    public static final String TAG = "IMMoreLoadingHolder";

    private IMAdapter imAdapter;
    private IMFragment imFragment;

    public IMMoreLoadingHolder(IMFragment fragment, IMAdapter adapter) {
        super(fragment.inflaterView(R.layout.foot_loading_im));
        itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, Math.round(30 * fragment.getResources().getDisplayMetrics().density)));
        this.imAdapter = adapter;
        this.imFragment = fragment;
    }

    @Override
    public void setInfoBean(IMMessageInfoBean infoBean) {
        // The adapter's loading flag stops repeated binds of this footer from starting overlapping
        // loads.
        if(imAdapter.isLoading())
            return;
        imAdapter.setLoading(true);
        new Thread(this).start();
    }

    @Override
    public void run() {
        List<EMMessage> emMessageList = imFragment.getConversation().loadMoreMsgFromDB(imAdapter.getMessageList().get(0).getMsgId(), 20);

        // Asks for one message older than the oldest one just loaded; an empty or null result
        // means the whole history is now in the adapter.
        List<EMMessage> emMessageResultList = imFragment.getConversation().loadMoreMsgFromDB(emMessageList.get(0).getMsgId(), 1);
        if (emMessageResultList == null || emMessageResultList.size() == 0) {
            imAdapter.setLoadAllMessage(true);
            imAdapter.loadMore(emMessageList);
        } else {
            // The probe message is passed along with the batch when more history exists.
            imAdapter.loadMore(emMessageList, emMessageResultList.get(0));
        }
    }
}
