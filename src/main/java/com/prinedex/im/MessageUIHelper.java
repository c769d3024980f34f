/*
 * Handler that turns posted events into RecyclerView adapter notifications on its looper's thread.
 * The send methods post INIT_UI, LOAD_MORE or RECEIVE_MESSAGE with a count. handleMessage then
 * chooses a full refresh, or an insert at position 0 with a scroll only when the newest row is
 * visible. The layout manager and adapter must be set through the setters before any message is
 * handled.
 */
package com.prinedex.im;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;

import com.prinedex.im.adapter.IMAdapter;

/**
 * Message Handler handle init and update event
 * showing as UI
 */
public class MessageUIHelper extends Handler {
    /**
     * Codes travel in msg.what; every code other than INIT_UI and LOAD_MORE, SEND_MESSAGE
     * included, takes an insert path.
     */
    public static final int INIT_UI = 1;
    public static final int RECEIVE_MESSAGE = 2;
    public static final int SEND_MESSAGE = 3;
    public static final int LOAD_MORE = 4;
    public static final String TAG = "MessageUIHelper";
    private LinearLayoutManager layoutManager;
    private IMAdapter imAdapter;

    @Override
    public void handleMessage(Message msg) {

        if (msg.what == INIT_UI) {
            /**
             * 初始化
             */
            imAdapter.notifyDataSetChanged();

        } else {
            /**
             * 如果最新一条可见，插入新消息并滚动到最新处
             * 如果是加载更多，结束加载状态并刷新
             * 其他情况仅插入新消息，不滚动
             */
            if (msg.what != LOAD_MORE && layoutManager.findFirstVisibleItemPosition() == 0) {
                //RecyclerView的reverse特性，0表示底部
                imAdapter.notifyItemRangeInserted(0, msg.arg1);
                // For example, arg1 of 3 while row 0 is visible inserts rows 0 to 2 and scrolls
                // back to row 0, so the newest message stays on screen.
                layoutManager.scrollToPosition(0);
            } else if (msg.what == LOAD_MORE) {
                imAdapter.setLoading(false);
                // LOAD_MORE carries no count, so the whole data set is refreshed instead of a
                // range.
                imAdapter.notifyDataSetChanged();
            } else {
                // The new-item count in arg1 is the number of rows inserted at position 0.
                imAdapter.notifyItemRangeInserted(0, msg.arg1);

            }

        }
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public IMAdapter getImAdapter() {
        return imAdapter;
    }

    public void setImAdapter(IMAdapter imAdapter) {
        this.imAdapter = imAdapter;
    }

    public void sendInit() {
        sendEmptyMessage(INIT_UI);
    }

    /**
     * sendEmptyMessage leaves arg1 at 0; the init and load-more paths never read it.
     */
    public void sendLoadMore() {
        sendEmptyMessage(LOAD_MORE);
    }

    /**
     * addCount must equal the number of items the adapter's data gained at position 0, or the
     * inserted range will not match the data.
     */
    public void sendAddMessage(int addCount) {
        Message message = new Message();
        message.what = RECEIVE_MESSAGE;
        message.arg1 = addCount;
        sendMessage(message);
    }


}
