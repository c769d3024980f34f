// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMClient): entry point of an in-process chat hub with no
// network. All users live in this one process; login makes a user the current one (it fails through
// EMCallBack.onError for an empty user name, code 101, or an empty password, code 102) and logout clears it.
// Callbacks run on the calling thread.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager(groupManager);
    private final CopyOnWriteArrayList<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;
    private Context context;
    private EMOptions options;
    private boolean debugMode;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.addIfAbsent(listener);
    }

    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.isEmpty()) {
            callback.onError(101, "invalid user name");
            return;
        }
        if (password == null || password.isEmpty()) {
            callback.onError(102, "invalid password");
            return;
        }
        currentUser = userName;
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        callback.onSuccess();
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public boolean isConnected() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    String getCurrentUser() {
        return currentUser;
    }
}
