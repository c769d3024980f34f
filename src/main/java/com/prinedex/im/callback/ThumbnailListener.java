package com.prinedex.im.callback;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hyphenate.chat.EMImageMessageBody;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Sizes a received image's view once its thumbnail is loaded: the picture's size from the message
 * body (or the bitmap's when the body has none), scaled down to fit 200x100 dp.
 */
public class ThumbnailListener extends SimpleImageLoadingListener {
    public static final String TAG = ThumbnailListener.class.getSimpleName();

    private ImageView imageView;
    private EMImageMessageBody imageMessageBody;

    public ThumbnailListener(ImageView imageView, EMImageMessageBody imageMessageBody) {
        this.imageView = imageView;
        this.imageMessageBody = imageMessageBody;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        int width = imageMessageBody.getWidth();
        int height = imageMessageBody.getHeight();
        if (width <= 0 || height <= 0) {
            width = loadedImage.getWidth();
            height = loadedImage.getHeight();
        }
        float density = imageView.getResources().getDisplayMetrics().density;
        float ratio = Math.max(1f, Math.max(width / (200 * density), height / (100 * density)));
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = Math.round(width / ratio);
        params.height = Math.round(height / ratio);
        imageView.setLayoutParams(params);
    }
}
