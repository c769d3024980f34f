/*
 * Image getter for Html.fromHtml on one TextView.
 */
package com.sun.zhaobingmm.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Html中的图片：先返回空图占位，图片下载完成后换上，并重设TextView的文字让它按图片大小重新排版
 */
public class ImageGetting implements Html.ImageGetter {

    private TextView textView;

    public ImageGetting(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The drawable starts empty at level 0 with zero bounds, so the text is laid out first
        // with no space for the image.
        final LevelListDrawable drawable = new LevelListDrawable();
        // Loading runs asynchronously, so getDrawable returns before the picture arrives.
        ImageLoader.getInstance().loadImage(source, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // On a null bitmap, the placeholder stays empty.
                if (loadedImage != null) {
                    drawable.addLevel(1, 1, new BitmapDrawable(textView.getResources(), loadedImage));
                    // The bounds are the bitmap's pixel size, with no density scaling.
                    drawable.setBounds(0, 0, loadedImage.getWidth(), loadedImage.getHeight());
                    drawable.setLevel(1);
                    // Setting the same text again makes the TextView measure the drawable's new
                    // bounds and lay the text out again.
                    textView.setText(textView.getText());
                }
            }
        });
        return drawable;
    }
}
