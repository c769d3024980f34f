/*
 * Shows a "more comments" row for one share. When the row is tapped by a logged-in user, it opens
 * ShareDetailsActivity with that share's author, content, time, id and pictures.
 */
package com.sun.zhaobingmm.holder;

import android.view.View;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.ShareDetailsActivity;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.network.model.CustomerShareDTO;

/**
 * 点击查看更多评论
 */
public class HomeMoreCommentHolder extends BaseHomeHolder<CustomerShareDTO> implements View.OnClickListener {
    public static final String TAG = "HomeMoreCommentHolder";

    private CustomerShareDTO customerShareDTO;

    public HomeMoreCommentHolder(HomeFragment homeFragment) {
        super(homeFragment.inflateView(R.layout.item_home_more_comment), homeFragment);
        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(CustomerShareDTO customerShareDTO) {
        // Only stores the share, because the row's layout has no data-dependent views to fill.
        this.customerShareDTO = customerShareDTO;
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before any setData do nothing.
        if(customerShareDTO == null)
        {
            return;
        }
        if(LoginActivity.isLoginAndToLogin(homeFragment.getBaseActivity()))
        {
            ShareDetailsActivity.startShareDetailsActivity(customerShareDTO.getCustomerName(),customerShareDTO.getHeadPic(),customerShareDTO.getShareType(),customerShareDTO.getShareContent(),customerShareDTO.getShareTime(),customerShareDTO.getId(),customerShareDTO.getSharePics(),homeFragment);
        }
    }
}
