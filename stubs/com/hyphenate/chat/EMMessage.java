// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMMessage): a message of the in-process chat hub.
// A new message gets an id, the time, the logged-in user as sender and the receiver; EMChatManager.sendMessage
// stores it. getStringAttribute(key) without a default throws when the attribute is missing or not a string.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum ChatType {Chat, GroupChat}

    public enum Direct {SEND, RECEIVE}

    public enum Status {SUCCESS, FAIL, INPROGRESS}

    public enum Type {TXT, IMAGE, LOCATION, VOICE}

    private final String msgId;
    private final long msgTime;
    private final String from;
    private final String to;
    private final Type type;
    private final EMMessageBody body;
    private final Map<String, Object> attributes;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    /**
     * A new message starts as INPROGRESS here, while the Hyphenate SDK's Status also has CREATE,
     * which is the state it gives a newly created message.
     */
    private volatile Status status = Status.INPROGRESS;

    private EMMessage(String msgId, long msgTime, String from, String to, Type type, EMMessageBody body,
                      Map<String, Object> attributes, Direct direct) {
        this.msgId = msgId;
        this.msgTime = msgTime;
        this.from = from;
        this.to = to;
        this.type = type;
        this.body = body;
        this.attributes = attributes;
        this.direct = direct;
    }

    private static EMMessage createSendMessage(Type type, EMMessageBody body, String to) {
        return new EMMessage(UUID.randomUUID().toString(), System.currentTimeMillis(),
                EMClient.getInstance().getCurrentUser(), to, type, body, new HashMap<String, Object>(), Direct.SEND);
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return createSendMessage(Type.TXT, new EMTextMessageBody(content), to);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String to) {
        return createSendMessage(Type.VOICE, new EMVoiceMessageBody(filePath, timeLength), to);
    }

    /**
     * sendOriginalImage is ignored in this stub, while in the Hyphenate SDK it chooses whether the
     * original image is sent instead of a compressed one.
     */
    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        return createSendMessage(Type.IMAGE, new EMImageMessageBody(imagePath), to);
    }

    public static EMMessage createLocationSendMessage(double latitude, double longitude, String address, String to) {
        return createSendMessage(Type.LOCATION, new EMLocationMessageBody(latitude, longitude, address), to);
    }

    /**
     * The receiver's own copy: same id, time, body and attributes (copied as they are at sending), received.
     */
    EMMessage copyForReceiver() {
        EMMessage copy;
        synchronized (attributes) {
            copy = new EMMessage(msgId, msgTime, from, to, type, body, new HashMap<>(attributes), Direct.RECEIVE);
        }
        copy.chatType = chatType;
        copy.status = Status.SUCCESS;
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public void setAttribute(String key, String value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    public void setAttribute(String key, boolean value) {
        synchronized (attributes) {
            attributes.put(key, value);
        }
    }

    /**
     * This stub throws the unchecked IllegalArgumentException, while the Hyphenate SDK declares
     * and throws its checked HyphenateException when the attribute is missing.
     */
    public String getStringAttribute(String key) {
        Object value;
        synchronized (attributes) {
            value = attributes.get(key);
        }
        if (!(value instanceof String)) {
            throw new IllegalArgumentException("no string attribute " + key);
        }
        return (String) value;
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value;
        synchronized (attributes) {
            value = attributes.get(key);
        }
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value;
        synchronized (attributes) {
            value = attributes.get(key);
        }
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
