package com.sun.zhaobingmm.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseV4Fragment;
import com.sun.zhaobingmm.callback.SingleChatStartListener;
import com.sun.zhaobingmm.callback.StartGroupChatListener;
import com.sun.zhaobingmm.util.Key;

public class MessageChatHolder extends RecyclerView.ViewHolder {
    /**
     * Tag string for this holder; not read by any code in this file.
     */
    public static final String TAG = "MessageChatHolder";

    private BaseV4Fragment baseV4Fragment;

    private ImageView imageView;

    private TextView nameTextView;

    private TextView contextTextView;

    private TextView numTextView;

    /**
     * Row for one chat conversation in the message list. The fragment supplies the activity used
     * when starting a chat.
     */
    public MessageChatHolder(View itemView,BaseV4Fragment baseV4Fragment) {
        super(itemView);
        this.baseV4Fragment = baseV4Fragment;
        imageView = (ImageView) itemView.findViewById(R.id.item_message_chat_imageView);
        nameTextView = (TextView) itemView.findViewById(R.id.item_message_chat_name_textView);
        contextTextView = (TextView) itemView.findViewById(R.id.item_message_chat_context_textView);
        numTextView = (TextView) itemView.findViewById(R.id.item_message_chat_num_textView);
    }

    /**
     * The row is built from the conversation's last message and the extension attributes on that
     * message. Any exception, such as a missing attribute, is printed and the row is left partly
     * bound.
     */
    public void setConversation(EMConversation emConversation) {
        try {
            EMMessage emMessage = emConversation.getLastMessage();
            // The default avatar is set first, so it remains for group rows and whenever the head
            // image fails to load.
            imageView.setImageResource(R.drawable.default_avatar);
            if (emConversation.isGroup()) {
                nameTextView.setText(emMessage.getStringAttribute("Ext_Group_GroupName"));
                itemView.setOnClickListener(new StartGroupChatListener(baseV4Fragment.getBaseActivity(), emMessage.getStringAttribute("Ext_Group_GroupName"), emConversation.conversationId()));
            } else {
                // On a message this user sent, the other person's details are in the OtherPersonal
                // attributes. On a received message, they are in the sender's Personal attributes.
                if (emMessage.direct() == EMMessage.Direct.SEND) {
                    nameTextView.setText(emMessage.getStringAttribute("Ext_OtherPersonal_CustomerName"));
                    itemView.setOnClickListener(new SingleChatStartListener(baseV4Fragment.getBaseActivity(), emMessage.getStringAttribute("Ext_OtherPersonal_UserID"), emMessage.getStringAttribute("Ext_OtherPersonal_CustomerName"), emMessage.getStringAttribute("Ext_OtherPersonal_HeadpicUrl")));
                    Key.loadImage(emMessage.getStringAttribute("Ext_OtherPersonal_HeadpicUrl"), imageView, R.drawable.default_avatar);
                } else {
                    nameTextView.setText(emMessage.getStringAttribute("Ext_Personal_CustomerName"));
                    // For received messages, the conversation id is used as the other user's id.
                    itemView.setOnClickListener(new SingleChatStartListener(baseV4Fragment.getBaseActivity(), emConversation.conversationId(), emMessage.getStringAttribute("Ext_Personal_CustomerName"), emMessage.getStringAttribute("Ext_Personal_HeadpicUrl")));
                    Key.loadImage(emMessage.getStringAttribute("Ext_Personal_HeadpicUrl"), imageView, R.drawable.default_avatar);
                }
            }

            if (emMessage.getBody() instanceof EMTextMessageBody) {
                EMTextMessageBody emTextMessageBody = (EMTextMessageBody) emMessage.getBody();
                contextTextView.setText(emTextMessageBody.getMessage());
            } else {
                contextTextView.setText("");
            }

            // The unread badge is hidden at zero. Any other count is shown as text.
            numTextView.setVisibility(emConversation.getUnreadMsgCount() == 0 ? View.GONE : View.VISIBLE);
            numTextView.setText(emConversation.getUnreadMsgCount() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
