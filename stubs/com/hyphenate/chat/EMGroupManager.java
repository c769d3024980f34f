// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMGroupManager): the groups of the in-process chat hub.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new HashMap<>();

    EMGroupManager() {
    }

    /**
     * The group with this id, or null if the hub has never seen it.
     */
    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    synchronized EMGroup obtainGroup(String groupId) {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            group = new EMGroup(groupId);
            groups.put(groupId, group);
        }
        return group;
    }
}
