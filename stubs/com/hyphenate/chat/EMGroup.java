// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMGroup): a group of the in-process chat hub. The app
// creates its groups through its own server, so the hub makes a group on the first use of its id; it keeps the users
// that used it (opened its conversation or sent to it) and its messages. The hub is never told a group name, so a
// group's name is its id.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMGroup {
    private final String groupId;
    private final Set<String> members = new LinkedHashSet<>();
    private final List<EMMessage> messages = new ArrayList<>();

    EMGroup(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupId;
    }

    synchronized boolean addMember(String user) {
        return members.add(user);
    }

    synchronized List<String> getMemberList() {
        return new ArrayList<>(members);
    }

    synchronized void addMessage(EMMessage message) {
        messages.add(message);
    }

    synchronized List<EMMessage> getMessageList() {
        return new ArrayList<>(messages);
    }
}
