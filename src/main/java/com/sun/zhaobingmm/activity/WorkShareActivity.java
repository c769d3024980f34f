/*
 * Hosts a WorkGroupFragment in share mode directly in the content area, passing it the first-level
 * and work ids and titles from the intent extras. On recreation the existing fragment is reused
 * and configured again instead of adding a second copy.
 */
package com.sun.zhaobingmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.fragment.WorkGroupFragment;

/**
 * 做标进入做标页面
 */
public class WorkShareActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the fragment manager has already restored the fragment into
        // android.R.id.content, so it is looked up before creating one.
        Fragment restored = getSupportFragmentManager().findFragmentById(android.R.id.content);
        WorkGroupFragment workGroupFragment = restored instanceof WorkGroupFragment ? (WorkGroupFragment) restored : new WorkGroupFragment();
        workGroupFragment.setShare(true);
        workGroupFragment.setFirstId(getIntent().getStringExtra("Ext_ShareWork_FristID"));
        workGroupFragment.setFirstTitle(getIntent().getStringExtra("Ext_ShareWork_FristTitle"));
        workGroupFragment.setWorkId(getIntent().getStringExtra("Ext_ShareWork_WorkID"));
        workGroupFragment.setWorkTitle(getIntent().getStringExtra("Ext_ShareWork_WorkTitle"));
        // The add transaction runs only for a newly created fragment; a restored one is already
        // attached.
        if (!workGroupFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, workGroupFragment).commit();
        }
    }
}
