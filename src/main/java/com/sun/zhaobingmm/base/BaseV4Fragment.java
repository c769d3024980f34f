/*
 * Support-library fragment base that reaches the app object through its BaseActivity host, falling
 * back to the static application instance while no activity is attached.
 */
package com.sun.zhaobingmm.base;

import android.support.v4.app.Fragment;

import com.sun.zhaobingmm.app.ZbmmApplication;

public class BaseV4Fragment extends Fragment {
    public static final String TAG = "BaseMFragment";

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public ZbmmApplication getZbmmApplication() {
        if (null == getBaseActivity()){
            return ZbmmApplication.getApplicationInstance();
        }
        return getBaseActivity().getZbmmApplication();
    }
}
