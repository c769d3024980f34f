/*
 * Two-button tip dialog whose text and right-button action depend on type. DEFAULT shows the given
 * tip followed by a fixed sentence and opens NewCompanyInformationActivity. NO_TEMPLATE replaces
 * the text with no_template_tip, labels the button to_create, and opens NewJobTemplateActivity
 * through Utils.moveTo. The left button only dismisses.
 */
package com.sun.zhaobingmm.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.NewCompanyInformationActivity;
import com.sun.zhaobingmm.activity.NewJobTemplateActivity;
import com.sun.zhaobingmm.util.Utils;

public class InformationTipDialog extends Dialog implements View.OnClickListener{

	public static final int DEFAULT=0;
	public static final int NO_TEMPLATE=1;
	
	private TextView mLeftBtn;
	private TextView mRightBtn;
	private TextView mContentTxt;
	private int mType;
	private Context mContext;
	
	public InformationTipDialog(Context context,int type,String tip) {
		super(context, R.style.comment_dialog1);
		mType=type;
		mContext=context;
		setContentView(R.layout.dialog_information_tip);
		mLeftBtn=(TextView) findViewById(R.id.left_btn);
		mRightBtn=(TextView) findViewById(R.id.right_btn);
		mContentTxt=(TextView) findViewById(R.id.content_txt);
		String comment=tip+"以便学生更好的了解贵公司！";
		mContentTxt.setText(comment);
		mLeftBtn.setOnClickListener(this);
		mRightBtn.setOnClickListener(this);
		// For NO_TEMPLATE the tip argument has no visible effect, because the text set above is
		// overwritten.
		if(NO_TEMPLATE==mType){
			mRightBtn.setText(mContext.getResources().getString(R.string.to_create));
			mContentTxt.setText(mContext.getResources().getString(R.string.no_template_tip));
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch(v.getId()){
			case R.id.left_btn:
				dismiss();
				break;
			case R.id.right_btn:
				if(NO_TEMPLATE==mType){
					Utils.moveTo(mContext, NewJobTemplateActivity.class);
				}else{
					intent=new Intent(mContext,NewCompanyInformationActivity.class);
					mContext.startActivity(intent);
				}
				// The dialog closes after starting either screen.
				dismiss();
				break;
		}
	}

}
