/*
 * Holds one share entry inside a work-experience or training record: its content, picture
 * addresses, time and textType code.
 */
package com.sun.zhaobingmm.model;

import java.util.List;

/**
 * 档案中的工作分享；textType "1" 文字, "2" 图片, "3" 文字和图片
 */
public class ArchivesShareBean {
    public static final String TAG = "ArchivesShareBean";

    private String shareContent;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<String> sharePics;
    private String shareTime;
    /**
     * A string code, so checks must use string equality rather than numeric comparison.
     */
    private String textType;

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public List<String> getSharePics() {
        return sharePics;
    }

    public void setSharePics(List<String> sharePics) {
        this.sharePics = sharePics;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }
}
