/*
 * Shows group chats in a RecyclerView, inflating item_message_chat for each row. Each
 * GroupChatHolder gets the owning WorkGroupFragment along with the chat it displays.
 */
package com.sun.zhaobingmm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.fragment.WorkGroupFragment;
import com.sun.zhaobingmm.holder.GroupChatHolder;
import com.sun.zhaobingmm.network.model.GroupChat;

import java.util.List;

public class WorkGroupAdapter extends RecyclerView.Adapter<GroupChatHolder> {

    public static final String TAG = "MessageAllAdapter";

    private List<GroupChat> groupChatList;


    private WorkGroupFragment fragment;

    public WorkGroupAdapter(WorkGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public GroupChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupChatHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message_chat, parent, false), fragment);
    }

    @Override
    public void onBindViewHolder(GroupChatHolder holder, int position) {
        holder.setGroupChat(groupChatList.get(position));
    }


    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so onBindViewHolder is not reached before
        // data exists.
        return groupChatList == null ? 0 : groupChatList.size();
    }

    public List<GroupChat> getGroupChatList() {
        return groupChatList;
    }

    /**
     * Stores the caller's list reference and sends no change notification; the view redraws only
     * once notified elsewhere.
     */
    public void setGroupChatList(List<GroupChat> groupChatList) {
        this.groupChatList = groupChatList;
    }
}
