/*
 * Receives a loaded bitmap from ImageGet and shows it in the given ImageView.
 */
package com.sun.zhaobingmm.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.sun.zhaobingmm.util.ImageGet;

/**
 * 图片加载回调
 */
public class ImageUriCallback implements ImageGet.OnResultURI {

    public static final String TAG = ImageUriCallback.class.getSimpleName();

    protected ImageView imageView;

    public ImageUriCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onResultURI(Bitmap bitmap, String uri) {
        // After the bitmap is set, the source uri is stored as a tag under key -10, so it can be
        // read back later with getTag(-10).
        imageView.setImageBitmap(bitmap);
        //记录图片地址
        imageView.setTag(-10, uri);
    }
}
