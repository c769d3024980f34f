/*
 * Shows one shared post with its like avatars and reply list, and lets the user like it, comment
 * on it or reply to one commenter. onCreate reads the post from the launching Intent and queues a
 * details request. This activity is the listener for that request and for the reply and like
 * requests, so every answer lands in onResponse, which rebuilds the list header and the reply
 * adapter from the fresh data. The stored answer, the post and the chosen reply target are shared
 * by the click handlers, so sending waits for a first answer. Callers start it for a result with
 * request code 10000 through the two static helpers.
 */
package com.sun.zhaobingmm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.ShareDetailsAdapter;
import com.sun.zhaobingmm.adapter.SingleImageAdapter;
import com.sun.zhaobingmm.app.LikeHelper;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.model.CustomerReplyDTO;
import com.sun.zhaobingmm.network.model.PersonalSharingInfo;
import com.sun.zhaobingmm.network.request.LikeOrNoRequest;
import com.sun.zhaobingmm.network.request.ShareDetailsRequest;
import com.sun.zhaobingmm.network.request.ShareReplyRequest;
import com.sun.zhaobingmm.network.response.LikeOrNoResponse;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.ToastUtil;

import java.util.List;

public class ShareDetailsActivity extends BaseActivity implements Response.Listener<LikeOrNoResponse>,View.OnClickListener,AdapterView.OnItemClickListener{
    public static final String TAG="ShareDetailsActivity";

    /**
     * Inflated once on the first answer and reused afterwards; a non-null value is how onResponse
     * tells a refresh from the first load.
     */
    private View headView;
    /**
     * Latest server answer. onSend sends nothing while it is null, and onClick and onItemClick
     * read the like state and the reply list from it.
     */
    private LikeOrNoResponse response;
    private PersonalSharingInfo personalSharingInfo;
    /**
     * Reply currently being answered; null means a plain comment on the post, and onClick resets
     * it to null.
     */
    private CustomerReplyDTO customerReplyBean;

    private ListView listView;
    private EditText editText;
    /**
     * Built once around the header's like-avatar container and cleared on each later answer, so
     * avatars from an earlier answer are not kept.
     */
    private LikeHelper likeHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_details);

        listView=(ListView)findViewById(R.id.activity_share_details_listView);
        editText=(EditText)findViewById(R.id.edit_comment_editText);
        // The post must be passed under "personalSharingInfo"; its id is what every request in
        // this activity sends.
        personalSharingInfo=(PersonalSharingInfo)getIntent().getSerializableExtra("personalSharingInfo");
        ShareDetailsRequest shareDetailsRequest=new ShareDetailsRequest(this,new CommonErrorCallback(this));
        shareDetailsRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
        shareDetailsRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
        shareDetailsRequest.setCustomerType(getZbmmApplication().getCustomerType());
        shareDetailsRequest.setId(personalSharingInfo.getId());
        VolleyManager.addToQueue(shareDetailsRequest);
    }
    @Override
    public void onResponse(LikeOrNoResponse response) {
        this.response=response;
        // Re-read from the Intent on every answer, so the type, content, time and pictures shown
        // below always come from the launcher, not from the server.
        personalSharingInfo=(PersonalSharingInfo)getIntent().getSerializableExtra("personalSharingInfo");
        if (headView==null){
            headView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.header_share_details, listView,false);
            headView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
        }else {
            // On a refresh after a like or reply, the updated data is handed back to the caller as
            // result 20000, tagged with the post id. The old header is removed so that re-adding
            // it below does not stack a second copy.
            Intent intent=new Intent();
            response.getData().setShareId(personalSharingInfo.getId());
            intent.putExtra("resultData",response.getData());
            setResult(20000,intent);
            listView.removeHeaderView(headView);
        }

        ImageView imageView=(ImageView) headView.findViewById(R.id.header_share_details_imageView_my_head);
        Key.loadImage(getIntent().getStringExtra("headPic"),imageView,R.drawable.default_avatar);
        ((TextView)headView.findViewById(R.id.header_share_details_textView_name)).setText(getIntent().getStringExtra("name"));
        ((TextView)headView.findViewById(R.id.header_share_details_textView_type)).setText(personalSharingInfo.getShareType());
        ((TextView)headView.findViewById(R.id.header_share_details_textView_context)).setText(personalSharingInfo.getShareContent());
        ((TextView)headView.findViewById(R.id.header_share_details_textView_time)).setText(personalSharingInfo.getShareTime());

        ViewPager viewPager=(ViewPager)headView.findViewById(R.id.header_share_details_viewPager);
        // A null or empty picture list hides the pager; the adapter is still set below with that
        // same list.
        if (personalSharingInfo.getSharePics()==null||personalSharingInfo.getSharePics().size()==0){
            viewPager.setVisibility(View.GONE);
        }else {
            viewPager.setVisibility(View.VISIBLE);
        }

        viewPager.setAdapter(new SingleImageAdapter(personalSharingInfo.getSharePics(),viewPager,this));
        TextView comment=(TextView)headView.findViewById(R.id.header_share_details_textView_comment);
        comment.setText(response.getData().getReplyNum());
        comment.setOnClickListener(this);

        TextView textView=(TextView)headView.findViewById(R.id.header_share_details_textView_like);
        textView.setText(response.getData().getShareLikesNum());
        textView.setOnClickListener(this);

        RelativeLayout relativeLayout=(RelativeLayout)headView.findViewById(R.id.header_share_details_like_heads);
        // The first answer creates the helper; later answers only clear its avatar views and reuse
        // the same container.
        if (likeHelper==null){
            likeHelper=new LikeHelper(relativeLayout);
        }else {
            likeHelper.removeAllView();
        }

        if (response.getData().getShareLikes()!=null){
            // One avatar view is added per like URL; a null list leaves the area empty.
            for (String url:response.getData().getShareLikes()){
                ImageLoader.getInstance().displayImage(url,likeHelper.addImageView());
            }
        }

        // Added as non-selectable, but it still counts as a row, so onItemClick has to subtract it
        // from positions.
        listView.addHeaderView(headView,null,false);

        // A fresh adapter each time replaces the old reply list as a whole.
        listView.setAdapter(new ShareDetailsAdapter(response.getData().getCustomerReplyDTOs()));
        listView.setOnItemClickListener(this);

        // Clearing the input after every answer empties it once a reply has been posted; it also
        // runs on the first load.
        editText.setText("");
    }

    /**
     * Activity entry point; the caller receives the result in its onActivityResult under request
     * code 10000.
     */
    public static void startShareDetailsActivity(String name, String headPic, PersonalSharingInfo personalSharingInfo, Activity thisActivity){

        Intent intent=new Intent(thisActivity,ShareDetailsActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("headPic",headPic);
        intent.putExtra("personalSharingInfo",personalSharingInfo);
        thisActivity.startActivityForResult(intent,10000);

    }
    /**
     * Fragment entry point: builds the post from loose fields, leaving any other fields unset, and
     * starts through the fragment's activity, which hands code 10000 on to the fragment.
     */
    public static void startShareDetailsActivity(String name, String headPic, String shareType,String shareContent, String shareTime,String id,List<String> sharePics, Fragment thisFragment){

        PersonalSharingInfo personalSharingInfo=new PersonalSharingInfo();
        personalSharingInfo.setId(id);
        personalSharingInfo.setShareTime(shareTime);
        personalSharingInfo.setShareContent(shareContent);
        personalSharingInfo.setSharePics(sharePics);
        personalSharingInfo.setShareType(shareType);


        Activity activity=thisFragment.getActivity();
        Intent intent=new Intent(activity,ShareDetailsActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("headPic",headPic);
        intent.putExtra("personalSharingInfo",personalSharingInfo);
        activity.startActivityForResult(intent,10000);

    }


    public void onSend(View view) {
        /**发送评论**/
        if (editText.getText().toString().equals("")){
            ToastUtil.show(getApplicationContext(),"请输入内容");
            return;
        }
        // Until the details answer has arrived, the tap does nothing and shows no message.
        if (response==null){
            return;
        }
        ShareReplyRequest request=new ShareReplyRequest(this,new CommonErrorCallback(this));
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setReplyContent(editText.getText().toString());
        request.setShareId(personalSharingInfo.getId());
        // A null target sends a top-level comment; otherwise the chosen reply's user id is sent.
        // The answer returns to onResponse, which rebuilds the list and clears the input.
        request.setReplyUserInShareUserId(customerReplyBean==null?null:customerReplyBean.getUserId());
        VolleyManager.addToQueue(request);
        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()== R.id.header_share_details_textView_like){
            LikeOrNoRequest likeOrNoRequest=new LikeOrNoRequest(this,new CommonErrorCallback(this));
            likeOrNoRequest.setId(personalSharingInfo.getId());
            // Sends type "1" when the last reported isLike is "0" and "2" otherwise, so each tap
            // flips the state the server last reported; the answer refreshes the counts through
            // onResponse.
            likeOrNoRequest.setType("0".equals(response.getData().getIsLike())?"1":"2");
            likeOrNoRequest.setCustomerType(getZbmmApplication().getCustomerType());
            likeOrNoRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
            likeOrNoRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
            VolleyManager.addToQueue(likeOrNoRequest);
            return;
        }
        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
        customerReplyBean=null;
        editText.setHint("说点什么...");

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header rows, so the header count is subtracted to index the reply
        // list; with one header, position 3 maps to reply 2.
        int sub=0;
        if (parent.getAdapter() instanceof HeaderViewListAdapter){
            HeaderViewListAdapter headerViewListAdapter=(HeaderViewListAdapter)parent.getAdapter();
            sub=headerViewListAdapter.getHeadersCount();
        }
        CustomerReplyDTO tapped
                =response.getData().getCustomerReplyDTOs().get(position-sub);
        // Tapping one's own reply leaves the hint and the keyboard unchanged.
        if (tapped.getUserId().equals(getZbmmApplication().getUserInfo().getUserId()))
            return;
        customerReplyBean=tapped;
        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
        editText.setHint("回复"+customerReplyBean.getUserName()+":");
    }
}
