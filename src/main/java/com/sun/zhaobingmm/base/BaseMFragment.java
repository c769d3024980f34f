/*
 * Platform-fragment base that reaches the app object through its hosting activity, which it
 * assumes is a BaseActivity.
 */
package com.sun.zhaobingmm.base;

import android.app.Fragment;

import com.sun.zhaobingmm.app.ZbmmApplication;

public class BaseMFragment extends Fragment {
    public static final String TAG = "BaseMFragment";

    public BaseActivity getBaseActivity(){
        return (BaseActivity) getActivity();
    }

    public ZbmmApplication getZbmmApplication(){
        return getBaseActivity().getZbmmApplication();
    }
}
