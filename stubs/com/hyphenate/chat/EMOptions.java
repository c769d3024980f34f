// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMOptions): keeps the options given to the in-process hub.
package com.hyphenate.chat;

public class EMOptions {
    private boolean autoLogin = true;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
