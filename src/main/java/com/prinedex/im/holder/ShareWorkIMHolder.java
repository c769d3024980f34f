/*
 * Binds a shared job message: the title and FristTitle attributes fill the two text views, and
 * tapping the row fires StartJobBaseListener with the work id and FristID attributes.
 */
package com.prinedex.im.holder;

import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.callback.StartJobBaseListener;

public class ShareWorkIMHolder extends IMMessageHolder {

    protected TextView titleTextView;
    protected TextView contextTextView;

    public ShareWorkIMHolder(View itemView, IMFragment fragment) {
        super(itemView, fragment);
        titleTextView = (TextView) itemView.findViewById(R.id.item_text_work_share_text_title);
        contextTextView = (TextView) itemView.findViewById(R.id.item_text_work_share_text_first_name);
    }

    @Override
    public void setMessageInfo(EMMessage message) {
        // The two-argument getStringAttribute returns the given default for missing keys. Absent
        // attributes therefore show as empty text instead of throwing, and no try block is needed.
        itemView.setOnClickListener(new StartJobBaseListener(
                fragment.getActivity(),
                message.getStringAttribute("Ext_ShareWork_WorkID", ""),
                message.getStringAttribute("Ext_ShareWork_FristID", "")));
        titleTextView.setText(message.getStringAttribute("Ext_ShareWork_WorkTitle", ""));
        contextTextView.setText(message.getStringAttribute("Ext_ShareWork_FristTitle", ""));
    }
}
