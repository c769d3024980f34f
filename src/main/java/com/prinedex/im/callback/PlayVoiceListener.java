/*
 * Click handler for a voice message bubble. Sent messages play at once, while received ones play
 * only after their attachment download has succeeded. Otherwise a toast is shown, and if the
 * download failed it is retried in the background through an AsyncTask.
 */
package com.prinedex.im.callback;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.prinedex.im.VoicePlayHelp;

public class PlayVoiceListener implements View.OnClickListener {
    private Context context;
    private VoicePlayHelp playHelp;
    private EMMessage emMessage;

    public PlayVoiceListener(Context context, VoicePlayHelp playHelp, EMMessage emMessage){
        this.context = context;
        this.playHelp = playHelp;
        this.emMessage = emMessage;
    }

    @Override
    public void onClick(View v) {
        if(emMessage.direct() == EMMessage.Direct.SEND){
            playHelp.playVoice(emMessage);
        }else{
            // A received message in any status besides these three does nothing on click.
            if (emMessage.status() == EMMessage.Status.SUCCESS) {
                //正常播放
                playHelp.playVoice(emMessage);
            } else if (emMessage.status() == EMMessage.Status.INPROGRESS) {
                //正在下载语音
                Toast.makeText(context,"等待语音下载完成",Toast.LENGTH_SHORT).show();
            } else if (emMessage.status() == EMMessage.Status.FAIL) {
                //下载语音失败
                Toast.makeText(context,"等待语音下载完成",Toast.LENGTH_SHORT).show();
                // The download runs in doInBackground, off the UI thread, and nothing here starts
                // playback when it ends, so hearing the message takes another click.
                new AsyncTask<Void,Void,Void>(){
                    @Override
                    protected Void doInBackground(Void... params) {
                        EMClient.getInstance().chatManager().downloadAttachment(emMessage);
                        return null;
                    }
                }.execute();
            }
        }
    }
}
