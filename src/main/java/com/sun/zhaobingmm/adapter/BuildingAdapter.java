/*
 * Page adapter that serves a fixed list of fragments to a ViewPager.
 */
package com.sun.zhaobingmm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 钱包页收入/支出两页的ViewPager适配器
 */
public class BuildingAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public BuildingAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The page index is the list index. FragmentPagerAdapter asks for an item only when the
        // manager has no fragment for that page yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
