/*
 * Dialog showing one text from its layout. setTipTxt works right after construction, because the
 * view is looked up in the constructor.
 */
package com.sun.zhaobingmm.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.sun.zhaobingmm.R;

public class InformationTipDialog2 extends Dialog{
	
	private Context mContext;
	private TextView mTipTxt;

	public InformationTipDialog2(Context context) {
		super(context, R.style.comment_dialog1);
		mContext=context;
		setContentView(R.layout.dialog_information_tip2);
		mTipTxt=(TextView) findViewById(R.id.tip_txt);
	}

	public void setTipTxt(String tip){
		mTipTxt.setText(tip);
	}

}
