/*
 * Dialog with a close button and a checkbox that flips the SHOW_TIP_DIALOG value stored through
 * SharedPreferencesUtil.
 */
package com.sun.zhaobingmm.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.util.SharedPreferencesUtil;

public class InformationTipDialog1 extends Dialog implements View.OnClickListener{
	
	private TextView mLeftBtn;
	private TextView mRightBtn;
	private TextView mTitle;
	private Context mContext;
	public static final String SHOW_TIP_DIALOG="show_tip_dialog";
	
	public InformationTipDialog1(Context context) {
		super(context, R.style.comment_dialog1);
		mContext=context;
		setContentView(R.layout.dialog_information_tip1);
		findViewById(R.id.colse_btn).setOnClickListener(this);
		((CheckBox) findViewById(R.id.checkbox)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.colse_btn:
				dismiss();
				break;
			case R.id.checkbox:
				String flag=SharedPreferencesUtil.getFromFile(mContext, SHOW_TIP_DIALOG);
				// Toggles on the stored text, not on the checkbox state. Only an exact "false"
				// becomes "true"; any other stored value becomes "false".
				if("false".equals(flag)){
					SharedPreferencesUtil.saveToFile(mContext, SHOW_TIP_DIALOG, "true");
				}else{
					SharedPreferencesUtil.saveToFile(mContext, SHOW_TIP_DIALOG, "false");
				}

				break;
		}
	}

}
