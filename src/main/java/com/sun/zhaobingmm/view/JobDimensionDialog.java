/*
 * Dialog with two counters that can be edited or stepped by minus and plus buttons. When
 * confirmed, it hands both texts to EnsureCallback. The layout is inflated in onCreate, so the
 * fields exist only once the dialog has been created. The title is the passed name after a fixed
 * prefix.
 */
package com.sun.zhaobingmm.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.zhaobingmm.R;

public class JobDimensionDialog extends Dialog implements View.OnClickListener{

	private TextView title;
	private EditText mTopEdit;
	private EditText mBottomEdit;
	private Context mContext;
	private String mTitleName;
	
	/**
	 * The callback is used without a null check when sure is tapped.
	 */
	public JobDimensionDialog(Context context,EnsureCallback callback,String titleName){
		super(context,R.style.comment_dialog1);
		mContext=context;
		mCallback=callback;
		mTitleName=titleName;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_job_dimension);
		findViewById(R.id.top_left_btn).setOnClickListener(this);
		findViewById(R.id.top_right_btn).setOnClickListener(this);
		findViewById(R.id.bottom_left_btn).setOnClickListener(this);
		findViewById(R.id.bottom_right_btn).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
		findViewById(R.id.sure).setOnClickListener(this);
		mTopEdit=(EditText) findViewById(R.id.top_edit);
		mBottomEdit=(EditText) findViewById(R.id.bottom_edit);
		title=(TextView)findViewById(R.id.title);
		title.setText("需要参加"+mTitleName);
		mTopEdit.setSelection(mTopEdit.getText().toString().length());
		mTopEdit.setOnClickListener(this);
		mBottomEdit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			if(isShowing()){
				dismiss();
			}
			break;
		case R.id.sure:
			// Dismisses first, then passes the raw field texts as min and max, whatever was typed,
			// including empty text.
			dismiss();
			mCallback.ensure(mTopEdit.getText().toString(), mBottomEdit.getText().toString());
			break;
		case R.id.top_left_btn:
			// Counters never go below zero through the minus buttons. An empty or non-numeric field
			// counts as zero.
			if(parseCount(mTopEdit)>0){
				int num=parseCount(mTopEdit)-1;
				mTopEdit.setText(num+"");
				mTopEdit.setSelection(String.valueOf(num).length());
			}
			break;
		case R.id.bottom_left_btn:
			if(parseCount(mBottomEdit)>0){
				int num=parseCount(mBottomEdit)-1;
				mBottomEdit.setText(num+"");
				mBottomEdit.setSelection(String.valueOf(num).length());
			}
			break;
		case R.id.top_right_btn:
			// Plus parses first, so non-numeric text counts as 0 and becomes 1.
			int num=parseCount(mTopEdit)+1;
			mTopEdit.setText(num+"");
			mTopEdit.setSelection(String.valueOf(num).length());
			break;
		case R.id.bottom_right_btn:
			int num1=parseCount(mBottomEdit)+1;
			mBottomEdit.setText(num1+"");
			mBottomEdit.setSelection(String.valueOf(num1).length());
			break;
		case R.id.top_edit:
			// Tapping a field moves the cursor to the end of its text.
			mTopEdit.setSelection(mTopEdit.getText().toString().length());
			break;
		case R.id.bottom_edit:
			mBottomEdit.setSelection(mBottomEdit.getText().toString().length());
			break;
		}
	}
	/**
	 * Reads a field as an int. It returns 0 for empty, non-numeric or out-of-int-range text,
	 * because parseInt throws NumberFormatException for each.
	 */
	private int parseCount(EditText edit){
		try {
			return Integer.parseInt(edit.getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
	private EnsureCallback mCallback;
	public interface EnsureCallback{
		void ensure(String min,String max);
	}
}
