/*
 * Shows a received image by loading its thumbnail URL into the image view; the image view and body
 * are handed to a ThumbnailListener, then the sender name is set.
 */
package com.prinedex.im.holder;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.prinedex.im.callback.ThumbnailListener;
import com.prinedex.im.fragment.IMFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.zhaobingmm.R;

public class ReceiveImageIMHolder extends ImageIMHolder {
    public ReceiveImageIMHolder(IMFragment fragment) {
        super(fragment.inflaterView(R.layout.item_receive_image), fragment);
    }

    @Override
    public void setMessageInfo(EMMessage message) {
        // A non-image body or a missing name attribute throws; the exception is only logged.
        try{
            EMImageMessageBody imageMessageBody = (EMImageMessageBody) message.getBody();
            ImageLoader.getInstance().displayImage(imageMessageBody.getThumbnailUrl(),imageView, new ThumbnailListener(imageView, imageMessageBody));
            userName.setText(message.getStringAttribute("Ext_Personal_CustomerName"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
