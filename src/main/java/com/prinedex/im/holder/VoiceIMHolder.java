/*
 * Binds a voice message: tapping the row plays it through the shared VoicePlayHelp via
 * PlayVoiceListener, and the text view is padded with spaces in proportion to the voice length.
 */
package com.prinedex.im.holder;

import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.prinedex.im.VoicePlayHelp;
import com.prinedex.im.callback.PlayVoiceListener;
import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;

public class VoiceIMHolder extends IMMessageHolder {

    private TextView textView;
    private VoicePlayHelp playHelp;

    public VoiceIMHolder(View itemView, IMFragment fragment, VoicePlayHelp voicePlayHelp) {
        super(itemView, fragment);
        textView =  (TextView) itemView.findViewById(R.id.item_text_textView);
        this.playHelp = voicePlayHelp;
    }

    @Override
    public void setMessageInfo(EMMessage message) {
        try{
            EMVoiceMessageBody textMessageBody = (EMVoiceMessageBody) message.getBody();
            this.itemView.setOnClickListener(new PlayVoiceListener(this.itemView.getContext(), playHelp, message));
            // Bubble width grows with the voice length: one padding block per second
            StringBuilder builder = new StringBuilder();
            // Four spaces per unit of getLength, so a length of 3 gives 12 spaces; a length of
            // zero leaves the text empty.
            for(int i = 0; i < textMessageBody.getLength(); i++)
                builder.append("    ");
            textView.setText(builder.toString());
            // This is the userName field found by IMMessageHolder.
            userName.setText(message.getStringAttribute("Ext_Personal_CustomerName"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
