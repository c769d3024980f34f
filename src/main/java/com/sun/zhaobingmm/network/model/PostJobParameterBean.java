/*
 * One selectable option when posting a job: an id, a display name and a selected flag. It
 * implements Parcelable so option lists can move between Android components. The Parcel
 * constructor must read id, name and the flag in the same order that writeToParcel writes them.
 */
package com.sun.zhaobingmm.network.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发布参数项：id 和名称，可选中
 */
public class PostJobParameterBean implements Parcelable {

    private String id;
    private String name;
    /**
     * Written to the parcel as a single byte, 1 for true and 0 for false. On reading, any nonzero
     * byte counts as true.
     */
    private boolean isSelected;

    public PostJobParameterBean() {
    }

    protected PostJobParameterBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<PostJobParameterBean> CREATOR = new Creator<PostJobParameterBean>() {
        @Override
        public PostJobParameterBean createFromParcel(Parcel in) {
            return new PostJobParameterBean(in);
        }

        @Override
        public PostJobParameterBean[] newArray(int size) {
            return new PostJobParameterBean[size];
        }
    };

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

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * MaterialDialog lists (SelectPostJobParameterListener) show each item's toString.
     */
    @Override
    public String toString() {
        // Returns the name unchanged, so an item with no name gives null rather than an empty
        // string.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
