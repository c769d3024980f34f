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
        // The result is unused and no listener is attached, so onClick is never registered from
        // here.
        view.findViewById(R.id.btn_bottom);
        return view;
    }

    @Override
    public void onClick(View v)
    {
        ((AliBindActivity) getActivity()).next();
    }
}
