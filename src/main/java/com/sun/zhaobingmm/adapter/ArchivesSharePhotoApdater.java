/*
 * Binds one image URL per grid cell: convert finds the photo ImageView in the row holder and hands
 * it and the URL to the shared Universal Image Loader instance to load and display.
 */
package com.sun.zhaobingmm.adapter;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;

import java.util.List;

public class ArchivesSharePhotoApdater extends CommonAdapter<String> {
	public ArchivesSharePhotoApdater(BaseActivity activity, List<String> datas, int layoutId) {
		super(activity, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder helper, String url) {
		ImageView imageView = helper.getView(R.id.photo);
		ImageLoader.getInstance().displayImage(url, imageView);
	}
}
