/*
 * Lets the user compose a share of text plus up to nine images and publish it. onCreate reads the
 * share type and an optional recruitment id from the intent, sets the toolbar title and sends a
 * hint request whose listener writes into the text box. rightTextClick validates the input and
 * builds a PersonalSharePublishRequest. Text-only requests are queued at once. When images are
 * attached, FileUploadRequest uploads them first and calls back uploadFinish, which attaches the
 * returned URLs and queues that same request.
 */
package com.sun.zhaobingmm.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.callback.ShareHintListener;
import com.sun.zhaobingmm.network.FileUploadRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.FileInfo;
import com.sun.zhaobingmm.network.request.PersonalSharePublishRequest;
import com.sun.zhaobingmm.network.request.ShareHintRequest;
import com.sun.zhaobingmm.util.SharedPreferencesUtil;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.ImageListLayout;

import java.util.ArrayList;
import java.util.List;

public class PublishActivity extends BaseActivity implements FileUploadRequest.UploadFile{
    private EditText editContent;
    private ImageListLayout imageListLayout;
    /**
     * The default equals MOOD, and onCreate overwrites it with the intent extra, again falling
     * back to MOOD.
     */
    private int shareType = 2;

    /**
     * Stays null when the intent has no such extra; the publish request only receives it when
     * non-null.
     */
    private String recruitmentId = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);

        editContent = (EditText)findViewById(R.id.edit_content);
        imageListLayout = (ImageListLayout)findViewById(R.id.activity_publish_imageListLayout);
        // 这里是设置图片栏的个数
        imageListLayout.setImageNum(9);
        imageListLayout.bindActivity(this);

        shareType = getIntent().getIntExtra("shareType", MOOD);
        recruitmentId = getIntent().getStringExtra("recruitmentId");

        // The ShareHintListener is handed editContent so the hint response can be written into the
        // text box.
        ShareHintRequest hintRequest = new ShareHintRequest(new ShareHintListener(editContent) , new CommonErrorCallback(PublishActivity.this));
        hintRequest.setCustomerType(getZbmmApplication().getCustomerType());

        // Hint type mapping: MOOD sends "5", SUMMARY "1", WORK "2", TRAIN "3" and TRAIN_ENTERPRISE
        // "4". Any other value gets a generic title and type "2".
        if (shareType == MOOD){
            toolBar.setTitle(getString(R.string.mood_publish));
            hintRequest.setType("5");
        } else if(shareType == SUMMARY) {
            toolBar.setTitle(getString(R.string.personal_summary));
            hintRequest.setType("1");
        } else if(shareType == WORK) {
            toolBar.setTitle(getString(R.string.work_share));
            hintRequest.setType("2");
        }else if(shareType == TRAIN){
            hintRequest.setType("3");
            toolBar.setTitle(getString(R.string.train_share));
        }else if(shareType == TRAIN_ENTERPRISE){
            hintRequest.setType("4");
            toolBar.setTitle(getString(R.string.train_share));
        } else {
            toolBar.setTitle("分享");
            hintRequest.setType("2");
        }

        VolleyManager.addToQueue(hintRequest);

    }

    @Override
    public void rightTextClick() {
       if (!checkOK()){
           return;
       } else {
           Utils.showProgressDialog(this);

           // On success it closes the progress dialog, returns result code 20002 to the caller and
           // finishes; failures go to CommonErrorCallback.
           PersonalSharePublishRequest publishRequest = new PersonalSharePublishRequest(new Response.Listener<ZbmmHttpResponse>() {
               @Override
               public void onResponse(ZbmmHttpResponse response) {
                   Utils.makeToastAndShow(getApplicationContext() , "发布成功");
                   Utils.closeDialog();
                   setResult(20002);
                   finish();
               }
           } , new CommonErrorCallback(PublishActivity.this));
           publishRequest.setCustomerType(getZbmmApplication().getCustomerType());
           publishRequest.setAppDeviceType(Build.MODEL);
           publishRequest.setShareContent(editContent.getText().toString());
           publishRequest.setShareType(shareType);
           publishRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
           publishRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
           if (recruitmentId != null){
               publishRequest.setRecruitmentId(recruitmentId);
           }

           // Coordinates are sent as the strings stored under these keys in shared preferences.
           publishRequest.setLatitude(SharedPreferencesUtil.getFromFile(this , "latitude"));
           publishRequest.setLongitude(SharedPreferencesUtil.getFromFile(this , "longitude"));
           publishRequest.setCityName(getZbmmApplication().getCity().getDivisionName());
           publishRequest.setCityId(getZbmmApplication().getCity().getId());

           List<String> fileUriList = imageListLayout.getFileUriList();
           // Text type is 1 for text only, 2 for images with empty text and 3 for both. For
           // example, two images with some text give 3.
           if (fileUriList.size() != 0){
               publishRequest.setTextType(StringUtils.isEmpty(editContent.getText().toString()) ? 2 : 3);
               // The request is not queued here. FileUploadRequest gets this activity as its
               // UploadFile callback, and queuing happens in uploadFinish once the upload reports
               // back.
               new FileUploadRequest(PublishActivity.this, (PersonalSharePublishRequest) publishRequest, PublishActivity.this , fileUriList).start();
           } else {
               publishRequest.setTextType(1);
               VolleyManager.addToQueue(publishRequest);
           }

       }

    }

    /**
     * Publishing needs non-empty text or at least one image; otherwise rightTextClick returns
     * without feedback.
     */
    private boolean checkOK() {
        return StringUtils.isNotEmpty(editContent.getText().toString()) || imageListLayout.getFileUriList().size() != 0;
    }

    /**
     * These int values are what arrive in the "shareType" extra and are sent unchanged as the
     * share type.
     */
    public static final int MOOD = 2;

    public static final int TRAIN = 4;

    public static final int TRAIN_ENTERPRISE = 5;

    public static final int SUMMARY = 3;

    public static final int WORK = 1;

    @Override
    public void uploadFinish(Request request, List<FileInfo> fileInfoList) {
        List<String> list = new ArrayList<>();
        PersonalSharePublishRequest publishRequest = (PersonalSharePublishRequest)request;
        for (FileInfo file:fileInfoList) {
            list.add(file.getFileUrl());
        }
        publishRequest.setSharePics(list);
        VolleyManager.addToQueue(request);
    }
}
