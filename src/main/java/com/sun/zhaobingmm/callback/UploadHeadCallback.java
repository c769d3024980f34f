/*
 * Uploads a newly picked head picture and saves it to the server for either a recruiter or an
 * applicant. onResultURI lets the parent class show the image, opens a progress dialog, builds the
 * detail-update request matching type and starts a FileUploadRequest. uploadFinish checks the
 * upload result, stores the URL in the cached UserInfo, sets it on the request and queues it. The
 * recruiter request reports to this class's onResponse, the applicant one to its own listener;
 * both success listeners and the failed-upload branch close the dialog.
 */
package com.sun.zhaobingmm.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.FileUploadRequest;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.model.FileInfo;
import com.sun.zhaobingmm.network.model.UserInfo;
import com.sun.zhaobingmm.network.request.UpdateApplyerDetailRequest;
import com.sun.zhaobingmm.network.request.UpdateRecruiterDetailRequest;
import com.sun.zhaobingmm.util.ToastUtil;
import com.sun.zhaobingmm.util.Utils;

import java.util.List;

public class UploadHeadCallback extends ImageUriCallback implements Response.Listener<ZbmmHttpResponse>,FileUploadRequest.UploadFile {
    public static final String TAG = "UploadHeadCallback";
    private BaseActivity activity;
    /**
     * Chooses the request kind; any value other than HEAD_TYPE_Recruiter, including null, takes
     * the applicant path.
     */
    private String type;
    public static final String HEAD_TYPE_Recruiter = "UpdateRecruiterDetailRequest";
    public static final String HEAD_TYPE_Applyer = "UpdateApplyerDetailRequest";

    public UploadHeadCallback(ImageView imageView, BaseActivity activity,String type) {
        super(imageView);
        this.activity = activity;
        this.type = type;
    }

    /**
     * Defaults to the recruiter path.
     */
    public UploadHeadCallback(ImageView imageView, BaseActivity activity){
        this(imageView,activity,HEAD_TYPE_Recruiter);
    }

    @Override
    public void onResultURI(Bitmap bitmap,String url) {
        // The parent class gets the bitmap and URL first, together with the ImageView passed to
        // the constructor.
        super.onResultURI(bitmap, url);
        Utils.showProgressDialog(activity);
        if(HEAD_TYPE_Recruiter.equals(type)){
            UpdateRecruiterDetailRequest recruiterRequest = new UpdateRecruiterDetailRequest(this, new CommonErrorCallback(activity));
            recruiterRequest.setCustomerType(activity.getZbmmApplication().getCustomerType());
            recruiterRequest.setUserId(activity.getZbmmApplication().getUserInfo().getUserId());
            recruiterRequest.setSsid(activity.getZbmmApplication().getUserInfo().getSsid());
            // The recruiter request is answered by this object's onResponse, which shows its own
            // success toast.
            recruiterRequest.setType("1");
            new FileUploadRequest(activity,recruiterRequest,this,url).start();
        }else {
            UpdateApplyerDetailRequest applyerRequest = new UpdateApplyerDetailRequest(new Response.Listener<ZbmmHttpResponse>() {
                @Override
                public void onResponse(ZbmmHttpResponse zbmmHttpResponse) {
                    Utils.closeDialog();
                    Utils.makeToastAndShow(activity,"头像修改成功");
                }
            }, new CommonErrorCallback(activity));
            applyerRequest.setCustomerType(activity.getZbmmApplication().getCustomerType());
            applyerRequest.setType("1");
            applyerRequest.setUserId(activity.getZbmmApplication().getUserInfo().getUserId());
            applyerRequest.setSsid(activity.getZbmmApplication().getUserInfo().getSsid());
            // As on the recruiter path, uploadFinish queues the request once its head picture
            // URL is set.
            new FileUploadRequest(activity,applyerRequest,this,url).start();
        }
    }

    @Override
    public void onResponse(ZbmmHttpResponse zbmmHttpResponse) {
        Utils.closeDialog();
        Utils.makeToastAndShow(activity.getApplicationContext(),"保存成功");
    }

    @Override
    public void uploadFinish(Request request, List<FileInfo> fileInfos) {
        // A null or empty list, or a first file without a URL, shows an upload-failed toast and
        // closes the dialog, leaving the request unsent and the cached head picture unchanged.
        if(fileInfos == null || fileInfos.size() ==0 ||fileInfos.get(0).getFileUrl() == null){
            ToastUtil.show(activity,"上传失败，请重新上传");
            Utils.closeDialog();
            return;
        }
        UserInfo userInfo = activity.getZbmmApplication().getUserInfo();
        // The cached head picture is set and saved here, ahead of queueing the update request.
        userInfo.setHeadPic(fileInfos.get(0).getFileUrl());
        activity.getZbmmApplication().saveLoginInfo(userInfo);
        // The request's runtime class picks the setter; anything that is not a recruiter request
        // is cast to the applicant request.
        if(request instanceof UpdateRecruiterDetailRequest){
            ((UpdateRecruiterDetailRequest)request).setHeadPic(fileInfos.get(0).getFileUrl());
        }else {
            ((UpdateApplyerDetailRequest)request).setHeadPic(fileInfos.get(0).getFileUrl());
        }
        VolleyManager.addToQueue(request);
    }
}
