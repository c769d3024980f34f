/*
 * Binds the footer row under one home-feed share: post time with device type, reply and like
 * counts, the likers' names as clickable spans, and click handlers for reward, like and comment.
 * setData stores the share and notifyDataSetChanged rebuilds every view and listener from it. Each
 * listener captures the share it was built with. A like click sends a LikeOrNoRequest whose reply
 * goes to a HomeLikeResponseListener holding this holder. A comment click opens
 * HomeSendCommentFragment over the whole activity content.
 */
package com.sun.zhaobingmm.holder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.HomeLikeResponseListener;
import com.sun.zhaobingmm.callback.LikeClickableSpan;
import com.sun.zhaobingmm.callback.RewardListener;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.fragment.HomeSendCommentFragment;
import com.sun.zhaobingmm.network.model.CustomerShareDTO;
import com.sun.zhaobingmm.network.request.LikeOrNoRequest;
import com.sun.zhaobingmm.util.RelativeDateFormat;
import com.sun.zhaobingmm.util.Utils;

/**
 * 点赞或评论显示
 */
public class HomeLikeHolder extends BaseHomeHolder<CustomerShareDTO> {
    public static final String TAG = "HomeLikeHolder";

    /**
     * The share being shown. It stays null until setData runs, and while it is null
     * notifyDataSetChanged leaves the views as they are.
     */
    private CustomerShareDTO customerShareDTO;

    /**显示时间*/
    private TextView timeInfoTextView;
    /**回复数*/
    private TextView commentNumTextView;
    /**点赞数*/
    private TextView approvalNumTextView;
    /**显示的多个点赞的名字*/
    private TextView setNameTextView;
    /**打赏按钮*/
    private TextView rewardTextView;

    /**
     * Inflates item_home_like through the fragment and looks up each view once, so later binds
     * only set text, visibility and listeners.
     */
    public HomeLikeHolder(HomeFragment homeFragment) {
        super(homeFragment.inflateView(R.layout.item_home_like), homeFragment);
        timeInfoTextView = (TextView) itemView.findViewById(R.id.item_home_like_time_info_textView);
        commentNumTextView = (TextView) itemView.findViewById(R.id.item_home_like_comment_num_textView);
        approvalNumTextView = (TextView) itemView.findViewById(R.id.item_home_like_approval_num_textView);
        setNameTextView = (TextView) itemView.findViewById(R.id.item_home_like_set_name_textView);
        rewardTextView = (TextView)itemView.findViewById(R.id.item_home_like_approval_textView_reward);
        // Without a movement method the ClickableSpans added in notifyDataSetChanged would draw
        // but never receive taps.
        setNameTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public CustomerShareDTO getCustomerShareDTO() {
        return customerShareDTO;
    }

    @Override
    public void setData(CustomerShareDTO customerShareDTO) {
        setCustomerShareDTO(customerShareDTO);
    }

    /**
     * Storing and rebinding happen together, so a caller that swaps the share only needs this one
     * call to refresh the row.
     */
    public void setCustomerShareDTO(CustomerShareDTO customerShareDTO) {
        this.customerShareDTO = customerShareDTO;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the whole row from customerShareDTO. It can be called again after the share's
     * counts or like list change, because it overwrites every field instead of adding to it.
     */
    public void notifyDataSetChanged()
    {
        if(customerShareDTO == null)
        {
            return;
        }

        // New listener objects are made on every bind, so a recycled holder never keeps a previous
        // share's listeners.
        rewardTextView.setOnClickListener(new RewardListener(homeFragment.getBaseActivity(),customerShareDTO.getCustomerName(),customerShareDTO.getShareUserId(),customerShareDTO.getId()));
        // shareTime goes to RelativeDateFormat together with the pattern "yyyy-MM-dd HH:mm:ss",
        // and the device type follows after one space.
        timeInfoTextView.setText(String.format("%s %s", RelativeDateFormat.format(customerShareDTO.getShareTime(), "yyyy-MM-dd HH:mm:ss"), customerShareDTO.getAppDeviceType()));
        commentNumTextView.setText(customerShareDTO.getReplyNum());
        approvalNumTextView.setText(customerShareDTO.getShareLikesNum());
        // The name line collapses entirely when the like list is null or empty, so the row shows
        // no blank gap.
        setNameTextView.setVisibility(customerShareDTO.getShareLikes() == null || customerShareDTO.getShareLikes().size() == 0 ? View.GONE : View.VISIBLE);
        approvalNumTextView.setOnClickListener(new LikeListener(customerShareDTO));
        commentNumTextView.setOnClickListener(new CommentListener(customerShareDTO));

        // append adds to the text already there, so the names from a previous bind must be cleared
        // first.
        setNameTextView.setText("");
        if(customerShareDTO.getShareLikes() != null)
        {
            for(int i = 0 ; i < customerShareDTO.getShareLikes().size() ; i++)
            {
                if(customerShareDTO.getShareLikes().get(i) == null)
                {
                    continue;
                }
                // The separator depends on the index, not on whether anything was appended yet.
                // For example, ["A", "B"] gives "A、B".
                if(i != 0)
                {
                    setNameTextView.append("、");
                }

                SpannableString spanableInfo = new SpannableString(customerShareDTO.getShareLikes().get(i));
                // The span covers the whole name, from index 0 to its length.
                spanableInfo.setSpan(new LikeClickableSpan(null, null, null), 0, customerShareDTO.getShareLikes().get(i).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                setNameTextView.append(spanableInfo);
            }
        }
    }

    /**
     * Holds the share from bind time, so the request targets that share even if the holder is
     * later rebound.
     */
    class LikeListener implements View.OnClickListener
    {
        private CustomerShareDTO customerShareDTO;
        public LikeListener(CustomerShareDTO customerShareDTO)
        {
            this.customerShareDTO = customerShareDTO;
        }

        @Override
        public void onClick(View v) {
            if(LoginActivity.isLoginAndToLogin(homeFragment.getBaseActivity()))
            {
                // The progress dialog is shown before the request is queued. Closing it is left to
                // the response or error callbacks.
                Utils.showProgressDialog(homeFragment.getActivity());
                HomeLikeResponseListener homeLikeResponseListener = new HomeLikeResponseListener(customerShareDTO,HomeLikeHolder.this,homeFragment);
                BaseActivity baseActivity = homeFragment.getBaseActivity();
                CommonErrorCallback commonErrorCallback = new CommonErrorCallback(baseActivity);
                LikeOrNoRequest likeOrNoRequest = new LikeOrNoRequest(homeLikeResponseListener,commonErrorCallback);
                // Sends the opposite of the current state: an isLike of "1" gives type "2", and
                // any other value gives "1".
                likeOrNoRequest.setType(customerShareDTO.getIsLike().equals("1") ? "2" : "1");
                likeOrNoRequest.setId(customerShareDTO.getId());
                likeOrNoRequest.setCustomerType(homeFragment.getZbmmApplication().getCustomerType());
                likeOrNoRequest.setUserId(homeFragment.getZbmmApplication().getUserInfo().getUserId());
                likeOrNoRequest.setSsid(homeFragment.getZbmmApplication().getUserInfo().getSsid());
                VolleyManager.addToQueue(likeOrNoRequest);
            }
        }
    }

    /**
     * Opens the comment composer for the share captured at bind time, but only after the login
     * check passes.
     */
    class CommentListener implements View.OnClickListener
    {
        private CustomerShareDTO customerShareDTO;
        public CommentListener(CustomerShareDTO customerShareDTO)
        {
            this.customerShareDTO = customerShareDTO;
        }

        @Override
        public void onClick(View v) {
            if(LoginActivity.isLoginAndToLogin(homeFragment.getBaseActivity()))
            {
                HomeSendCommentFragment homeSendCommentFragment = new HomeSendCommentFragment();
                homeSendCommentFragment.setInfo(customerShareDTO,HomeLikeHolder.this,homeFragment);
                // Adding the fragment on android.R.id.content lays it over the whole screen.
                // Putting it on the back stack lets Back remove it again.
                homeFragment.getMainActivity().getFragmentManager().beginTransaction()
                        .add(android.R.id.content,homeSendCommentFragment,HomeSendCommentFragment.class.getName())
                        .addToBackStack(HomeSendCommentFragment.class.getName())
                        .commit();
            }
        }
    }
}
