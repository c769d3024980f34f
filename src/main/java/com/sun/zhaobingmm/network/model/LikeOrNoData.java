/*
 * Groups two counts, an id, a like value and two lists into one object that can go through Java
 * serialization; apart from its accessors it has no behaviour.
 */
package com.sun.zhaobingmm.network.model;

import java.io.Serializable;
import java.util.ArrayList;

public class LikeOrNoData implements Serializable {

    public static final String TAG = "LikeOrNoData";
    /**
     * Fixed so that serialized forms stay readable while the class keeps this value; changing it
     * makes data serialized earlier fail to load.
     */
    private static final long serialVersionUID = 2717481544167252400L;

    private String isLike;
    private String replyNum;
    private String shareLikesNum;
    private String shareId;
    /**
     * Serializing this object succeeds only if every CustomerReplyDTO in the list is itself
     * serializable. The getter hands out this same list, so edits made by callers change the
     * object.
     */
    private ArrayList<CustomerReplyDTO> customerReplyDTOs;
    private ArrayList<String> shareLikes;

    public ArrayList<CustomerReplyDTO> getCustomerReplyDTOs() {
        return customerReplyDTOs;
    }

    public void setCustomerReplyDTOs(ArrayList<CustomerReplyDTO> customerReplyDTOs) {
        this.customerReplyDTOs = customerReplyDTOs;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(String replyNum) {
        this.replyNum = replyNum;
    }

    public ArrayList<String> getShareLikes() {
        return shareLikes;
    }

    public void setShareLikes(ArrayList<String> shareLikes) {
        this.shareLikes = shareLikes;
    }

    public String getShareLikesNum() {
        return shareLikesNum;
    }

    public void setShareLikesNum(String shareLikesNum) {
        this.shareLikesNum = shareLikesNum;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
