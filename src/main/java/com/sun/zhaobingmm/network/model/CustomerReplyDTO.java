/*
 * One reply in the friend circle: who replied, their avatar, the text and time, and the user being
 * answered within the share. It is Serializable so replies can be put into Intents or Bundles.
 */
package com.sun.zhaobingmm.network.model;

import java.io.Serializable;

/**
 * 好友圈回复
 */
public class CustomerReplyDTO implements Serializable {

    /**
     * A fixed serial version keeps serialized replies readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String userId;
    private String userName;
    private String headPic;
    private String replyContent;
    private String replyTime;
    /**
     * These two fields name the user being answered, separate from userId and userName, which
     * identify the person replying.
     */
    private String replyUserInShareUserId;
    private String replyUserInShareUserName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getReplyUserInShareUserId() {
        return replyUserInShareUserId;
    }

    public void setReplyUserInShareUserId(String replyUserInShareUserId) {
        this.replyUserInShareUserId = replyUserInShareUserId;
    }

    public String getReplyUserInShareUserName() {
        return replyUserInShareUserName;
    }

    public void setReplyUserInShareUserName(String replyUserInShareUserName) {
        this.replyUserInShareUserName = replyUserInShareUserName;
    }
}
