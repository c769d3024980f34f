/*
 * Shows a list of image URLs as fixed-width grey tiles. Each tile is a bare ImageView created in
 * code, and ImageLoader loads the picture on bind.
 */
package com.sun.zhaobingmm.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {

	public static final String TAG = ImageAdapter.class.getSimpleName();

	private List<String> imageList;
	private Activity activity;

	public ImageAdapter(List<String> imageList, Activity activity) {
		this.imageList = imageList;
		this.activity = activity;
	}

	class ImageHolder extends RecyclerView.ViewHolder {

		private ImageView imageView;

		public ImageHolder(View itemView) {
			super(itemView);
			imageView = (ImageView) itemView;
		}

		public ImageView getImageView() {
			return imageView;
		}
	}

	@Override
	public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView iv = new ImageView(activity.getApplicationContext());
		// The width is 58dp converted to pixels; at density 2.0, for example, it is
		// Math.round(116.0) = 116 px. The height fills the parent.
		iv.setLayoutParams(new RecyclerView.LayoutParams(Math.round(58 * activity.getResources().getDisplayMetrics().density), RecyclerView.LayoutParams.MATCH_PARENT));
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setBackgroundColor(Color.parseColor("#adadad"));
		ImageHolder holder = new ImageHolder(iv);
		return holder;
	}

	@Override
	public void onBindViewHolder(ImageHolder holder, int position) {
		// Clearing the drawable first stops a recycled tile from showing its previous image while
		// the new one loads.
		holder.getImageView().setImageDrawable(null);
		ImageLoader.getInstance().displayImage(imageList.get(position), holder.getImageView());
	}


	@Override
	public int getItemCount() {
		// A null list shows no tiles.
		return imageList == null ? 0 : imageList.size();
	}
}
