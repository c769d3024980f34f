/*
 * An impression label as an id and display name pair. Both are strings with bare accessors and no
 * validation.
 */
package com.sun.zhaobingmm.network.model;

/**
 * 印象标签
 */
public class ImpressLabelModel {

    private String labelId;
    private String labelName;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
