/*
 * Pages a list of wheel pictures for the home fragment, one full-size ImageView per entry, loaded
 * through ImageLoader. Each page gets a click listener that routes by the entry's picture type to
 * an external link, a web view, a job page or a training page, launched through the fragment.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.zhaobingmm.fragment.HomeFragment;
import com.sun.zhaobingmm.model.WheelPicsDTO;

import java.util.List;

public class SingleImageViewPagerAdapter extends PagerAdapter {
    public static final String TAG = "RecommendImagePagerAdapter";
    /**
     * May be null; getCount then reports no pages.
     */
    private List<WheelPicsDTO> imageList;
    private HomeFragment homeFragment;
    public SingleImageViewPagerAdapter(List<WheelPicsDTO> imageList, HomeFragment homeFragment) {
        this.imageList=imageList;
        this.homeFragment=homeFragment;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageList==null?0:imageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built for each page and returned as its own key, so isViewFromObject
        // compares by identity and destroyItem removes that same view.
        ImageView imageView=new ImageView(container.getContext());
        // The grey background shows behind the picture while it loads.
        imageView.setBackgroundColor(Color.parseColor("#b1b1b1"));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener captures the entry itself, not the position, so each page keeps its own
        // target.
        imageView.setOnClickListener(new StartWeb(imageList.get(position)));
        ImageLoader.getInstance().displayImage(imageList.get(position).getImagePath(),imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    /**
     * Dispatches on getWheelPicType: "1" hands the web link to the system VIEW handler, "2" shows
     * the HTML content in WebViewActivity, "3" opens the job page, "4" opens WebViewActivity by id
     * and "5" opens training details. Any other value does nothing.
     */
    class StartWeb implements View.OnClickListener{
        private WheelPicsDTO  wheelPicsDTO;

        public StartWeb(WheelPicsDTO wheelPicsDTO) {
            this.wheelPicsDTO = wheelPicsDTO;
        }

        @Override
        public void onClick(View v) {
            if ("1".equals(wheelPicsDTO.getWheelPicType())){
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(wheelPicsDTO.getWebLink());
                intent.setData(content_url);
                homeFragment.startActivity(intent);
                return;
            }
            if ("2".equals(wheelPicsDTO.getWheelPicType())){
                Intent intent=new Intent(homeFragment.getActivity(),WebViewActivity.class);
                wheelPicsDTO.getHtmlContent();
                intent.putExtra("context",wheelPicsDTO.getHtmlContent());
                // The page gets an empty title, with the entry's HTML as its body.
                intent.putExtra("title","");
                homeFragment.startActivity(intent);
                return;
            }
            if ("3".equals(wheelPicsDTO.getWheelPicType())){

                // Job and training pages require a login; when isLoginAndToLogin returns false,
                // the click stops here.
                if (!LoginActivity.isLoginAndToLogin(homeFragment.getBaseActivity()))
                    return;

                Intent intent=new Intent(homeFragment.getActivity(),JobBaseActivity.class);
                intent.putExtra("recruitment_ID",wheelPicsDTO.getId());
                // The job page gets both the entry id and its recruitment type id.
                intent.putExtra("JobInfo_id",wheelPicsDTO.getRecruitmentTypeId());
                homeFragment.startActivity(intent);
                return;
            }
            if ("4".equals(wheelPicsDTO.getWheelPicType())){
                String id=wheelPicsDTO.getId();
                Intent intent=new Intent(homeFragment.getActivity(),WebViewActivity.class);
                // Only the id is passed here, unlike type "2", which passes the HTML body.
                intent.putExtra("webId",id);
                homeFragment.startActivity(intent);
                return;
            }
            if ("5".equals(wheelPicsDTO.getWheelPicType())){

                // Same login gate as the job page before the training page opens.
                if (!LoginActivity.isLoginAndToLogin(homeFragment.getBaseActivity()))
                    return;

                Intent intent=new Intent(homeFragment.getActivity(),TrainingDetialsActivity.class);
                intent.putExtra("source","skill");
                intent.putExtra("trainId",wheelPicsDTO.getId());
                homeFragment.startActivity(intent);
                return;
            }


        }
    }
}
