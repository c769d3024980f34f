// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMVoiceMessageBody): keeps the voice file and its length in seconds.
package com.hyphenate.chat;

public class EMVoiceMessageBody extends EMFileMessageBody {
    private final int length;

    EMVoiceMessageBody(String localUrl, int length) {
        super(localUrl);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
