/*
 * Shows a comment box for one shared post. The caller passes the post, its list holder and the
 * home fragment through setInfo, and those three objects go to the reply response listener when
 * the user sends. When the view is built, a delayed run call focuses the text field and asks for
 * the soft keyboard. Tapping send posts the text with the app's user id, session id and customer
 * type on the shared Volley queue. Tapping anywhere else on the root view hides the keyboard and
 * pops the back stack.
 */
package com.sun.zhaobingmm.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseMFragment;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.HomeLikeResponseListener;
import com.sun.zhaobingmm.holder.HomeLikeHolder;
import com.sun.zhaobingmm.network.model.CustomerShareDTO;
import com.sun.zhaobingmm.network.request.ShareReplyRequest;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;

/**
 * 点击评论后出现的编辑框，
 * 评论加载悬浮窗
 */

public class HomeSendCommentFragment extends BaseMFragment implements View.OnClickListener, Runnable {

    public static final String TAG = "HomeSendCommentFragment";
    /**
     * These three fields are set only through setInfo and read only when sending, so setInfo must
     * run before the send button is tapped.
     */
    private HomeFragment homeFragment;
    private EditText editText;
    private CustomerShareDTO customerShareDTO;
    private HomeLikeHolder homeLikeHolder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_send_comment, container, false);
        editText = (EditText) rootView.findViewById(R.id.edit_comment_editText);
        View button = rootView.findViewById(R.id.edit_comment_send_button);
        button.setOnClickListener(this);
        // Taps on the root view outside the send button reach the else branch of onClick, which
        // closes the box.
        rootView.setOnClickListener(this);
        // The root view's post queue calls run on the UI thread about 600 ms later, after
        // onCreateView has returned the view.
        rootView.postDelayed(this,600); //延迟弹出软键盘
        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (R.id.edit_comment_send_button == v.getId()) {
             String content = editText.getText().toString();
            // Empty input shows a toast and returns before any progress dialog or request is
            // created.
            if (StringUtils.isEmpty(content)) {
                Utils.makeToastAndShow(this.getActivity(),"请输入评论内容，再尝试提交");
                return;
            }
            // The progress dialog is shown before the request is queued, so it is up while the
            // reply is in flight.
            Utils.showProgressDialog(getActivity());
             // The response listener gets the same post, holder and home fragment that were given
             // to setInfo, plus true. Failures go to CommonErrorCallback, built on the hosting
             // base activity.
             ShareReplyRequest request = new ShareReplyRequest(new HomeLikeResponseListener(customerShareDTO, homeLikeHolder, homeFragment, true), new CommonErrorCallback(getBaseActivity()));
            request.setReplyContent(content);
             // The reply is tied to the post by its id, so customerShareDTO must be non-null by
             // this point.
             request.setShareId(customerShareDTO.getId());
            request.setCustomerType(getZbmmApplication().getCustomerType());
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
            request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            VolleyManager.addToQueue(request);
        } else {
            InputMethodManager imm = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus() may return null when nothing holds focus, so the token is taken
            // from the EditText instead.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            // Popping removes the top back stack transaction, which closes this box when it was
            // the last one added.
            getActivity().getFragmentManager().popBackStack();
        }
    }
    /**
     * 发送评论时需要
     */
    public void setInfo(CustomerShareDTO customerShareDTO, HomeLikeHolder homeLikeHolder, HomeFragment homeFragment) {
        // Stores references only; nothing is sent until the send button is tapped.
        this.customerShareDTO = customerShareDTO;
        this.homeLikeHolder = homeLikeHolder;
        this.homeFragment = homeFragment;
    }

    @Override
    public void run() {
        // Focus is requested first because the input method shows for the focused view.
        // SHOW_IMPLICIT marks the keyboard request as not explicitly asked for by the user.
        editText.requestFocus();
         InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
