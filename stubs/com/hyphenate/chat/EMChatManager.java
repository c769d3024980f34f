// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMChatManager): the message hub. Each user has a map of
// conversations. sendMessage (logged in only, else the message FAILs) marks the message SUCCESS and stores it in the
// sender's conversation with the peer and, as a received unread copy, in the receiver's conversation with the sender
// (for a group: in the conversation of every other member, and in the group). The registered message listeners belong
// to the process: they get the receiver's copy, on the calling thread, when the current user is a receiver: the message
// is addressed to the current user, or to a group the current user is in, and comes from another user. (The sender is
// fixed when the message is made, so a message made while one user was logged in and sent while another is reaches the
// second user's listeners; a user's own messages are not echoed back.)
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMGroupManager groupManager;
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final CopyOnWriteArrayList<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMGroupManager groupManager) {
        this.groupManager = groupManager;
    }

    public void addMessageListener(EMMessageListener listener) {
        messageListeners.addIfAbsent(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    private synchronized Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> map = conversationsByUser.get(user);
        if (map == null) {
            map = Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
            conversationsByUser.put(user, map);
        }
        return map;
    }

    /**
     * A user's conversation; a group conversation made here joins the user to the group and starts with the
     * group's messages so far, as read.
     */
    private synchronized EMConversation conversation(String user, String id, EMConversation.EMConversationType type,
                                                     boolean createIfNotExists) {
        Map<String, EMConversation> map = conversationsOf(user);
        EMConversation conversation = map.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            if (type == EMConversation.EMConversationType.GroupChat) {
                EMGroup group = groupManager.obtainGroup(id);
                group.addMember(user);
                for (EMMessage message : group.getMessageList()) {
                    conversation.addMessage(user.equals(message.getFrom()) ? message : message.copyForReceiver(), false);
                }
            }
            map.put(id, conversation);
        }
        return conversation;
    }

    public Map<String, EMConversation> getAllConversations() {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return Collections.synchronizedMap(new LinkedHashMap<String, EMConversation>());
        }
        return conversationsOf(user);
    }

    public int getUnreadMsgsCount() {
        Map<String, EMConversation> conversations = getAllConversations();
        int count = 0;
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    /**
     * The current user's conversation with this id, or null when nobody is logged in.
     */
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }
        return conversation(user, id, type, createIfNotExists);
    }

    public void sendMessage(EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        String from = message.getFrom();
        if (me == null || from == null) {
            message.setStatus(EMMessage.Status.FAIL);
            return;
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        String to = message.getTo();
        EMMessage delivered = null;
        synchronized (this) {
            if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                conversation(from, to, EMConversation.EMConversationType.GroupChat, true).addMessage(message, false);
                EMGroup group = groupManager.obtainGroup(to);
                for (String member : group.getMemberList()) {
                    if (!member.equals(from)) {
                        EMMessage copy = message.copyForReceiver();
                        conversation(member, to, EMConversation.EMConversationType.GroupChat, true).addMessage(copy, true);
                        if (member.equals(me)) {
                            delivered = copy;
                        }
                    }
                }
                group.addMessage(message);
            } else {
                conversation(from, to, EMConversation.EMConversationType.Chat, true).addMessage(message, false);
                if (!to.equals(from)) {
                    EMMessage copy = message.copyForReceiver();
                    conversation(to, from, EMConversation.EMConversationType.Chat, true).addMessage(copy, true);
                    if (to.equals(me)) {
                        delivered = copy;
                    }
                }
            }
        }
        if (delivered != null) {
            for (EMMessageListener listener : messageListeners) {
                List<EMMessage> list = new ArrayList<>();
                list.add(delivered);
                listener.onMessageReceived(list);
            }
        }
    }

    /**
     * Attachments are files of this process, so there is nothing to fetch: the message is marked SUCCESS.
     */
    public void downloadAttachment(EMMessage message) {
        message.setStatus(EMMessage.Status.SUCCESS);
    }
}
