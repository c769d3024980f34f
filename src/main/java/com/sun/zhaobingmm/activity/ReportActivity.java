/*
 * Lets the user pick one of seven reasons and report the item named by the launching intent's
 * "reportType" and "reportId" extras. onClick keeps exactly one tapped TextView marked with a
 * check drawable. rightButtonClick, wired to the toolbar's right text, refuses to send until a
 * reason is chosen, then posts the chosen label as the reason and closes the screen once the reply
 * arrives.
 */
package com.sun.zhaobingmm.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.request.ReportRequest;

public class ReportActivity extends BaseActivity implements View.OnClickListener{

	public static final String TAG = "ReportActivity";

	/**
	 * The currently selected reason row; it stays null until the first tap, and while it is null
	 * sending is blocked.
	 */
	private TextView checkTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		findViewById(R.id.activity_report_textView1).setOnClickListener(this);
		findViewById(R.id.activity_report_textView2).setOnClickListener(this);
		findViewById(R.id.activity_report_textView3).setOnClickListener(this);
		findViewById(R.id.activity_report_textView4).setOnClickListener(this);
		findViewById(R.id.activity_report_textView5).setOnClickListener(this);
		findViewById(R.id.activity_report_textView6).setOnClickListener(this);
		findViewById(R.id.activity_report_textView7).setOnClickListener(this);
		toolBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rightButtonClick();
			}
		});
	}
	
	@Override
	public void rightButtonClick() {
		if (checkTextView == null) {
			Toast.makeText(this, "请选择举报内容", Toast.LENGTH_SHORT).show();
			return;
		}
		ReportRequest reportRequest = new ReportRequest(
				new Response.Listener<ZbmmHttpResponse>() {
					@Override
					public void onResponse(ZbmmHttpResponse response) {
						// Any reply reaching this listener counts as success; its status field is
						// not checked.
						Toast.makeText(ReportActivity.this, "举报成功", Toast.LENGTH_SHORT).show();
						ReportActivity.this.finish();
					}
				}, new CommonErrorCallback(this));
		reportRequest
				.setCustomerType(getZbmmApplication().getCustomerType());
		reportRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
		reportRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
		// The reason sent is the visible label text of the selected row.
		reportRequest.setReportReason(checkTextView.getText().toString());
		reportRequest.setReportType(getIntent().getStringExtra("reportType"));
		reportRequest.setReportId(getIntent().getStringExtra("reportId"));
		VolleyManager.addToQueue(reportRequest);
	}

	@Override
	public void onClick(View v) {
		// Clearing the previous row's drawable first keeps only one row marked.
		if (checkTextView != null) {
			checkTextView.setCompoundDrawables(null, null, null, null);
		}
		checkTextView = (TextView) v;
		BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(
				R.drawable.pass);
		// setCompoundDrawables uses the drawable's bounds, so they are set here to the bitmap's
		// own pixel size.
		drawable.setBounds(0, 0, drawable.getBitmap().getWidth(),
				drawable.getBitmap().getHeight());
		checkTextView.setCompoundDrawables(null, null, drawable, null);
	}
}
