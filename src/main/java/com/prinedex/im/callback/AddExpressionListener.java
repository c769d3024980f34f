/*
 * Click handler that appends the clicked view's tag, passed through EaseSmileUtils.getSmiledText,
 * to the end of the given EditText.
 */
package com.prinedex.im.callback;

import android.view.View;
import android.widget.EditText;

import com.prinedex.im.EaseSmileUtils;

public class AddExpressionListener implements View.OnClickListener {
    public static final String TAG = AddExpressionListener.class.getSimpleName();

    private EditText editText;

    public AddExpressionListener(EditText editText){
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a CharSequence, as ExpressionFragment sets it, or the cast throws.
        editText.append(EaseSmileUtils.getSmiledText(v.getContext(), (CharSequence) v.getTag()));
    }
}
