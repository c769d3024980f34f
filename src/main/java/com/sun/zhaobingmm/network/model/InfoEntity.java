/*
 * One system message: a type and sub-type, plain text content, an HTML body and a creation time,
 * all kept as strings. Nothing here decides whether content or html is shown, and createTime is
 * never parsed, so callers do both.
 */
package com.sun.zhaobingmm.network.model;

/**
 * 系统消息
 */
public class InfoEntity {

    private String messageType;
    private String messageSecType;
    private String content;
    /**
     * Stored separately from content, and this class does not keep the two in sync.
     */
    private String html;
    private String createTime;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageSecType() {
        return messageSecType;
    }

    public void setMessageSecType(String messageSecType) {
        this.messageSecType = messageSecType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
