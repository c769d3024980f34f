// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMMessageBody): base of the message bodies of the in-process hub.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
