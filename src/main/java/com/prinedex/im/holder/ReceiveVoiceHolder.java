/*
 * Voice row inflated from the received layout, passing the shared playback helper on to
 * VoiceIMHolder.
 */
package com.prinedex.im.holder;

import com.prinedex.im.VoicePlayHelp;
import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;

public class ReceiveVoiceHolder extends VoiceIMHolder {
    public ReceiveVoiceHolder(IMFragment fragment, VoicePlayHelp voicePlayHelp) {
        super(fragment.inflaterView(R.layout.item_receive_voice), fragment, voicePlayHelp);
    }
}
