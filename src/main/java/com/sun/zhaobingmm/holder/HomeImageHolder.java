/*
 * Shows one row of up to three thumbnails in the home list and opens a full photo list when one is
 * tapped. The row height is set once in the constructor from the screen width. setData loads the
 * three slots of ImageInfoBean.images with Universal Image Loader and tags each view with its URL.
 * onClick looks that URL up in the bean's urls list to find the starting position, which is passed
 * to PhotoListActivity together with the whole list.
 */
package com.sun.zhaobingmm.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.PhotoListActivity;
import com.sun.zhaobingmm.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeImageHolder extends BaseHomeHolder<HomeImageHolder.ImageInfoBean> implements View.OnClickListener {
    public static final String TAG = "HomeImageHolder";

    private ImageInfoBean imageInfoBean;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;

    public HomeImageHolder(HomeFragment homeFragment) {
        super(homeFragment.inflateView(R.layout.item_home_image), homeFragment);

        WindowManager wm = (WindowManager) homeFragment.getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The height is a third of the screen width after taking away 30 dp and 55 dp. On a screen
        // 1080 px wide at density 3, that is (1080 − 90 − 165) / 3 = 275 px.
        int height = Math.round((wm.getDefaultDisplay().getWidth() - homeFragment.getResources().getDisplayMetrics().density * 30 - homeFragment.getResources().getDisplayMetrics().density * 55) / 3);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height);
        itemView.setLayoutParams(params);

        imageView1 = (ImageView) itemView.findViewById(R.id.item_home_image_imageView1);
        imageView2 = (ImageView) itemView.findViewById(R.id.item_home_image_imageView2);
        imageView3 = (ImageView) itemView.findViewById(R.id.item_home_image_imageView3);
    }

    @Override
    public void setData(ImageInfoBean imageInfoBean) {
        this.imageInfoBean = imageInfoBean;
        // The drawables are cleared first, so a recycled row does not show its previous images
        // while the new ones load.
        imageView1.setImageDrawable(null);
        imageView2.setImageDrawable(null);
        imageView3.setImageDrawable(null);
        // images needs at least three entries. A null slot is hidden but, being INVISIBLE rather
        // than GONE, keeps its space in the row.
        imageView1.setVisibility(imageInfoBean.getImages()[0] == null ? View.INVISIBLE : View.VISIBLE);
        imageView2.setVisibility(imageInfoBean.getImages()[1] == null ? View.INVISIBLE : View.VISIBLE);
        imageView3.setVisibility(imageInfoBean.getImages()[2] == null ? View.INVISIBLE : View.VISIBLE);
        ImageLoader.getInstance().displayImage(imageInfoBean.getImages()[0], imageView1);
        ImageLoader.getInstance().displayImage(imageInfoBean.getImages()[1], imageView2);
        ImageLoader.getInstance().displayImage(imageInfoBean.getImages()[2], imageView3);
        // The URL tag is what onClick looks up to find the starting position.
        imageView1.setTag(imageInfoBean.getImages()[0]);
        imageView2.setTag(imageInfoBean.getImages()[1]);
        imageView3.setTag(imageInfoBean.getImages()[2]);
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        imageView3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(homeFragment.getActivity(), PhotoListActivity.class);
        // indexOf compares with equals, so a tag missing from urls, a null slot included, gives
        // -1.
        intent.putExtra("position", imageInfoBean.getUrls().indexOf(v.getTag()));
        // The cast requires urls to be an ArrayList; any other List type throws ClassCastException
        // here.
        intent.putStringArrayListExtra("urls", (ArrayList<String>) imageInfoBean.getUrls());
        homeFragment.startActivity(intent);
    }

    /**
     * images holds this row's three slots and urls the full list opened on a click, so every shown
     * image URL must also appear in urls for the position lookup to succeed.
     */
    public static class ImageInfoBean {
        private String[] images;
        private List<String> urls;

        public String[] getImages() {
            return images;
        }

        public void setImages(String[] images) {
            this.images = images;
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }
    }
}
