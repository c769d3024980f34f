/*
 * Lists a fixed block of default message rows followed by chat conversations. The block has 3 rows
 * when the application's customer type is "1" and 2 otherwise. Conversation rows map to
 * conversationList at position minus getDefaultCount(). For example, with type "1", position 4
 * shows conversation 1.
 */
package com.sun.zhaobingmm.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMConversation;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.fragment.MessageAllFragment;
import com.sun.zhaobingmm.holder.MessageChatHolder;
import com.sun.zhaobingmm.holder.MessageDefaultHolder;

import java.util.List;

public class MessageAllAdapter extends RecyclerView.Adapter {

	public static final String TAG = MessageAllAdapter.class.getSimpleName();
	public static final int DEFAULT_MESSAGE = 1;
	public static final int CHAT_MESSAGE = 2;
	private MessageAllFragment messageAllFragment;
	private List<EMConversation> conversationList;

	public MessageAllAdapter(MessageAllFragment messageAllFragment) {
		this.messageAllFragment = messageAllFragment;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == DEFAULT_MESSAGE) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_default, parent, false);
			return new MessageDefaultHolder(view, messageAllFragment.getBaseActivity());
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_chat, parent, false);
			return new MessageChatHolder(view, messageAllFragment);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// With type "1", positions 0 to 2 are default rows; with any other type, only positions 0
		// and 1 are.
		if (messageAllFragment.getZbmmApplication().getCustomerType().equals("1") && position < 3) {
			return DEFAULT_MESSAGE;
		} else if (position < 2) {
			return DEFAULT_MESSAGE;
		}
		return CHAT_MESSAGE;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) == DEFAULT_MESSAGE) {
			MessageDefaultHolder messageDefaultHolder = (MessageDefaultHolder) holder;
			// Default-row types by position: with customer type "1", positions 0, 1 and 2 map to
			// 1, 2 and 3; otherwise positions 0 and 1 map to 1 and 3.
			if (position == 0) {
				messageDefaultHolder.setType(1);
			} else if (position == 1) {
				messageDefaultHolder.setType(messageAllFragment.getZbmmApplication().getCustomerType().equals("1") ?
						2 : 3);
			} else if (position == 2 && messageAllFragment.getZbmmApplication().getCustomerType().equals("1")) {
				messageDefaultHolder.setType(3);
			}
		} else {
			MessageChatHolder chatHolder = (MessageChatHolder) holder;
			chatHolder.setConversation(conversationList.get(position - getDefaultCount()));
		}
	}

	public int getDefaultCount() {
		return messageAllFragment.getZbmmApplication().getCustomerType().equals("1") ? 3 : 2;
	}

	@Override
	public int getItemCount() {
		// A null conversation list still shows the default rows.
		return (conversationList == null ? 0 : conversationList.size()) + getDefaultCount();
	}

	public List<EMConversation> getConversationList() {
		return conversationList;
	}

	/**
	 * Only the reference is replaced; the caller must notify the adapter for the list to redraw.
	 */
	public void setConversationList(List<EMConversation> conversationList) {
		this.conversationList = conversationList;
	}
}
