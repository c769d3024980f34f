/*
 * RecyclerView adapter for the friend list. Each row is item_my_friends inflated into a
 * FriendHolder, which receives the FriendsBean for its position.
 */
package com.sun.zhaobingmm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.holder.FriendHolder;
import com.sun.zhaobingmm.network.model.FriendsBean;

import java.util.List;

/**
 * 我的好友列表，每行由FriendHolder绑定
 */
public class FriendAdapter extends RecyclerView.Adapter<FriendHolder> {

    private BaseActivity activity;
    private List<FriendsBean> friendsBeanList;

    public FriendAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Only swaps the list. The caller has to notify the adapter for the rows to change.
     */
    public void setFriendsBeanList(List<FriendsBean> friendsBeanList) {
        this.friendsBeanList = friendsBeanList;
    }

    @Override
    public FriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the RecyclerView's layout
        // params; RecyclerView attaches the row itself.
        return new FriendHolder(activity.getLayoutInflater().inflate(R.layout.item_my_friends, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(FriendHolder holder, int position) {
        // Binding replaces the holder's bean, so a reused holder shows the new friend.
        holder.setFriendsBean(friendsBeanList.get(position));
    }

    /**
     * 第一次请求返回之前列表为null，显示为空
     */
    @Override
    public int getItemCount() {
        return friendsBeanList == null ? 0 : friendsBeanList.size();
    }
}
