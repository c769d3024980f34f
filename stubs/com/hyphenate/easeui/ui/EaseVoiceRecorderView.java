// Stand-in for the Hyphenate EaseUI voice recorder view (com.hyphenate.easeui.ui.EaseVoiceRecorderView). The
// microphone is a device, so nothing is recorded: a press (ACTION_DOWN) starts a "recording" and the release
// (ACTION_UP) ends it through the caller's callback with a new empty audio file in the cache dir and the time the
// button was held, in whole seconds (at least 1).
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;

public class EaseVoiceRecorderView extends View {

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    public EaseVoiceRecorderView(Context context) {
        super(context);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int seconds = (int) Math.max(1, Math.round((event.getEventTime() - event.getDownTime()) / 1000.0));
            File file = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
            try {
                file.createNewFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            callback.onVoiceRecordComplete(file.getAbsolutePath(), seconds);
        }
        return true;
    }
}
