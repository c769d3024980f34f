/*
 * Plays the local audio file of a voice message through the earpiece, one message at a time.
 * playVoice ignores a missing file and the message already playing, stops any other playback,
 * saves the speakerphone state, switches to in-call mode and starts a MediaPlayer. stopPlayVoice
 * runs on completion, on a playback error or when the caller asks; it releases the player and
 * restores normal mode and the saved speakerphone setting. playMsgId marks the active message and
 * decides whether that restore happens.
 */
package com.prinedex.im;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;

import java.io.File;

public class VoicePlayHelp {

    /**
     * Id of the message being played, or null when idle.
     */
    private String playMsgId;
    private MediaPlayer mediaPlayer;
    private boolean isPlaying;
    private boolean wasSpeakerphoneOn;

    private Activity activity;

    public VoicePlayHelp(Activity activity) {
        this.activity = activity;

    }

    /**
     * play voice
     */
    public void playVoice(EMMessage emMessage) {
        File file = new File(((EMVoiceMessageBody) emMessage.getBody()).getLocalUrl());
        // Without a local file nothing changes, not even the current playback.
        if (!file.exists()) return;

        if (emMessage.getMsgId().equals(playMsgId)) {
            return;
        }
        if (playMsgId != null) {
            // The previous message is stopped first, so its saved speakerphone state is restored
            // before it is read again.
            stopPlayVoice();
        }
        //start play voice
        playMsgId = emMessage.getMsgId();
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        // Read before the speakerphone is switched off, so stopPlayVoice can put back the user's
        // setting.
        wasSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        audioManager.setSpeakerphoneOn(false);//关闭扬声器，使用听筒播放
        audioManager.setMode(AudioManager.MODE_IN_CALL);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        try {

            mediaPlayer.setDataSource(((EMVoiceMessageBody) emMessage.getBody()).getLocalUrl());
            mediaPlayer.prepare();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // mediaPlayer is nulled before stopPlayVoice, so it skips stop on the released
                    // player and only restores the audio mode.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlayVoice();
                }
            });
            isPlaying = true;

            mediaPlayer.start();
        } catch (Exception e) {
            System.out.println();
            // A failure in setDataSource or prepare releases the player and takes the same restore
            // path, which also clears playMsgId.
            mediaPlayer.release();
            mediaPlayer = null;
            stopPlayVoice();
        }
    }

    public void stopPlayVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Audio is restored only when playback was started, so wasSpeakerphoneOn is never applied
        // before it has been read.
        if (playMsgId != null) {
            AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(wasSpeakerphoneOn);
        }
        playMsgId = null;
    }
}
