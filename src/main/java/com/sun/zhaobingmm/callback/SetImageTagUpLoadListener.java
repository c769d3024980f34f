/*
 * Stores the uploaded file's server path as the ImageView's tag when the upload response arrives,
 * so code that publishes later can read the address straight from the view. Until the response
 * comes, the tag keeps its earlier value.
 */
package com.sun.zhaobingmm.callback;

import android.widget.ImageView;

import com.android.volley.Response;
import com.sun.zhaobingmm.network.response.UploadFileResponse;

/**
 * 上传图片的返回结果,将地址存放入tag,在发布的时候直接获取.
 */
public class SetImageTagUpLoadListener implements Response.Listener<UploadFileResponse> {
    public static final String TAG = "SetImageTagUpLoadListener";

    private ImageView imageView;

    public SetImageTagUpLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResponse(UploadFileResponse response) {
        imageView.setTag(response.getFpath());
    }

}
