/*
 * Builds the recruiter's own profile page: company name, VIP star rating, enterprise verification
 * label and avatar come from the application's user info, and a fixed menu list is drawn from two
 * parallel resource arrays. Menu row clicks are dispatched on the title resource at the clicked
 * index. Header buttons and the avatar are routed through this fragment's onClick: they open
 * recruitment management with a type code, start the avatar image pick and upload, or open job
 * screens once the user info check passes. The setup runs only on the first inflation, and
 * onResume refreshes just the company name.
 */
package com.sun.zhaobingmm.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.BuildingActivity;
import com.sun.zhaobingmm.activity.FeedbackListActivity;
import com.sun.zhaobingmm.activity.JobDimensionActivity;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.MoreActivity;
import com.sun.zhaobingmm.activity.MyPromoterActivity;
import com.sun.zhaobingmm.activity.NewCompanyInformationActivity;
import com.sun.zhaobingmm.activity.RecruitmentManageActivity;
import com.sun.zhaobingmm.activity.ReleaseJobListActivity;
import com.sun.zhaobingmm.activity.WaitEvaluationActivity;
import com.sun.zhaobingmm.activity.WebActivity;
import com.sun.zhaobingmm.callback.UploadHeadCallback;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.CustomListView;
import com.sun.zhaobingmm.view.CustomToolBar;

public class HomeMineRecruitmentFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Also handed to UploadHeadCallback on avatar click, so a newly picked picture is shown in
     * this same view.
     */
    private ImageView avatar;
    private CustomListView listView;
    /**
     * Parallel to titles: the icon at index n belongs to the row whose title is titles[n], and
     * this array's length sets the adapter's row count.
     */
    private int[] imgs = new int[]{
            R.drawable.my_wallet,
            R.drawable.my_score,
            R.drawable.to_be_evaluated,
            R.drawable.feedback,
            R.drawable.mine_promotion,
            R.drawable.my_score,
            R.drawable.mine_more_icon

    };
    /**
     * Click handling and row decoration both switch on these resource ids, not on row positions. A
     * reorder only needs both arrays changed together.
     */
    private int[] titles = new int[]{
            R.string.my_wallet,
            R.string.my_score,
            R.string.to_be_evaluated,
            R.string.feedback,
            R.string.mine_promotion,
            R.string.mine_group,
            R.string.more
    };
    private TextView userName;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in the base class field and reused, so all wiring and data
        // binding below happen once per fragment instance. Later calls return the same view
        // unchanged.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_mine_recruitment, container, false);
            toolBar = (CustomToolBar) view.findViewById(R.id.toolbar);
            initToorbar();
            initToolBarClick();
            avatar = (ImageView) view.findViewById(R.id.avatar);
            userName = (TextView) view.findViewById(R.id.user_name);
            TextView authStatusText = (TextView) view.findViewById(R.id.enterprise_authentication);

            listView = (CustomListView) view.findViewById(R.id.listView);
            RatingBar bar = (RatingBar) view.findViewById(R.id.mine_level_label_rating);

            MineAdapter adapter = new MineAdapter();
            listView.setAdapter(adapter);

            initListener();

            userName.setText(getZbmmApplication().getUserInfo().getCompanyName());
            // The VIP level string is parsed as the star count, for example "3" gives 3.0 stars.
            // It must be a numeric string, because Float.parseFloat throws on null or non-numeric
            // text.
            bar.setRating(Float.parseFloat(getZbmmApplication().getUserInfo().getVipLevel()));

            //0：未认证，1：认证中，2：已成功，3：认证失败
            if ("0".equals(getZbmmApplication().getUserInfo().getEnterpriseStatus())) {
                authStatusText.setText("未认证");
            } else if ("1".equals(getZbmmApplication().getUserInfo().getEnterpriseStatus())) {
                authStatusText.setText("认证中");
            } else if ("2".equals(getZbmmApplication().getUserInfo().getEnterpriseStatus())) {
                authStatusText.setText("企业实名");
            } else if ("3".equals(getZbmmApplication().getUserInfo().getEnterpriseStatus())) {
                authStatusText.setText("认证失败");
            } else {
                // Any status outside "0" to "3", null included, shows the same label as status
                // "0".
                authStatusText.setText("未认证");
            }

            // RGB_565 stores 2 bytes per pixel instead of 4, which halves avatar memory at the
            // cost of transparency. The default avatar covers the empty, failed and loading cases.
            DisplayImageOptions otherOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageForEmptyUri(getActivity().getResources().getDrawable(R.drawable.default_avatar)) // 设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(getActivity().getResources().getDrawable(R.drawable.default_avatar)) // 设置图片加载/解码过程中错误时候显示的图片
                    .showImageOnLoading(getActivity().getResources().getDrawable(R.drawable.default_avatar)) // 设置图片加载过程中显示的图片
                    .displayer(new RoundedBitmapDisplayer(10)) // 设置成圆角图片
                    .build();

            // Loads asynchronously into the avatar view, using the memory and disk caches set
            // above.
            ImageLoader.getInstance().displayImage(getZbmmApplication().getUserInfo().getHeadPic(),
                    avatar, otherOptions);


            // Each of these views routes to onClick below, which tells them apart by view id.
            view.findViewById(R.id.main_info).setOnClickListener(this);
            view.findViewById(R.id.avatar).setOnClickListener(this);
            view.findViewById(R.id.to_be_confirmed).setOnClickListener(this);//待确认
            view.findViewById(R.id.carried_out).setOnClickListener(this);//进行中
            view.findViewById(R.id.completed).setOnClickListener(this);//已完成
            view.findViewById(R.id.custom_made_job).setOnClickListener(this);
            view.findViewById(R.id.release_job).setOnClickListener(this);

        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the name is refreshed here. Rating, verification label and avatar keep the values
        // bound at first inflation.
        userName.setText(getZbmmApplication().getUserInfo().getCompanyName());
    }


    /**
     * Matching on titles[position] ties each action to its title. For example, position 3 gives
     * titles[3] == feedback, which opens FeedbackListActivity. Titles with no matching branch do
     * nothing on click.
     */
    private void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (R.string.my_share == titles[position] || R.string.my_score == titles[position]) {
                    // 这些条目没有点击动作
                } else if (R.string.to_be_evaluated == titles[position]) {
                    Utils.moveTo(getActivity(), WaitEvaluationActivity.class);
                } else if (R.string.feedback == titles[position]) {
                    Utils.moveTo(getActivity(), FeedbackListActivity.class);
                } else if (R.string.mine_extension == titles[position]) {
                    Utils.moveTo(getActivity(), MyPromoterActivity.class);
                } else if (R.string.my_wallet == titles[position]) {
                    Utils.moveTo(getActivity(), BuildingActivity.class);
                } else if (R.string.mine_group == titles[position]) {
                    Intent intent = new Intent();
                    // The current user's id is appended as the query value, so the web page is
                    // tied to this account. The title extra reuses the menu label.
                    intent.putExtra("url", "http://portal.example:81/mygroup?id=" + getZbmmApplication().getUserInfo().getUserId());
                    intent.putExtra("title", getString(R.string.mine_group));
                    intent.setClass(getActivity(), WebActivity.class);
                    startActivity(intent);
                } else if (R.string.more == titles[position]) {
                    startActivity(new Intent(getActivity(), MoreActivity.class));
                } else if (R.string.mine_promotion == titles[position]) {
                    startActivity(new Intent(getActivity(), MyPromoterActivity.class));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The three order tabs open the same management screen and differ only by the "type"
        // extra: "1", "2" or "3".
        if (view.getId() == R.id.main_info) {//公司简介
            startActivity(new Intent(getActivity(), NewCompanyInformationActivity.class));
        } else if (view.getId() == R.id.to_be_confirmed) {//待确认
            Intent intent = new Intent();
            intent.setClass(getActivity(), RecruitmentManageActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        } else if (view.getId() == R.id.carried_out) {//进行中
            Intent intent = new Intent();
            intent.setClass(getActivity(), RecruitmentManageActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
        } else if (view.getId() == R.id.completed) {//已完成
            Intent intent = new Intent();
            intent.setClass(getActivity(), RecruitmentManageActivity.class);
            intent.putExtra("type", "3");
            startActivity(intent);
        } else if (view.getId() == R.id.avatar) {
            // The image request goes through the hosting base activity's image getter. The
            // callback receives the avatar view so the result can be shown there.
            getBaseActivity().getImageGet().getImageForSystem(280, 280, 1, 1,
                    new UploadHeadCallback(avatar, getBaseActivity()));
        } else if (view.getId() == R.id.custom_made_job) {//定制职位
            // When the user info check returns false, nothing is opened here.
            if (LoginActivity.isUserInfoComplete(getBaseActivity())) {
                Utils.moveTo(getActivity(), JobDimensionActivity.class);
            }

        } else if (view.getId() == R.id.release_job) {//发布职位
            // Same guard as for custom jobs: the release job list opens only when the check
            // passes.
            if (LoginActivity.isUserInfoComplete(getBaseActivity())) {
                Utils.moveTo(getActivity(), ReleaseJobListActivity.class);
            }

        }
    }

    @Override
    public void rightTextClick() {
        // The toolbar's right text acts as logout for the hosting base activity.
        LoginActivity.doLogout(getBaseActivity(), true);
    }

    /**
     * Each call to getView inflates a new row, and convertView is not reused. getItem and
     * getItemId return placeholders, because the click handler works from the position alone.
     */
    class MineAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_mine, parent, false);
            ImageView label = (ImageView) view.findViewById(R.id.label);
            TextView title = (TextView) view.findViewById(R.id.title);
            ImageView arrow = (ImageView) view.findViewById(R.id.arrow);
            TextView desc = (TextView) view.findViewById(R.id.desc);
            // Only score-type rows show the description text. When no user is logged in, an empty
            // string is shown instead of the value.
            if (R.string.composite_score == titles[position]) {
                desc.setVisibility(View.VISIBLE);
                desc.setText(getZbmmApplication().isLogin() ? getZbmmApplication().getUserInfo().getGeneralGrade() : "");
                arrow.setVisibility(View.VISIBLE);
            } else if (R.string.my_score == titles[position]) {
                desc.setVisibility(View.VISIBLE);
                desc.setText(getZbmmApplication().isLogin() ? getZbmmApplication().getUserInfo().getCustomerIntegral() : "");
                arrow.setVisibility(View.GONE);
            } else {
                desc.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);
            }
            // The icon is set as the background, so it stretches to the label view's size.
            label.setBackgroundResource(imgs[position]);
            title.setText(titles[position]);
            return view;
        }
    }
}
