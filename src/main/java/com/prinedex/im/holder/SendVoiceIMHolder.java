/*
 * Voice row inflated from the sent layout, passing the shared playback helper on to VoiceIMHolder.
 */
package com.prinedex.im.holder;

import com.prinedex.im.VoicePlayHelp;
import com.prinedex.im.fragment.IMFragment;
import com.sun.zhaobingmm.R;

public class SendVoiceIMHolder extends VoiceIMHolder {
    public SendVoiceIMHolder(IMFragment fragment, VoicePlayHelp voicePlayHelp) {
        super(fragment.inflaterView(R.layout.item_send_voice), fragment, voicePlayHelp);
    }
}
