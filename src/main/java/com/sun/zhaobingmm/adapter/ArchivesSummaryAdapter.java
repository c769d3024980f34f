/*
 * Binds one review bean into a row that holds a text view, a photo grid and a time label. The
 * bean's textType string picks what shows: "1" is text only, "2" is only the photo grid, and "3"
 * shows both. Photos are drawn through a new ArchivesSharePhotoApdater over the bean's picture
 * URLs.
 */
package com.sun.zhaobingmm.adapter;

import android.view.View;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.model.ArchivesReviewsBean;
import com.sun.zhaobingmm.view.InGridView;

import java.util.List;

public class ArchivesSummaryAdapter extends CommonAdapter<ArchivesReviewsBean> {
	/**
	 * Holds only the grid adapter from the latest photo bind; each photo row replaces it.
	 */
	private ArchivesSharePhotoApdater sharePhotoApdater;
	public ArchivesSummaryAdapter(BaseActivity activity, List<ArchivesReviewsBean> datas, int layoutId) {
		super(activity, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder helper, ArchivesReviewsBean item) {

		TextView content = helper.getView(R.id.content);
		InGridView photo = helper.getView(R.id.photo);
		TextView time = helper.getView(R.id.time);

		int photoSize = 0;
		if (item != null && item.getSharePics() != null) {
			photoSize = item.getSharePics().size();
		} else {
			// The grid is hidden here; the textType branches below show it again for photo rows.
			photo.setVisibility(View.GONE);
		}

		time.setText(item.getShareTime());
		
		// Compared as strings, so any textType other than "1", "2" or "3" leaves the text, its
		// visibility and the grid adapter as this method left them above.
		if(item.getTextType().equals("1")){
			photo.setVisibility(View.GONE);
			content.setVisibility(View.VISIBLE);
			content.setText(item.getShareContent());
		}else if(item.getTextType().equals("2")){
			photo.setVisibility(View.VISIBLE);
			content.setVisibility(View.GONE);
			sharePhotoApdater = new ArchivesSharePhotoApdater(activity, item.getSharePics(), R.layout.item_share_photo);
			photo.setAdapter(sharePhotoApdater);
		}else if(item.getTextType().equals("3")){
			photo.setVisibility(View.VISIBLE);
			content.setVisibility(View.VISIBLE);
			content.setText(item.getShareContent());
			sharePhotoApdater = new ArchivesSharePhotoApdater(activity, item.getSharePics(), R.layout.item_share_photo);
			photo.setAdapter(sharePhotoApdater);
		}
		
		
	}
}
