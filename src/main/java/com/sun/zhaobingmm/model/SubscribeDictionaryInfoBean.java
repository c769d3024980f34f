/*
 * One subscription dictionary item made Parcelable so it can travel in Intents and Bundles.
 */
package com.sun.zhaobingmm.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订阅设置的一个字典项；click "1" 为已选, "0" 为未选
 */
public class SubscribeDictionaryInfoBean implements Parcelable {
    public static final String TAG = "SubscribeDictionaryInfoBean";

    private String id;
    private String name;
    /**
     * Comparing with "1".equals(click) makes a null flag read as unselected.
     */
    private String click;

    public SubscribeDictionaryInfoBean() {
    }

    /**
     * Reads id, name and click in the same order that writeToParcel writes them. Adding a field
     * means changing both methods together, or values shift into the wrong fields.
     */
    protected SubscribeDictionaryInfoBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        click = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<SubscribeDictionaryInfoBean> CREATOR = new Creator<SubscribeDictionaryInfoBean>() {
        @Override
        public SubscribeDictionaryInfoBean createFromParcel(Parcel in) {
            return new SubscribeDictionaryInfoBean(in);
        }

        @Override
        public SubscribeDictionaryInfoBean[] newArray(int size) {
            return new SubscribeDictionaryInfoBean[size];
        }
    };

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(click);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }
}
