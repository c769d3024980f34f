/*
 * Holds nine string values and a list of strings, and can go through Java serialization; beyond
 * its getters and setters it has no behaviour. The four time fields, shareTime, shareTimeOfMsec,
 * shareTimeOfMonth and shareTimeOfDay, are each set on their own, so nothing here keeps them
 * consistent with one another.
 */
package com.sun.zhaobingmm.network.model;

import java.io.Serializable;
import java.util.List;

public class PersonalSharingInfo implements Serializable {

    public static final String TAG = "PersonalSharingInfo";

    /**
     * Fixed so that a stream written by this class stays readable only while this value is
     * unchanged; altering it makes deserialization of earlier data fail.
     */
    private static final long serialVersionUID = -8241926990670378141L;

    private String id;
    private String shareContent;
    private String shareTime;
    private String shareTimeOfMsec;
    private String shareTimeOfMonth;
    private String shareTimeOfDay;
    private String shareType;
    private String appDeviceType;
    private String textType;
    /**
     * Declared as a List, so serialization works only when the list passed to setSharePics is a
     * serializable implementation such as ArrayList. The setter and getter share that same
     * reference.
     */
    private List<String> sharePics;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTime() {
        return shareTime;
    }

    public void setShareTime(String shareTime) {
        this.shareTime = shareTime;
    }

    public String getShareTimeOfMsec() {
        return shareTimeOfMsec;
    }

    public void setShareTimeOfMsec(String shareTimeOfMsec) {
        this.shareTimeOfMsec = shareTimeOfMsec;
    }

    public String getShareTimeOfMonth() {
        return shareTimeOfMonth;
    }

    public void setShareTimeOfMonth(String shareTimeOfMonth) {
        this.shareTimeOfMonth = shareTimeOfMonth;
    }

    public String getShareTimeOfDay() {
        return shareTimeOfDay;
    }

    public void setShareTimeOfDay(String shareTimeOfDay) {
        this.shareTimeOfDay = shareTimeOfDay;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getAppDeviceType() {
        return appDeviceType;
    }

    public void setAppDeviceType(String appDeviceType) {
        this.appDeviceType = appDeviceType;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    public List<String> getSharePics() {
        return sharePics;
    }

    public void setSharePics(List<String> sharePics) {
        this.sharePics = sharePics;
    }
}
