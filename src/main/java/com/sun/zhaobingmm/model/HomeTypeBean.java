/*
 * Pairs a home-list row type code with the untyped object that row displays; readers cast object
 * according to type.
 */
package com.sun.zhaobingmm.model;

/**
 * 首页列表中的一行：type 为 HomeAdapter 的行类型，object 为该行要显示的数据
 */
public class HomeTypeBean {
    public static final String TAG = "HomeTypeBean";

    private int type;
    private Object object;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
