/*
 * Records a user's chosen job-type settings for four categories: outsourcing, partner, part-time
 * and practice. Each category pairs one top-level id string with a list of
 * SecondaryClassificationBean entries for its second-level choices. All four lists start as empty
 * ArrayLists and the ids start null, so an unset category reads as a null id with no secondary
 * entries.
 */
package com.sun.zhaobingmm.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户职位类型设置
 */
public class RecruitmentTypeSetBean {
    public static final String TAG = "RecruitmentTypeSetBean";

    //外包
    private List<SecondaryClassificationBean> outsourceSecondIds = new ArrayList<SecondaryClassificationBean>();
    /**
     * Id of the top-level outsourcing type. It and outsourceSecondIds are set separately, so
     * nothing checks that the secondary entries belong to this id.
     */
    private String outsourceId;
    //合伙人
    private String partnerId;
    private List<SecondaryClassificationBean> partnerSecondIds = new ArrayList<SecondaryClassificationBean>();
    //兼职
    private String parttimeId;
    private List<SecondaryClassificationBean> parttimeSecondIds = new ArrayList<SecondaryClassificationBean>();
    //实习
    private String practiceId;
    private List<SecondaryClassificationBean> practiceSecondIds = new ArrayList<SecondaryClassificationBean>();


    /**
     * Returns the live list, so a caller can add secondary entries directly without calling the
     * setter.
     */
    public List<SecondaryClassificationBean> getOutsourceSecondIds() {
        return outsourceSecondIds;
    }

    /**
     * Replaces the list reference. Passing null makes later getter calls return null instead of an
     * empty list.
     */
    public void setOutsourceSecondIds(List<SecondaryClassificationBean> outsourceSecondIds) {
        this.outsourceSecondIds = outsourceSecondIds;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public List<SecondaryClassificationBean> getPartnerSecondIds() {
        return partnerSecondIds;
    }

    public void setPartnerSecondIds(List<SecondaryClassificationBean> partnerSecondIds) {
        this.partnerSecondIds = partnerSecondIds;
    }

    public String getParttimeId() {
        return parttimeId;
    }

    public void setParttimeId(String parttimeId) {
        this.parttimeId = parttimeId;
    }

    public List<SecondaryClassificationBean> getParttimeSecondIds() {
        return parttimeSecondIds;
    }

    public void setParttimeSecondIds(List<SecondaryClassificationBean> parttimeSecondIds) {
        this.parttimeSecondIds = parttimeSecondIds;
    }

    public String getPracticeId() {
        return practiceId;
    }

    public void setPracticeId(String practiceId) {
        this.practiceId = practiceId;
    }

    public List<SecondaryClassificationBean> getPracticeSecondIds() {
        return practiceSecondIds;
    }

    public void setPracticeSecondIds(List<SecondaryClassificationBean> practiceSecondIds) {
        this.practiceSecondIds = practiceSecondIds;
    }

    public String getOutsourceId() {
        return outsourceId;
    }

    public void setOutsourceId(String outsourceId) {
        this.outsourceId = outsourceId;
    }

}
