/*
 * Generic base for fragments that fill in a post-job request of type T. It also holds a
 * recruitment detail response, and both are set from outside through setters. checkRequestInfo and
 * both readySubmit overloads are defaults here: validation returns false and submission does
 * nothing.
 */
package com.sun.zhaobingmm.fragment;

import com.sun.zhaobingmm.base.BaseMFragment;
import com.sun.zhaobingmm.network.request.PostJobRequest;
import com.sun.zhaobingmm.network.response.RecruitmentDetailResponse;

import java.util.List;

public class PostJobBaseFragment<T extends PostJobRequest> extends BaseMFragment {

    public static final String TAG = "PostJobBaseFragment";
    /**
     * set CommonPostJobRequest
     *
     * @param commonPostJobRequest
     */
    public void setPostJobRequest(T commonPostJobRequest) {
        this.postJobRequest = commonPostJobRequest;
    }

    public void setRecruitmentDetailResponse(RecruitmentDetailResponse recruitmentDetailResponse) {
        this.recruitmentDetailResponse = recruitmentDetailResponse;
    }

    /**
     * check the information
     *
     * @return true if everythings is ok
     */
    public boolean checkRequestInfo() {
        // Without an override, validation always fails.
        return false;
    }

    public void readySubmit() {
    }

    public void readySubmit(List list) {
    }

    /**
     * Null until setPostJobRequest is called; subclasses read and fill it through this field.
     */
    protected T postJobRequest;
    protected RecruitmentDetailResponse recruitmentDetailResponse;



}
