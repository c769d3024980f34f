/*
 * Connects a hold-to-talk button to EaseVoiceRecorderView. Each touch event goes to the recorder
 * view with this object as its callback, and a finished recording's file path and length go to
 * IMFragment.sendVoiceMessage.
 */
package com.prinedex.im.callback;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.easeui.ui.EaseVoiceRecorderView;
import com.prinedex.im.fragment.IMFragment;

public class PressToSpeakBtnTouch implements View.OnTouchListener, EaseVoiceRecorderView.EaseVoiceRecorderCallback {
    private EaseVoiceRecorderView recorderView;
    private IMFragment imFragment;

    public PressToSpeakBtnTouch(IMFragment imFragment, EaseVoiceRecorderView recorderView){
        this.imFragment = imFragment;
        this.recorderView = recorderView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The recorder view's return value decides whether the event is consumed.
        return recorderView.onPressToSpeakBtnTouch(v, event, this);
    }

    @Override
    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
        imFragment.sendVoiceMessage(voiceFilePath, voiceTimeLength);
        Log.e("voicerec", "" + voiceFilePath);
        Log.e("voicerec", "" + voiceTimeLength);
    }
}
