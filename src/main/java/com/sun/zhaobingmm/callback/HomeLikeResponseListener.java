/*
 * Handles the server reply to a like or unlike on the home feed. It closes the progress dialog and
 * ignores the reply if the view holder now shows another item. Otherwise it copies the returned
 * like data into the holder's CustomerShareDTO through Key, optionally hides the keyboard and pops
 * the fragment back stack, and refreshes and redraws the home adapter.
 */
package com.sun.zhaobingmm.callback;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.Response;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.holder.HomeLikeHolder;
import com.sun.zhaobingmm.network.model.CustomerShareDTO;
import com.sun.zhaobingmm.network.response.LikeOrNoResponse;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.Utils;

/**
 * 主页点赞监听器
 */
public class HomeLikeResponseListener implements Response.Listener<LikeOrNoResponse> {

    public static final String TAG = HomeLikeResponseListener.class.getSimpleName();

    private CustomerShareDTO customerShareDTO;
    private HomeLikeHolder homeLikeHolder;
    private HomeFragment homeFragment;
    private boolean isPopFragment;

    public HomeLikeResponseListener(CustomerShareDTO customerShareDTO, HomeLikeHolder homeLikeHolder, HomeFragment homeFragment) {
        this.customerShareDTO = customerShareDTO;
        this.homeLikeHolder = homeLikeHolder;
        this.homeFragment = homeFragment;
    }

    /**
     * When isPopFragment is true, onResponse also hides the soft keyboard and pops the back stack;
     * the three-argument constructor leaves it false.
     */
    public HomeLikeResponseListener(CustomerShareDTO customerShareDTO, HomeLikeHolder homeLikeHolder, HomeFragment homeFragment, boolean isPopFragment) {
        this.customerShareDTO = customerShareDTO;
        this.homeLikeHolder = homeLikeHolder;
        this.homeFragment = homeFragment;
        this.isPopFragment = isPopFragment;
    }

    @Override
    public void onResponse(LikeOrNoResponse response) {

        // Runs before the id check, so the dialog closes even when the reply is ignored.
        Utils.closeDialog();
        //holder已被复用显示其他数据时不再处理
        if(!customerShareDTO.getId().equals(homeLikeHolder.getCustomerShareDTO().getId())){
            return;
        }
        Key.globalPutLikeOrNoDatatoCustomerShareDTO(homeLikeHolder.getCustomerShareDTO(), response.getData());
        if(isPopFragment){
            ((InputMethodManager)homeFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(homeFragment.getActivity().getWindow().getDecorView().getWindowToken(), 0);
            homeFragment.getActivity().getFragmentManager().popBackStack();
        }
        homeFragment.getHomeAdapter().dataRefresh();
        homeFragment.getHomeAdapter().notifyDataSetChanged();
    }
}
