/*
 * Pages through a list of image URLs in a ViewPager, one full-size ImageView per page. Tapping any
 * image opens a photo list screen at the current page. Each position's ImageView is created once
 * and kept in a SparseArray, so destroyItem only detaches it. instantiateItem then reattaches the
 * same view and asks the image loader to show its URL again.
 */
package com.sun.zhaobingmm.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.zhaobingmm.activity.PhotoListActivity;

import java.util.ArrayList;
import java.util.List;

public class SingleImageAdapter extends PagerAdapter implements View.OnClickListener {

    public final static String TAG = "SingleImageAdapter";

    /**
     * Caches page views by position; nothing in this class removes entries, so a view stays in
     * memory after its page scrolls away.
     */
    private SparseArray<ImageView> imageViewSparseArray;

    private List<String> imageList;

    private ViewPager viewPager;

    private Activity activity;

    public SingleImageAdapter(List<String> url, ViewPager viewPager, Activity activity) {
        this.imageViewSparseArray = new SparseArray<>();
        this.imageList = url;
        this.viewPager = viewPager;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks up the view by position rather than using object; both refer to the same cached
        // view, because instantiateItem stores it under that position.
        container.removeView(imageViewSparseArray.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = imageViewSparseArray.get(position);
        if (imageView == null) {
            imageView = new ImageView(container.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // This gray drawable shows until the loader sets the image.
            imageView.setImageDrawable(new ColorDrawable(Color.parseColor("#858585")));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setOnClickListener(this);
            imageViewSparseArray.put(position, imageView);
        }
        // Runs on every instantiation, including when a cached view is reattached.
        ImageLoader.getInstance().displayImage(imageList.get(position), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PhotoListActivity.class);
        intent.putExtra("position", viewPager.getCurrentItem());
        // The cast requires the list given to the constructor to be an ArrayList. The start index
        // comes from the pager's current item, not from the tapped view.
        intent.putStringArrayListExtra("urls", (ArrayList<String>) imageList);
        activity.startActivity(intent);
    }
}
