/*
 * Shows one list of wallet transactions, either income or expenditure as chosen by Type, loaded by
 * a single request when the view is created. The caller picks the type with setType before the
 * view is built. The choice is saved in the instance state, so a recreated fragment keeps it.
 * onCreateView wraps the shared datas list in the adapter and then calls loadData. That sends a
 * Volley request whose reply replaces the list's contents and refreshes the adapter, while errors
 * go to CommonErrorCallback.
 */
package com.sun.zhaobingmm.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.InComeAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.app.ZbmmApplication;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.request.WalletLogRequest;
import com.sun.zhaobingmm.network.response.WalletLogResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包交易记录，按Type显示收入或支出
 */
public class WalletFragment extends Fragment {

    public enum Type {
        /** 收入，请求类型"2" */
        INCOME,
        /** 支出，请求类型"3" */
        EXPENDITURE
    }

    /**
     * Stays INCOME when setType is never called and no state was saved.
     */
    private Type type = Type.INCOME;
    private PullToRefreshListView listView;
    /**
     * The same list instance is handed to the adapter, so the reply handler must change it in
     * place rather than assign a new list.
     */
    private List<WalletLogResponse.Data.InfoData> datas = new ArrayList<>();
    private InComeAdapter adapter;

    public void setType(Type type) {
        this.type = type;
    }

    private static final String KEY_TYPE = "type";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps the default, or the value set by setType, when there is no saved
        // state, as on first creation.
        if (savedInstanceState != null && savedInstanceState.getSerializable(KEY_TYPE) != null) {
            type = (Type) savedInstanceState.getSerializable(KEY_TYPE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_TYPE, type);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_income, container, false);
        listView = (PullToRefreshListView) view.findViewById(R.id.fragment_income_listView);
        // The adapter gets true for INCOME and false for EXPENDITURE, and the type must already be
        // set by this point.
        adapter = new InComeAdapter((BaseActivity) getActivity(), datas, R.layout.adapter_wallet, type == Type.INCOME);
        listView.setAdapter(adapter);
        loadData();
        return view;
    }

    /**
     * 取第一页15条
     */
    private void loadData() {
        WalletLogRequest request = new WalletLogRequest(new Response.Listener<WalletLogResponse>() {
            @Override
            public void onResponse(WalletLogResponse response) {
                // Clearing first makes a reload replace old rows instead of adding to them; a
                // reply with null data or info leaves the list empty.
                datas.clear();
                if (response.data != null && response.data.info != null) {
                    datas.addAll(response.data.info);
                }
                adapter.notifyDataSetChanged();
            }
        }, new CommonErrorCallback((BaseActivity) getActivity()));
        // The user id and ssid below come from the application's current user info.
        ZbmmApplication zbmmApplication = ((BaseActivity) getActivity()).getZbmmApplication();
        // Maps INCOME to "2" and the only other value, EXPENDITURE, to "3".
        request.setType(type == Type.INCOME ? "2" : "3");
        request.setCustomerType(zbmmApplication.getCustomerType());
        // Asks for page index 0 with 15 rows; nothing in this fragment requests later pages.
        request.setCurrentnum(15);
        request.setCurrentpage(0);
        request.setUserId(zbmmApplication.getUserInfo().getUserId());
        request.setSsid(zbmmApplication.getUserInfo().getSsid());
        VolleyManager.addToQueue(request);
    }
}
