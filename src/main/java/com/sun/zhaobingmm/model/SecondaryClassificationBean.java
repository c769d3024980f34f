package com.sun.zhaobingmm.model;

/**
 * 用户职位类型设置中的一个二级分类；only carried inside RecruitmentTypeSetBean
 */
public class SecondaryClassificationBean {
    public static final String TAG = "SecondaryClassificationBean";
}
