/*
 * Full-screen, black-backed pager of zoomable photos. onCreate reads the "urls" list, an optional
 * "defaultImage" list of placeholder resource ids and a start "position" from the intent, passes
 * the lists to PhotoAdapter and jumps to the start page without animation. PhotoAdapter builds one
 * PhotoView per page the first time that page is needed, starts its load through ImageLoader with
 * that page's placeholder, and keeps the view by position for reuse. PhotoViewPager is a ViewPager
 * whose touch handling can be switched off with a lock flag.
 */
package com.sun.zhaobingmm.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片列表浏览
 */
public class PhotoListActivity extends Activity {

    public static final String TAG = "PhotoListActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager viewPager = new PhotoViewPager(getApplicationContext());
        viewPager.setBackgroundColor(0xff000000);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(layoutParams);
        viewPager.setAdapter(new PhotoAdapter(getIntent().getStringArrayListExtra("urls"),getIntent().getIntegerArrayListExtra("defaultImage")));
        // A missing "position" extra opens page 0; false skips the smooth scroll so the pager
        // simply starts on that page.
        viewPager.setCurrentItem(this.getIntent().getIntExtra("position",0),false);

        this.setContentView(viewPager);

    }


     public static class PhotoAdapter extends PagerAdapter {

         private List<String> urls ;
         private List<Integer> defaultImage ;
         /**
          * One builder shared by every adapter; instantiateItem replaces it before each new page,
          * so one page's placeholders never carry over to the next.
          */
         private static DisplayImageOptions.Builder options;
         /**
          * Page views keyed by position; they stay here after destroyItem, so a page scrolled back
          * into view reuses its view and already loaded image. Only setUrls empties it.
          */
         private SparseArray<View> sparseArray = new SparseArray<>() ;
         private ImageLoader imageLoader = ImageLoader.getInstance();

         public PhotoAdapter(List<String> urls) {
             this.urls = urls;
         }

         public PhotoAdapter(List<String> urls, List<Integer> defaultImage) {
             this.urls = urls;
             this.defaultImage = defaultImage;
         }

         @Override
         public int getCount() {
             // A null url list means no pages rather than an exception.
             return urls == null ? 0 : urls.size();
         }

         public void setUrls(List<String> urls) {
             // Cleared first so views made for the old list are not shown for new urls at the same
             // positions.
             sparseArray.clear() ;
             this.urls = urls;
             notifyDataSetChanged();
         }

         @Override
         public boolean isViewFromObject(View view, Object object) {
             // Each page's key object is its view, as instantiateItem returns the view itself.
             return view == object;
         }

         @Override
         public Object instantiateItem(ViewGroup container, int position) {
             PhotoView itemView = (PhotoView) sparseArray.get(position);

             if (itemView == null) {
                 options = new DisplayImageOptions.Builder()
                         .cacheInMemory(true)
                         .cacheOnDisc(true)
                         .considerExifParams(true) ;

                 // A placeholder is set only when the list has a non-null entry for this page;
                 // with two entries, the third page (index 2) gets none. The same resource is used
                 // for an empty uri, a failure and while loading.
                 if (defaultImage != null && defaultImage.size() > position && defaultImage.get(position) != null){
                     options
                             .showImageForEmptyUri(defaultImage.get(position))
                             .showImageOnFail(defaultImage.get(position))
                             .showImageOnLoading(defaultImage.get(position));
                 }

                 itemView = new PhotoView(container.getContext());
                 itemView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                 imageLoader.displayImage(urls.get(position),itemView,options.build(), null);

                  ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                          ViewGroup.LayoutParams.MATCH_PARENT,
                           ViewGroup.LayoutParams.MATCH_PARENT);

                  itemView.setLayoutParams(layoutParams);
                  sparseArray.put(position,itemView);
              }

              // The view is added on every call, cached or new; destroyItem removed it earlier, so
              // a reused view has no parent when added again.
              container.addView(itemView);

              return itemView;
         }

         @Override
         public void destroyItem(ViewGroup container, int position, Object object) {

             // The view is found by position, not by the object argument; nothing happens when no
             // view was cached there.
             View view = sparseArray.get(position);
             if (view == null) {
                 return;
             }
             container.removeView(view);
         }
     }


    class PhotoViewPager extends ViewPager{

        private boolean isLocked = false;


        public PhotoViewPager(Context context) {
            super(context);
        }

        public PhotoViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // While locked it never intercepts, leaving all touches to the child photo view. An
            // IllegalArgumentException from the normal handling is printed and treated as no
            // interception.
            if (!isLocked) {
                try {
                    return super.onInterceptTouchEvent(ev);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // While locked, touches are reported as not consumed and the pager does not scroll.
            return !isLocked && super.onTouchEvent(ev);
        }

        public void toggleLock() {
            isLocked = !isLocked;
        }

        public void setLocked(boolean isLocked) {
            this.isLocked = isLocked;
        }

        public boolean isLocked() {
            return isLocked;
        }
    }
}
