// Stand-in for the Hyphenate chat SDK (com.hyphenate.EMConnectionListener): told when the in-process hub logs a user in.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
