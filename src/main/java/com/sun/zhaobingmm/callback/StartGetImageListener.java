/*
 * Lets the user pick and crop an image on click, shows it at once in the given ImageView, then
 * uploads the file and saves its URL as the share background. Control runs from onClick through
 * ImageGet to onResultURI, which opens a progress dialog, builds an UpdateApplyerDetailRequest and
 * hands it to a FileUploadRequest. That upload calls back uploadFinish with the uploaded file
 * list. uploadFinish writes the first file's URL into both the adapter's cached response data and
 * the request, and only then queues the request, whose success listener closes the dialog.
 */
package com.sun.zhaobingmm.callback;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.adapter.PersonalSharingAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.FileUploadRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.FileInfo;
import com.sun.zhaobingmm.network.request.UpdateApplyerDetailRequest;
import com.sun.zhaobingmm.util.ImageGet;
import com.sun.zhaobingmm.util.Utils;

import java.util.List;

public class StartGetImageListener implements View.OnClickListener,ImageGet.OnResultURI,FileUploadRequest.UploadFile{
    public static final String TAG = "StartGetImageListener";
    private BaseActivity activity;
    private ImageView imageView;
    private PersonalSharingAdapter adapter;
    public StartGetImageListener(BaseActivity activity,ImageView imageView,PersonalSharingAdapter adapter){
        this.activity = activity;
        this.imageView = imageView;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Crop to the share background's output size and aspect ratio
        activity.getImageGet().getImageForSystem(1440,664, 2.16F,1.0F,this);
    }

    @Override
    public void onResultURI(Bitmap bitmap,String uri) {
        // The dialog stays open across both the file upload and the detail update; only the
        // update's success listener below closes it, and errors go to CommonErrorCallback.
        Utils.showProgressDialog(activity);
        imageView.setImageBitmap(bitmap);
        UpdateApplyerDetailRequest updateApplyerDetailRequest = new UpdateApplyerDetailRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse zbmmHttpResponse) {
                Utils.closeDialog();
            }
        },new CommonErrorCallback(activity));
        updateApplyerDetailRequest.setCustomerType(activity.getZbmmApplication().getCustomerType());
        updateApplyerDetailRequest.setType("2");
        updateApplyerDetailRequest.setUserId(activity.getZbmmApplication().getUserInfo().getUserId());
        updateApplyerDetailRequest.setSsid(activity.getZbmmApplication().getUserInfo().getSsid());
        // The request is not queued here; FileUploadRequest hands it back to uploadFinish, which
        // fills in the picture URL before sending it.
        new FileUploadRequest(activity,updateApplyerDetailRequest,this,uri).start();
    }

    @Override
    public void uploadFinish(Request request, List<FileInfo> fileInfos) {
        UpdateApplyerDetailRequest updateApplyerDetailRequest = (UpdateApplyerDetailRequest) request;
        // Writing the URL into the adapter's data keeps the shown list in step without reloading
        // it; only the first uploaded file is used.
        adapter.getResponse().getData().setShareBackgroundPicUrl(fileInfos.get(0).getFileUrl());
        updateApplyerDetailRequest.setShareBackgroundPicUrl(fileInfos.get(0).getFileUrl());
        VolleyManager.addToQueue(updateApplyerDetailRequest);
    }
}
