// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMTextMessageBody): keeps the text it was given.
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String message;

    EMTextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
