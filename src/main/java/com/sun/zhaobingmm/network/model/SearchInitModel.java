/*
 * Holds five strings, two ids, a second-level name, a keyword and a total, as a Serializable bean
 * with plain accessors and no logic; any field that is never set stays null.
 */
package com.sun.zhaobingmm.network.model;

import java.io.Serializable;

public class SearchInitModel implements Serializable{
    private String firstId;
    private String keyWord;
    private String secondId;
    private String secondName;

    public void setFirstId(String firstId) {
        this.firstId = firstId;
    }

    public void setSecondId(String secondId) {
        this.secondId = secondId;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public String getFirstId() {
        return firstId;
    }

    public String getSecondId() {
        return secondId;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * The total is stored as text, so any numeric use needs parsing and a null check.
     */
    private String totalNum;

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
