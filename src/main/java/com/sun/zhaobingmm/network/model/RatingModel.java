/*
 * One rating entry: a label name and its value. Both are strings, so a numeric score must be
 * parsed by the caller.
 */
package com.sun.zhaobingmm.network.model;

/**
 * 评分项
 */
public class RatingModel {

    private String labelName;
    private String value;

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
