/*
 * Holds one merchant evaluation label from a professional archive and its score, both as strings.
 */
package com.sun.zhaobingmm.model;

/**
 * 档案中的商家评价标签
 */
public class ArchivesEvaluationBean {
    public static final String TAG = "ArchivesEvaluationBean";

    private String labelName;  //标签名
    /**
     * The score stays a string as received, so it must be parsed before any numeric comparison.
     */
    private String value;  //评分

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
