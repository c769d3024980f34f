/*
 * Base for image message rows: finds the image view and fits an image's reported size into a box
 * of 200 by 100 density-independent pixels, keeping its aspect ratio.
 */
package com.prinedex.im.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.prinedex.im.fragment.IMFragment;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.sun.zhaobingmm.R;

public class ImageIMHolder extends IMMessageHolder{

    /**
     * Shared by all image holders and computed once, from the display density seen by the first
     * holder built.
     */
    protected static int maxWidth = 0;
    protected static int maxHeight = 0;
    protected ImageView imageView;
    /**
     * Hides the inherited userName but looks up the same view id, so both fields refer to one
     * view.
     */
    protected TextView userName;

    public ImageIMHolder(View itemView, IMFragment fragment) {
        super(itemView, fragment);
        if (maxWidth == 0)
            maxWidth = Math.round(200 * itemView.getResources().getDisplayMetrics().density);
        if(maxHeight == 0)
            maxHeight = Math.round(100 * itemView.getResources().getDisplayMetrics().density);

        imageView = (ImageView) itemView.findViewById(R.id.item_message_image);
        userName = (TextView) itemView.findViewById(R.id.user_name);
    }

    protected ImageSize getImageSize(EMImageMessageBody imageMessageBody) {
        float h = 1;
        if (imageMessageBody.getHeight() > maxHeight) {
            h = (float) imageMessageBody.getHeight() / maxHeight;
        }
        float w = 1;
        if (imageMessageBody.getWidth() > maxWidth) {
            w = (float) imageMessageBody.getWidth() / maxWidth;
        }
        // Uses the larger shrink factor so both sides fit. With a 400 by 200 box, an 800 by 300
        // image gives factors 1.5 and 2, so it becomes 400 by 150; smaller images keep their size.
        h = h > w ? h : w;
        ImageSize imageSize = new ImageSize(Math.round(imageMessageBody.getWidth() / h), Math.round(imageMessageBody.getHeight() / h));
        // A zero width after scaling falls back to the full box.
        if (imageSize.getWidth() == 0) {
            imageSize = new ImageSize(maxWidth, maxHeight);
        }
        return imageSize;
    }

    @Override
    public void setMessageInfo(EMMessage message) {
    }
}
