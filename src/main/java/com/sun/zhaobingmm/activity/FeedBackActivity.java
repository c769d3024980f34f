/*
 * Lets the user write and submit feedback, or view an earlier entry read-only when a FeedbackBean
 * arrives in the "FeedbackBean" parcelable extra. rightTextClick is the submit action. It returns
 * at once in view mode and rejects empty text with a toast. Otherwise it queues a FeedBackRequest
 * and shows a progress dialog; on success the server message is toasted and the screen closes.
 */
package com.sun.zhaobingmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.FeedbackBean;
import com.sun.zhaobingmm.network.request.FeedBackRequest;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;

public class FeedBackActivity extends BaseActivity {
    private EditText content;
    private FeedbackBean feedbackBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        content = (EditText) findViewById(R.id.content);
        toolBar.setBackgroundColor(getResources().getColor(R.color.common_title_sub_color));
        feedbackBean = getIntent().getParcelableExtra("FeedbackBean");

        // In view mode, removing the key listener stops typing while keeping the stored text
        // visible, and the empty right text leaves no submit label.
        if (feedbackBean != null) {
            content.setText(feedbackBean.getOpinionContent());
            content.setKeyListener(null);
            toolBar.setRightText("");
        }
    }

    @Override
    public void rightTextClick() {
        if (feedbackBean!=null){
            return;
        }
        if (StringUtils.isEmpty(content.getText().toString())){
            Utils.makeToastAndShow(getApplicationContext(),"请填写反馈信息");
            return;
        }
        // Failures go to CommonErrorCallback. Only this success path closes the dialog and
        // finishes the screen.
        FeedBackRequest feedBackRequest = new FeedBackRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
                Utils.closeDialog();
                Utils.makeToastAndShow(getApplicationContext(),response.getMsg());
                finish();
            }
        },new CommonErrorCallback(this));
        feedBackRequest.setOpinionContent(content.getText().toString());
        feedBackRequest.setCustomerType(getZbmmApplication().getCustomerType());
        feedBackRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        feedBackRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        VolleyManager.addToQueue(feedBackRequest);
        // The progress dialog is opened after the request is queued and stays up until a callback
        // handles the result.
        Utils.showProgressDialog(this);
    }
}
