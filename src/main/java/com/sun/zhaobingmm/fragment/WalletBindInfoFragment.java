/*
 * Inflates the wallet-binding info form and sends taps on its bottom button to the host activity,
 * which decides the next step.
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

/**
 * 绑定钱包第二步：填写支付宝信息，点下一步进入绑定成功页
 */
public class WalletBindInfoFragment extends Fragment implements View.OnClickListener
{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_wallet_bind_info, container, false);
        view.findViewById(R.id.btn_bottom).setOnClickListener(this);
        return view;
    }

    /**
     * Casts the host to AliBindActivity, so this fragment must only be attached to that activity;
     * any other host throws ClassCastException on the first tap.
     */
    @Override
    public void onClick(View v)
    {
        ((AliBindActivity) getActivity()).next();
    }
}
