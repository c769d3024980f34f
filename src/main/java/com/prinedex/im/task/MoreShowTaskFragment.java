/*
 * Keeps the activity's more-menu view visible for exactly this fragment's lifetime, switching it
 * on in onCreateView and off in onDestroy; the host activity must contain that view.
 */
package com.prinedex.im.task;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sun.zhaobingmm.R;

/**
 * 该 Fragment 存在期间显示更多菜单列表，销毁时隐藏
 */
public class MoreShowTaskFragment extends Fragment {
    public static final String TAG = "MoreShowTaskFragment";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().findViewById(R.id.fragment_im_more_list).setVisibility(View.VISIBLE);
        // The base class's view is returned, so the fragment adds no layout of its own.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        getActivity().findViewById(R.id.fragment_im_more_list).setVisibility(View.GONE);
        super.onDestroy();
    }
}
