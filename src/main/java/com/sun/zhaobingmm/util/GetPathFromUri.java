package com.sun.zhaobingmm.util;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 将图库或相机返回的 Uri 转为文件路径
 */
public class GetPathFromUri {
    public static final String TAG = "GetPathFromUri";

    /**
     * A file uri gives its path; a content uri gives the DATA column of the media provider, or
     * null when the provider has no such row.
     */
    public static String getPath(Activity activity, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
