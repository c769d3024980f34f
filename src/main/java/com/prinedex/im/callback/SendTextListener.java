/*
 * Click handler that sends the EditText's text as a text message in the given conversation. The
 * text is copied into a field, the box is cleared, and a new thread builds the message and hands
 * it to IMFragment.sendMessage.
 */
package com.prinedex.im.callback;

import android.view.View;
import android.widget.EditText;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.prinedex.im.fragment.IMFragment;

public class SendTextListener implements View.OnClickListener, Runnable {
    public static final String TAG = SendTextListener.class.getSimpleName();

    private EditText editText;
    private IMFragment imFragment;
    private EMConversation conversation;

    private String sendTxt;

    public SendTextListener(EditText editText, IMFragment imFragment, EMConversation conversation){
        this.editText = editText;
        this.imFragment = imFragment;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        // Only a completely empty box is skipped; text made only of spaces is still sent.
        if(!editText.getText().toString().equals("")) {
            sendTxt = editText.getText().toString();
            // run reads sendTxt when the thread starts, so that field carries the text from the UI
            // thread to the worker.
            new Thread(this).start();
            editText.setText("");
        }
    }

    @Override
    public void run() {
        EMMessage message = EMMessage.createTxtSendMessage(sendTxt, conversation.conversationId());
        imFragment.sendMessage(message);
    }
}
