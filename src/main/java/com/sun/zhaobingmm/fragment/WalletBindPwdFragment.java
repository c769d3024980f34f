/*
 * Inflates the fragment_wallet_bind_pwd layout and, when its bottom button is tapped, calls next()
 * on the host activity.
 */
package com.sun.zhaobingmm.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.AliBindActivity;

public class WalletBindPwdFragment extends Fragment implements View.OnClickListener
{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_wallet_bind_pwd, container, false);
        // Taps on the bottom button are routed to onClick.
        view.findViewById(R.id.btn_bottom).setOnClickListener(this);
        return view;
    }

    /**
     * The host must be an AliBindActivity; any other host makes this cast throw
     * ClassCastException.
     */
    @Override
    public void onClick(View v)
    {
        ((AliBindActivity) getActivity()).next();
    }
}
