package com.prinedex.im.bean;

/**
 * One row of the chat list: type is an IMAdapter view type, data the EMMessage it shows (or the
 * time label text for a TimeBean).
 */
public class IMMessageInfoBean {
    public static final String TAG = "IMMessageInfoBean";

    private int type;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
