// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMImageMessageBody): keeps the image path it was given;
// the thumbnail URL is that local path, and width/height are read from the file's bounds (0 if it cannot be decoded).
package com.hyphenate.chat;

import android.graphics.BitmapFactory;

public class EMImageMessageBody extends EMFileMessageBody {
    private final int width;
    private final int height;

    EMImageMessageBody(String localUrl) {
        super(localUrl);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (localUrl != null) {
            BitmapFactory.decodeFile(localUrl, options);
        }
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
    }

    public String getThumbnailUrl() {
        return getLocalUrl();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
