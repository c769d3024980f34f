package com.sun.zhaobingmm.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseV4Fragment;

/**
 * 消息
 */

public class MessageShowFragment extends BaseV4Fragment {

    public static final String TAG = "MessageShowFragment";

    private View view;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached and returned as is until onDestroyView, so the tabs and pager are set
        // up once per view.
        if(view==null){
            view = inflater.inflate(R.layout.fragment_message_show, container, false);
            SmartTabLayout viewPagerTab = (SmartTabLayout) view.findViewById(R.id.fragment_message_show_smartTabLayout);
            ViewPager viewPager = (ViewPager) view.findViewById(R.id.fragment_message_show_viewPager);

            FragmentPagerItems pages = FragmentPagerItems.with(getActivity().getApplicationContext())
                    .add(R.string.message, MessageAllFragment.class)
                    .add(R.string.contacts1, "1".equals(getZbmmApplication().getCustomerType()) ? FriendFragment.class : MessageContactsFragment.class)
                    .create();

            // Uses the child fragment manager, so the page fragments
            // belong to this fragment.
            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
            viewPager.setAdapter(adapter);
            viewPagerTab.setViewPager(viewPager);
        }



        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pages go with the child fragment manager, so the view and its pager are built again
        // the next time this fragment is shown.
        view = null;
    }

}
