/*
 * Shows one tappable thumbnail per item: positions 0 and 1 get fixed drawables, and a tap on any
 * thumbnail opens WebViewActivity with the same fixed link and title extras.
 */
package com.sun.zhaobingmm.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.WebViewActivity;
import com.sun.zhaobingmm.base.BaseActivity;

import java.util.List;

public class ArchivesVideoAdapter extends CommonAdapter<String> {

	public ArchivesVideoAdapter(BaseActivity activity, List<String> datas, int layoutId) {
		super(activity, datas, layoutId);
	}

	private static final String url = "http://v.qq.com/page/f/y/7/f0301ouiay7.html";

	@Override
	public void convert(ViewHolder helper, String item) {
		ImageView imageView = helper.getView(R.id.image);

		// Only positions 0 and 1 set an image, and the item string is never read, so later
		// positions show whatever the image view already holds.
		if (helper.getPosition() == 0) {
			imageView.setImageResource(R.drawable.video_one);
		} else if (helper.getPosition() == 1) {
			imageView.setImageResource(R.drawable.video_two);
		}
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("webLink", url);
				intent.putExtra("title","\u540d\u4f01\u600e\u4e48\u770b");
				activity.startActivity(intent);
			}
		});
	}
}
