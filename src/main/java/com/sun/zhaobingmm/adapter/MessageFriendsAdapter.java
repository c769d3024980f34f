/*
 * Supplies a RecyclerView with one row per ApplyHistoryBean, inflating item_message_friends into a
 * MessageFriendsHolder. Each holder is given both the activity and this adapter. The list comes in
 * through setApplyHistoryBeanList, and while it is null no rows are shown.
 */
package com.sun.zhaobingmm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.holder.MessageFriendsHolder;
import com.sun.zhaobingmm.network.model.ApplyHistoryBean;

import java.util.List;

public class MessageFriendsAdapter extends RecyclerView.Adapter<MessageFriendsHolder> {

    public static final String TAG = "MessageFriendsAdapter";

    private BaseActivity activity;
    private List<ApplyHistoryBean> applyHistoryBeanList;
    public MessageFriendsAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public MessageFriendsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message_friends, parent, false);
       // Every holder gets a reference to this same adapter instance, so all rows share one
       // adapter and its current list.
       return new MessageFriendsHolder(inflate, activity, this) ;
    }

    @Override
    public void onBindViewHolder(MessageFriendsHolder holder, int position) {

        holder.setApplyHistoryBean(applyHistoryBeanList.get(position));
    }

    @Override
    public int getItemCount() {

        return applyHistoryBeanList == null ?0 :applyHistoryBeanList.size();
    }

    public List<ApplyHistoryBean> getApplyHistoryBeanList() {
        return applyHistoryBeanList;
    }

    public void setApplyHistoryBeanList(List<ApplyHistoryBean> applyHistoryBeanList) {
        // This only swaps the reference and does not notify the RecyclerView, so the caller must
        // trigger a redraw, for example with notifyDataSetChanged.
        this.applyHistoryBeanList = applyHistoryBeanList;
    }
}
