/*
 * Holds the dictionary options for subscription settings as four lists of
 * SubscribeDictionaryInfoBean, one each for partner, practice, outsourcing and part-time. Each
 * list starts as an empty ArrayList, so a getter returns a non-null list unless a setter stored
 * null.
 */
package com.sun.zhaobingmm.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 订阅设置，反馈的字典信息
 */
public class SubscribeDictionaryInfoData {

    public static final String TAG = "SubscribeDictionaryInfoData";

    /**
     * 合伙人订阅设置
     */
    private List<SubscribeDictionaryInfoBean> enlistpartner_bis_list = new ArrayList<SubscribeDictionaryInfoBean>();
    /**
     * 实习订阅设置
     */
    private List<SubscribeDictionaryInfoBean> practice_bis_list = new ArrayList<SubscribeDictionaryInfoBean>();
    //外包
    private List<SubscribeDictionaryInfoBean> outsource_bis_list = new ArrayList<SubscribeDictionaryInfoBean>();
    //兼职
    private List<SubscribeDictionaryInfoBean> parttime_bis_list = new ArrayList<SubscribeDictionaryInfoBean>();

    /**
     * Getter and setter names keep the underscore field names, e.g. getEnlistpartner_bis_list for
     * enlistpartner_bis_list.
     */
    public List<SubscribeDictionaryInfoBean> getEnlistpartner_bis_list() {
        return enlistpartner_bis_list;
    }

    /**
     * Stores the given list itself, so the caller and this object share one list afterwards.
     */
    public void setEnlistpartner_bis_list(List<SubscribeDictionaryInfoBean> enlistpartner_bis_list) {
        this.enlistpartner_bis_list = enlistpartner_bis_list;
    }

    /**
     * Returns the live list, so changes made through it are seen by every later reader.
     */
    public List<SubscribeDictionaryInfoBean> getPractice_bis_list() {
        return practice_bis_list;
    }

    public void setPractice_bis_list(List<SubscribeDictionaryInfoBean> practice_bis_list) {
        this.practice_bis_list = practice_bis_list;
    }

    public List<SubscribeDictionaryInfoBean> getOutsource_bis_list() {
        return outsource_bis_list;
    }

    public void setOutsource_bis_list(List<SubscribeDictionaryInfoBean> outsource_bis_list) {
        this.outsource_bis_list = outsource_bis_list;
    }

    public List<SubscribeDictionaryInfoBean> getParttime_bis_list() {
        return parttime_bis_list;
    }

    public void setParttime_bis_list(List<SubscribeDictionaryInfoBean> parttime_bis_list) {
        this.parttime_bis_list = parttime_bis_list;
    }
}
