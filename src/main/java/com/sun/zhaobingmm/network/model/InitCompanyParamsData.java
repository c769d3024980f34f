/*
 * Holds the three lists cpNatures, cpJobs and cpSizes of PostJobParameterBean entries. Each list
 * stays null until its setter runs, and each getter returns the stored list itself, so changes
 * made through a getter alter this object.
 */
package com.sun.zhaobingmm.network.model;

import java.util.List;

/**
 * 初始化企业信息数据
 */
public class InitCompanyParamsData {
    public static final String TAG = "InitCompanyParamsData";
    private List<PostJobParameterBean> cpNatures;
    private List<PostJobParameterBean> cpJobs;
    private List<PostJobParameterBean> cpSizes;

    public List<PostJobParameterBean> getCpNatures() {
        return cpNatures;
    }

    public void setCpNatures(List<PostJobParameterBean> cpNatures) {
        this.cpNatures = cpNatures;
    }

    public List<PostJobParameterBean> getCpJobs() {
        return cpJobs;
    }

    public void setCpJobs(List<PostJobParameterBean> cpJobs) {
        this.cpJobs = cpJobs;
    }

    public List<PostJobParameterBean> getCpSizes() {
        return cpSizes;
    }

    public void setCpSizes(List<PostJobParameterBean> cpSizes) {
        this.cpSizes = cpSizes;
    }
}
