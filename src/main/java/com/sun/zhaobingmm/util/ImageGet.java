/*
 * Drives an image pick-and-crop flow. A caller starts it with getImageForSystem, which records
 * size limits, aspect ratio and a result callback, creates a camera output Uri and shows a bottom
 * popup offering gallery or camera. The host activity or fragment must forward onActivityResult
 * and onRequestPermissionsResult to this object. A gallery or camera result goes to uCrop through
 * start(); the crop result is decoded in the background, and onBitmapLoaded hands the bitmap and
 * its path to the callback and dismisses the popup.
 */
package com.sun.zhaobingmm.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.view.PopBottom;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapLoadCallback;
import com.yalantis.ucrop.model.ExifInfo;
import com.yalantis.ucrop.util.BitmapLoadUtils;

import java.io.File;

public class ImageGet implements BitmapLoadCallback {

    public static final String TAG = "ImageGet";
    private BaseActivity activity;

    private Fragment fragment;

    /**
     * Crop aspect ratio, 1:1 by default; overwritten by each getImageForSystem call.
     */
    private float ratioX = 1, ratioY = 1;
    /**
     * Upper bounds for both the crop output and the decode step; start() and the decode rely on
     * getImageForSystem having set them first.
     */
    private int maxWidth, maxHeight;

    /**
     * Uses the activity's display density when an activity is known, otherwise the fragment's host
     * activity; for example 4 dp at density 2.75 gives 11 after rounding.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * (activity == null ?
                fragment.getActivity().getResources() :
                activity.getResources()).getDisplayMetrics().density);
    }

    /**
     * Casts the fragment's host to BaseActivity, so the fragment must be attached to one when this
     * is constructed.
     */
    public ImageGet(Fragment fragment) {
        this.fragment = fragment;
        this.activity = (BaseActivity) fragment.getActivity();
        init();
    }

    public ImageGet(BaseActivity activity) {
        this.activity = activity;
        init();
    }

    /**
     * Creates the zbmmImage directory at the root of external storage when it is not already a
     * directory.
     */
    public void init() {
        rootFile = new File(Environment.getExternalStorageDirectory(), fileName);
        if (!rootFile.isDirectory()) {
            rootFile.mkdirs();
        }
    }

    public static final int IMAGE_REQUEST_CODE = 20;//选择系统图片
    public static final int CAMERA_REQUEST_CODE = 21;//选择相机
    public static final int RESIZE_REQUEST_CODE = 22;//裁剪结果

    public static final String fileName = "zbmmImage";
    private File rootFile;

    private PopBottom popBottom;

    /**
     * Each call replaces the previous callback and limits and creates a new capture Uri and popup,
     * so only the latest request is served.
     */
    public void getImageForSystem(int maxWidth, int maxHeight, float ratioX, float ratioY, OnResultURI onResultURI) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.onResultURI = onResultURI;
        fileCapture = getSaveFile();
        popBottom = new PopBottom(activity, IMAGE_REQUEST_CODE, CAMERA_REQUEST_CODE, fileCapture);
        popBottom.show();
    }

    /**
     * Uses uCrop's computed maximum bitmap size for both width and height.
     */
    public void getImageForSystem(float ratioX, float ratioY, OnResultURI onResultURI) {
        int maxSize = BitmapLoadUtils.calculateMaxBitmapSize(activity.getApplicationContext());
        getImageForSystem(maxSize, maxSize, ratioX, ratioY, onResultURI);
    }

    /**
     * Defaults the crop to a square, 1:1.
     */
    public void getImageForSystem(int maxWidth, int maxHeight, OnResultURI onResultURI) {
        getImageForSystem(maxWidth, maxHeight, 1, 1, onResultURI);
    }

    private OnResultURI onResultURI;//处理结果

    public interface OnResultURI {
        void onResultURI(Bitmap bitmap, String uri);
    }

    /**
     * Other request codes and results other than RESULT_OK are ignored. A gallery pick carries its
     * Uri in the intent, while the camera wrote to fileCapture, so no intent data is read for it;
     * the crop output is decoded to at most maxWidth by maxHeight, with this object as the
     * callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            start(data.getData());
        } else if (requestCode == RESIZE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Uri uri = UCrop.getOutput(data);
            BitmapLoadUtils.decodeBitmapInBackground(activity, uri, null, maxWidth, maxHeight, this);
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            start(fileCapture);
        }

    }

    /**
     * Returns true only for one of the two request codes this class handles with the first
     * permission granted, after invoking the matching popup action; on false the caller can handle
     * the result itself.
     */
    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Key.REQUEST_STORAGE_READ_ACCESS_PERMISSION && grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) {
            popBottom.pickFromGallery();
            return true;
        } else if(requestCode == Key.REQUEST_CAMERA_PERMISSION && grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            popBottom.pickFromCamer();
            return true;
        }
        return false;
    }

    // Camera Photo uri
    private Uri fileCapture;

    /**
     * Names the file after the current time in milliseconds, e.g. zbmmImage1700000000000.jpg.
     * Below Android N it returns a file Uri under rootFile; from N on it inserts a MediaStore row
     * whose DATA column is just the bare file name and returns that content Uri, which is null if
     * the insert fails.
     */
    public Uri getSaveFile() {
        String fileNamebyTime = fileName + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(new File(rootFile, fileNamebyTime));
        } else {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.DATA, fileNamebyTime);
            return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
    }

    /**
     * Crops into a new timestamped JPEG in the app cache directory, with the aspect ratio fixed at
     * ratioX:ratioY and output capped at maxWidth by maxHeight; the result returns through
     * onActivityResult with RESIZE_REQUEST_CODE.
     */
    public void start(Uri sourceUri) {
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(activity.getCacheDir(), fileName + System.currentTimeMillis() + ".jpg")));
        UCrop.Options options = new UCrop.Options();
        options.setFreeStyleCropEnabled(false);//关闭自由比例裁剪
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(false);
        uCrop = uCrop.withOptions(options);

        uCrop.withAspectRatio(ratioX, ratioY).
                withMaxResultSize(maxWidth, maxHeight).start(activity, RESIZE_REQUEST_CODE);
    }

    /**
     * imageInputPath is the path of the decoded file, which is the crop output.
     */
    @Override
    public void onBitmapLoaded(@NonNull Bitmap bitmap, @NonNull ExifInfo exifInfo, @NonNull String imageInputPath, @Nullable String imageOutputPath) {
        if (onResultURI != null) onResultURI.onResultURI(bitmap, imageInputPath);
        popBottom.dismiss();
    }

    /**
     * On a decode failure the callback is not invoked; only the popup is closed.
     */
    @Override
    public void onFailure(@NonNull Exception bitmapWorkerException) {
        popBottom.dismiss();
    }

}
