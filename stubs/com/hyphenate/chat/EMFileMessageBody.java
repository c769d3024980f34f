// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMFileMessageBody): a body whose content is a local file.
// All users live in one process, so the receiver reads the same local file; nothing is uploaded.
package com.hyphenate.chat;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;

    EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
