/*
 * Hosts HomeRecruitmentFragment as the whole screen, in VIP mode with a back button, and forwards
 * activity results to it.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.fragment.HomeRecruitmentFragment;

/**
 * 首页“定制岗位”：VIP招聘列表（searchType 3），带返回按钮
 */
public class HomeRecruitmentActivity extends BaseActivity {

    private HomeRecruitmentFragment homeRecruitmentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the fragment manager has already restored the fragment into
        // android.R.id.content. It is looked up there instead of a second one being made.
        if (savedInstanceState != null) {
            homeRecruitmentFragment = (HomeRecruitmentFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        }
        boolean isNewFragment = homeRecruitmentFragment == null;
        if (isNewFragment) {
            homeRecruitmentFragment = new HomeRecruitmentFragment();
        }
        // Set on new and restored fragments alike, before the transaction commits.
        homeRecruitmentFragment.setVIP(true);
        homeRecruitmentFragment.setLeftBack(true);
        // Only a new fragment is added; adding the restored one again would put two copies in the
        // container.
        if (isNewFragment) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, homeRecruitmentFragment).commit();
        }
    }

    /**
     * 分类页由fragment通过本activity启动（请求码10002），结果转给fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, whatever its request code.
        homeRecruitmentFragment.onFragmentActivityResult(requestCode, resultCode, data);
    }
}
