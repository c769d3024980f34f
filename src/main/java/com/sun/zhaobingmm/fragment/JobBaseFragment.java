/*
 * Base for the job detail fragments. setData stores the recruitment model that subclasses read in
 * onCreateView, so it must be called before the view is created.
 */
package com.sun.zhaobingmm.fragment;

import com.sun.zhaobingmm.base.BaseMFragment;
import com.sun.zhaobingmm.network.model.RecruitmentDetailModel;

public class JobBaseFragment extends BaseMFragment{
    public static final String TAG = "JobBaseFragment";
    protected RecruitmentDetailModel data;

    public void setData(RecruitmentDetailModel data) {
        this.data = data;
    }
}
