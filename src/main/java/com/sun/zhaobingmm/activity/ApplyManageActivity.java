/*
 * Presents the applications for one job in two tabs backed by a ViewPager. Each tab is an
 * ApplyManageListFragment that receives the "jid" job id and a list type of 1 or 2. Tapping a
 * radio button moves the pager, and swiping calls onPageSelected, which recolours and rechecks the
 * buttons. Both paths therefore keep the highlighted button in step with the visible page. The
 * apply_person button shows page 0, the type 1 list, and the apply_interview button shows page 1,
 * the type 2 list.
 */
package com.sun.zhaobingmm.activity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.fragment.ApplyManageListFragment;

import java.util.ArrayList;

/**
 * 报名管理：两个标签页分别显示不同类型的报名列表
 */
public class ApplyManageActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private RadioButton mApplyInterView;
    private RadioButton mApplyPerson;
    private ViewPager mViewPager;
    private ApplyManageListFragment fragment;
    private ApplyManageListFragment fragment1;
    private Bundle bundle;
    private Bundle bundle1;
    private String mJobId;
    private ArrayList<Fragment> mFrgList = new ArrayList<Fragment>();

    @TargetApi(23)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_manage);
        mJobId = getIntent().getStringExtra("jid");

        mApplyInterView = ((RadioButton) findViewById(R.id.apply_interview));
        mApplyPerson = ((RadioButton) findViewById(R.id.apply_person));
        mViewPager = ((ViewPager) findViewById(R.id.viewpager));
        ((TextView) findViewById(R.id.head_title)).setText("报名管理");
        ((RadioGroup) findViewById(R.id.activity_company_information_radioGroup)).check(R.id.apply_person);
        //frg
        fragment = new ApplyManageListFragment();
        bundle = new Bundle();
        bundle.putInt("apply_interview_type", 1);
        // When the intent has no "jid" extra, each fragment receives an empty string instead of
        // null.
        bundle.putString("jid", mJobId == null ? "" : mJobId);
        fragment.setArguments(bundle);

        fragment1 = new ApplyManageListFragment();
        bundle1 = new Bundle();
        bundle1.putInt("apply_interview_type", 2);
        bundle1.putString("jid", mJobId == null ? "" : mJobId);
        fragment1.setArguments(bundle1);

        // The order of this list fixes the page positions used by onClick and onPageSelected:
        // index 0 holds the type 1 fragment and index 1 the type 2 fragment.
        mFrgList.add(fragment);
        mFrgList.add(fragment1);

        // Hands back the prebuilt fragments from mFrgList instead of creating one per position, so
        // getCount is 2 here.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFrgList.get(position);
            }

            @Override
            public int getCount() {
                return mFrgList.size();
            }
        };
        mViewPager.setAdapter(fragmentPagerAdapter);
        // Registering this activity lets swipes update the buttons; a click colours the buttons
        // itself and then moves the pager, which also reaches onPageSelected when the page
        // actually changes.
        mViewPager.setOnPageChangeListener(this);
        mApplyInterView.setOnClickListener(this);
        mApplyPerson.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.apply_interview:
                mApplyInterView.setTextColor(getResources().getColor(R.color.colorPrimary));
                mApplyPerson.setTextColor(getResources().getColor(R.color.font_common_black));
                // apply_interview maps to position 1, the type 2 list, even though it comes first
                // in the field order.
                mViewPager.setCurrentItem(1);
                break;
            case R.id.apply_person:
                mApplyPerson.setTextColor(getResources().getColor(R.color.colorPrimary));
                mApplyInterView.setTextColor(getResources().getColor(R.color.font_common_black));
                mViewPager.setCurrentItem(0);
                break;
        }
    }

    /**
     * Scroll progress is not needed; only the selected page drives the buttons.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // setChecked brings the radio group's selection in line after a swipe, which a tap already
        // gets from the group itself.
        if (position == 0) {
            mApplyPerson.setTextColor(getResources().getColor(R.color.colorPrimary));
            mApplyInterView.setTextColor(getResources().getColor(R.color.font_common_black));
            mApplyInterView.setChecked(false);
            mApplyPerson.setChecked(true);
        } else {
            mApplyInterView.setTextColor(getResources().getColor(R.color.colorPrimary));
            mApplyPerson.setTextColor(getResources().getColor(R.color.font_common_black));
            mApplyInterView.setChecked(true);
            mApplyPerson.setChecked(false);
        }
    }

    /**
     * Scroll state changes are ignored for the same reason.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
