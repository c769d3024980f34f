/*
 * Carries one complaint or suggestion, its text and its time, and implements Parcelable so it can
 * be passed between Android components. The Parcel constructor reads the two strings in the same
 * order that writeToParcel writes them, content first and then time. That order must stay matched
 * in both places whenever a field is added.
 */
package com.sun.zhaobingmm.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 投诉和建议
 */
public class FeedbackBean implements Parcelable {

    private String opinionContent;
    private String opinionTime;

    public FeedbackBean() {
    }

    protected FeedbackBean(Parcel in) {
        opinionContent = in.readString();
        opinionTime = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<FeedbackBean> CREATOR = new Creator<FeedbackBean>() {
        @Override
        public FeedbackBean createFromParcel(Parcel in) {
            return new FeedbackBean(in);
        }

        @Override
        public FeedbackBean[] newArray(int size) {
            return new FeedbackBean[size];
        }
    };

    public String getOpinionContent() {
        return opinionContent;
    }

    public void setOpinionContent(String opinionContent) {
        this.opinionContent = opinionContent;
    }

    public String getOpinionTime() {
        return opinionTime;
    }

    public void setOpinionTime(String opinionTime) {
        this.opinionTime = opinionTime;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(opinionContent);
        dest.writeString(opinionTime);
    }
}
