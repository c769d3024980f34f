/*
 * One help article, a title and its content, as a Serializable bean.
 */
package com.sun.zhaobingmm.network.model;

import java.io.Serializable;

/**
 * 帮助
 */
public class HelpInfoBean implements Serializable {

    /**
     * Fixed at 1 so serialized copies stay readable after unrelated edits; it should be changed
     * when the fields change incompatibly.
     */
    private static final long serialVersionUID = 1L;

    private String artTitle;
    private String artContent;

    public String getArtTitle() {
        return artTitle;
    }

    public void setArtTitle(String artTitle) {
        this.artTitle = artTitle;
    }

    public String getArtContent() {
        return artContent;
    }

    public void setArtContent(String artContent) {
        this.artContent = artContent;
    }
}
