/*
 * Row holder for a home comment that renders one reply line in a single TextView as "<userName> 回复
 * <replyName>：<content>", where both names are clickable spans leading to that user and the
 * connector and content are drawn in grey.
 */
package com.sun.zhaobingmm.holder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.callback.LikeClickableSpan;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.network.model.CustomerReplyDTO;

public class HomeCommentHolder extends BaseHomeHolder<CustomerReplyDTO> {

    public static final String TAG = "HomeCommentHolder";

    private TextView textView;

    private CustomerReplyDTO customerReplyDTO;

    public HomeCommentHolder(HomeFragment homeFragment) {
        // The row view is inflated through the fragment, so the holder needs nothing but the
        // fragment to be built.
        super(homeFragment.inflateView(R.layout.item_home_comment), homeFragment);
        textView = (TextView) itemView.findViewById(R.id.item_home_comment_textView);
        // Without LinkMovementMethod the clickable spans on the names would not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Explicit params make the row fill the list's width and wrap its height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setData(CustomerReplyDTO customerReplyDTO) {
        setCustomerReplyDTO(customerReplyDTO);
    }

    public CustomerReplyDTO getCustomerReplyDTO() {
        return customerReplyDTO;
    }

    public void setCustomerReplyDTO(CustomerReplyDTO customerReplyDTO) {
        this.customerReplyDTO = customerReplyDTO;
        // Every later step appends, so the text is cleared first; a recycled row would otherwise
        // keep the previous comment in front.
        textView.setText("");
        SpannableString spannableString = new SpannableString(customerReplyDTO.getUserName());
        spannableString.setSpan(new LikeClickableSpan(customerReplyDTO.getUserId(),
                        homeFragment.getBaseActivity(), "首页"), 0, customerReplyDTO.getUserName().length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
        // The reply-to part is added only when a target name exists; without it the line reads
        // "<userName>：<content>".
        if (customerReplyDTO.getReplyUserInShareUserName() != null) {
            spannableString = new SpannableString(" 回复 ");
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#444444")), 0,
                    spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.append(spannableString);
            spannableString = new SpannableString(customerReplyDTO.getReplyUserInShareUserName());
            spannableString.setSpan(new LikeClickableSpan(customerReplyDTO.getReplyUserInShareUserId(),
                            homeFragment.getBaseActivity(), "首页"), 0, customerReplyDTO.getReplyUserInShareUserName().length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.append(spannableString);
        }
        // The full-width colon joins the content, and the whole piece is grey and not clickable.
        spannableString = new SpannableString("：" + customerReplyDTO.getReplyContent());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#444444")), 0,
                spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
    }
}
