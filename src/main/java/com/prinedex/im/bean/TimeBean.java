package com.prinedex.im.bean;

/**
 * Time label row; keeps the message time so the label can be formatted again later.
 */
public class TimeBean extends IMMessageInfoBean {
    public static final String TAG = "TimeBean";

    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
