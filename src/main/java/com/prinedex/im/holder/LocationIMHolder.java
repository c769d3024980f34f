/*
 * Binds a location message: shows its address, makes the bubble open a location view with the
 * latitude, longitude and address, and shows the sender name from a message attribute.
 */
package com.prinedex.im.holder;

import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.prinedex.im.callback.StartShowLocationListener;
import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;

public class LocationIMHolder extends IMMessageHolder{

    private TextView textView;
    private View messageView;
    public LocationIMHolder(View itemView, IMFragment fragment) {
        super(itemView, fragment);
        textView = (TextView) itemView.findViewById(R.id.item_location_address);
        messageView = itemView.findViewById(R.id.item_location_message);
    }

    @Override
    public void setMessageInfo(EMMessage message) {
        // The body may be of another type, or the name attribute may be missing, which the
        // one-argument getStringAttribute reports by throwing. Either error is logged and the
        // remaining steps are skipped.
        try{
            EMLocationMessageBody imageMessageBody = (EMLocationMessageBody) message.getBody();
            textView.setText(imageMessageBody.getAddress());
            messageView.setOnClickListener(new StartShowLocationListener(fragment.getActivity(), imageMessageBody.getLatitude(), imageMessageBody.getLongitude(), imageMessageBody.getAddress()));
            userName.setText(message.getStringAttribute("Ext_Personal_CustomerName"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
