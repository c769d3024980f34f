/*
 * Row holder for a group chat that shows its name and required content and, on tap, either shares
 * into the group or opens the group chat, depending on the owning WorkGroupFragment's share mode.
 */
package com.sun.zhaobingmm.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.callback.ShareZbmmWorkGroupCallback;
import com.sun.zhaobingmm.callback.StartGroupChatListener;
import com.sun.zhaobingmm.fragment.WorkGroupFragment;
import com.sun.zhaobingmm.network.model.GroupChat;

public class GroupChatHolder extends RecyclerView.ViewHolder {

    public static final String TAG = "GroupChatHolder";

    private WorkGroupFragment fragment;

    private ImageView imageView;

    private TextView nameTextView;

    private TextView contextTextView;

    public GroupChatHolder(View itemView, WorkGroupFragment fragment) {
        super(itemView);
        this.fragment = fragment;
        imageView = (ImageView) itemView.findViewById(R.id.item_message_chat_imageView);
        nameTextView = (TextView) itemView.findViewById(R.id.item_message_chat_name_textView);
        contextTextView = (TextView) itemView.findViewById(R.id.item_message_chat_context_textView);
    }

    public void setGroupChat(GroupChat groupChat) {
        // The mode and the four share values are read from the fragment at bind time, so they must
        // be set before rows bind; in share mode the group's chat id travels with those values,
        // otherwise the group's name and chat id open the chat.
        itemView.setOnClickListener(fragment.isShare() ? new ShareZbmmWorkGroupCallback(groupChat.getEasemobGroupId(),
                fragment.getFirstId(), fragment.getFirstTitle(), fragment.getWorkId(), fragment.getWorkTitle(),
                fragment.getActivity()) : new StartGroupChatListener(fragment.getBaseActivity(), groupChat.getGroupName(), groupChat.getEasemobGroupId()));
        nameTextView.setText(groupChat.getGroupName());
        contextTextView.setText(groupChat.getRequireContent());
    }
}
