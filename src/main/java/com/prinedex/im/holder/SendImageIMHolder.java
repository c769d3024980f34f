/*
 * Shows a sent image from its local file path, adding the file scheme the image loader needs and
 * sizing it with getImageSize.
 */
package com.prinedex.im.holder;

import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.prinedex.im.fragment.IMFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.zhaobingmm.R;

public class SendImageIMHolder extends ImageIMHolder {
    public SendImageIMHolder(IMFragment fragment) {
        super(fragment.inflaterView(R.layout.item_send_image), fragment);
    }

    @Override
    public void setMessageInfo(EMMessage message) {
        // A non-image body or a missing name attribute throws; it is logged and the remaining
        // steps are skipped.
        try{
            EMImageMessageBody imageMessageBody = (EMImageMessageBody) message.getBody();
            String url = "file://" + imageMessageBody.getLocalUrl();
            ImageLoader.getInstance().displayImage(url, imageView, getImageSize(imageMessageBody));
            userName.setText(message.getStringAttribute("Ext_Personal_CustomerName"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
