/*
 * Shows the signed-in user's profile page: avatar, name, gender icon, certification label, VIP
 * label and rating, plus a list of feature rows and job-status shortcuts. onCreateView inflates
 * and wires the view only once. onResume refills the profile fields from the application's user
 * info whenever the page comes back, and skips this when nobody is logged in. onActivityResult
 * repeats the VIP-label update for result code 300, the code used when VipBuyActivity is started.
 * Row clicks are sent on by the row's title resource and other clicks by view id; each opens a
 * screen, a web page or a toast, and the toolbar's right text logs out.
 */
package com.sun.zhaobingmm.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.ArchivesActivity;
import com.sun.zhaobingmm.activity.BuildingActivity;
import com.sun.zhaobingmm.activity.CollectedJobActivity;
import com.sun.zhaobingmm.activity.FeedbackListActivity;
import com.sun.zhaobingmm.activity.HelpListActivity;
import com.sun.zhaobingmm.activity.InvitedJobMeetActivity;
import com.sun.zhaobingmm.activity.JobListActivity;
import com.sun.zhaobingmm.activity.LoginActivity;
import com.sun.zhaobingmm.activity.MinePersonalInfoActivity;
import com.sun.zhaobingmm.activity.MoreActivity;
import com.sun.zhaobingmm.activity.MyInvolvedTrainActivity;
import com.sun.zhaobingmm.activity.MyPromoterActivity;
import com.sun.zhaobingmm.activity.PersonalSharingActivity;
import com.sun.zhaobingmm.activity.PhotoListActivity;
import com.sun.zhaobingmm.activity.VipBuyActivity;
import com.sun.zhaobingmm.activity.WaitEvaluationActivity;
import com.sun.zhaobingmm.activity.WebActivity;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.ToastUtil;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.CustomListView;
import com.sun.zhaobingmm.view.CustomToolBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class HomeMineJobFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the feature rows built by MineAdapter; initListener sets what a row click does.
     */
    private CustomListView listView;

    private ImageView avatar;
    private TextView userName;
    private ImageView gender;
    private TextView realAuthentication;
    private TextView tagVIPLevel;
    private TextView tag_VIP_upgarde;
    private RatingBar ratingBar;

    /**
     * Row icons, paired by index with titles. MineAdapter reads both arrays at the same position,
     * so they must keep the same length and order. Positions 7, 8 and 9 share the my_score icon.
     */
    private int[] imgs = new int[]{R.drawable.my_share,
            R.drawable.my_wallet,
            R.drawable.my_archives,
            R.drawable.my_evaluation,
            R.drawable.employment_report,
            R.drawable.to_be_evaluated,
            R.drawable.my_train,
            R.drawable.my_score,
            R.drawable.my_score,
            R.drawable.my_score,
            R.drawable.mine_more_icon
    };

    /**
     * titles[position] sets each row's text and also picks its click action in initListener; the
     * row count is imgs.length, which is 11 here.
     */
    private int[] titles = new int[]{R.string.my_share,
            R.string.my_wallet,
            R.string.my_archives,
            R.string.my_evaluation,
            R.string.employment_report,
            R.string.to_be_evaluated,
            R.string.my_involved_train,
            R.string.mine_group,
            R.string.my_resume,
            R.string.help,
            R.string.more
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once and reused, so the listeners and the adapter are attached only on the first
        // call.
        if (null == view) {
            view = inflater.inflate(R.layout.activity_mine_job, container, false);
            toolBar = (CustomToolBar) view.findViewById(R.id.toolbar);
            initToorbar();
            initToolBarClick();
            listView = (CustomListView) view.findViewById(R.id.listView);
            avatar = (ImageView) view.findViewById(R.id.avatar);
            userName = (TextView) view.findViewById(R.id.user_name);
            gender = (ImageView) view.findViewById(R.id.gender);
            realAuthentication = (TextView) view.findViewById(R.id.real_authentication);
            tagVIPLevel = (TextView) view.findViewById(R.id.tag_VIP_level);
            tag_VIP_upgarde = (TextView) view.findViewById(R.id.tag_VIP_upgarde);
            ratingBar = (RatingBar) view.findViewById(R.id.mine_level_label_rating);

            // Several of these views also have fields above, but all their clicks go to this
            // fragment's onClick, which tells them apart by id.
            view.findViewById(R.id.tag_VIP_upgarde).setOnClickListener(this);
            view.findViewById(R.id.main_info).setOnClickListener(this);
            view.findViewById(R.id.waiting).setOnClickListener(this);
            view.findViewById(R.id.admit).setOnClickListener(this);
            view.findViewById(R.id.completed).setOnClickListener(this);
            view.findViewById(R.id.avatar).setOnClickListener(this);
            view.findViewById(R.id.tag_VIP_level).setOnClickListener(this);
            view.findViewById(R.id.collected_job).setOnClickListener(this);
            view.findViewById(R.id.applied_job).setOnClickListener(this);
            view.findViewById(R.id.invited_job).setOnClickListener(this);

            MineAdapter mineAdapter = new MineAdapter();
            listView.setAdapter(mineAdapter);

            initListener();
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any request that returns 300 updates the label. The
        // branch matches the VIP part of onResume.
        if (resultCode == 300) {
            if (getZbmmApplication().getUserInfo().getVipStatus().equals("0")) {
                tagVIPLevel.setText("加入VIP");
                tag_VIP_upgarde.setVisibility(View.GONE);
                tagVIPLevel.setBackgroundColor(Color.GRAY);
            } else {
                // vipLevel must be a whole-number string, since Integer.parseInt throws
                // NumberFormatException otherwise; "2", for example, is formatted into the
                // tag_VIP_level string as 2. setClickable(false) stops the label from opening
                // VipBuyActivity for a VIP, which leaves tag_VIP_upgarde as the way in.
                tagVIPLevel.setText(String.format(getString(R.string.tag_VIP_level), Integer.parseInt(getZbmmApplication().getUserInfo().getVipLevel())));
                tagVIPLevel.setBackgroundResource(R.drawable.corner_green_light);
                tag_VIP_upgarde.setVisibility(View.VISIBLE);
                tagVIPLevel.setClickable(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With nobody logged in, the profile views keep whatever they last showed.
        if (!getZbmmApplication().isLogin()) {
            return;
        }
        userName.setText(getZbmmApplication().getUserInfo().getCustomerName());
        // Sex "1" and "2" each pick an icon; any other value, including null, leaves the previous
        // background.
        if ("1".equals(getZbmmApplication().getUserInfo().getCustomerSex())) {
            gender.setBackgroundResource(R.drawable.male);
        } else if ("2".equals(getZbmmApplication().getUserInfo().getCustomerSex())) {
            gender.setBackgroundResource(R.drawable.female);
        }
        // Certification status "1", "2" and "3" map to their own labels; any other value,
        // including null, shows the not-certified label.
        realAuthentication.setText("1".equals(getZbmmApplication().getUserInfo().getCertificationStatus()) ? "认证中" : "2".equals(getZbmmApplication().getUserInfo().getCertificationStatus()) ? "实名" : "3".equals(getZbmmApplication().getUserInfo().getCertificationStatus()) ? "认证失败" : "未认证");
        if (getZbmmApplication().getUserInfo().getVipStatus().equals("0")) {
            tagVIPLevel.setText("加入VIP");
            tag_VIP_upgarde.setVisibility(View.GONE);
            tagVIPLevel.setBackgroundColor(Color.GRAY);
        } else {
            tagVIPLevel.setText(String.format(getString(R.string.tag_VIP_level), Integer.parseInt(getZbmmApplication().getUserInfo().getVipLevel())));
            tagVIPLevel.setBackgroundResource(R.drawable.corner_green_light);
            tag_VIP_upgarde.setVisibility(View.VISIBLE);
            tagVIPLevel.setClickable(false);
        }
        // The rating shows the same vipLevel as a float, so "3" gives a rating of 3.0; a
        // non-numeric level throws NumberFormatException here as well.
        ratingBar.setRating(Float.parseFloat(getZbmmApplication().getUserInfo().getVipLevel()));
        Key.loadImage(getZbmmApplication().getUserInfo().getHeadPic(), avatar, R.drawable.default_avatar);
    }


    private void initListener() {
        // Rows are told apart by their title string resource, not by position, so reordering
        // titles and imgs together does not change what each row opens. feedback and mine_extension
        // have branches here but are not in titles, so those branches are never reached.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (R.string.my_share == titles[position]) {
                PersonalSharingActivity.startPersonal(null,"我",getActivity());
            } else if (R.string.my_wallet == titles[position]) {
                Intent intent = new Intent(getActivity(), BuildingActivity.class);
                intent.putExtra("title", "我的钱包");//我的钱包
                startActivity(intent);
            } else if (R.string.my_archives == titles[position]) {
                startActivity(new Intent(getActivity(), ArchivesActivity.class));
            } else if (R.string.to_be_evaluated == titles[position]) {
                Utils.moveTo(getActivity(), WaitEvaluationActivity.class);
            } else if (R.string.feedback == titles[position]) {
                Utils.moveTo(getActivity(), FeedbackListActivity.class);
            } else if (R.string.mine_extension == titles[position]) {
                Utils.moveTo(getActivity(), MyPromoterActivity.class);
            } else if (R.string.my_involved_train == titles[position]) {
                Intent intent = new Intent(getActivity(), MyInvolvedTrainActivity.class);
                intent.putExtra("source_train", false);
                startActivity(intent);
            } else if (R.string.mine_group == titles[position]) {
                Intent intent = new Intent();
                intent.putExtra("url", "http://app.example:81/mygroup?id=" + getZbmmApplication().getUserInfo().getUserId());
                intent.putExtra("title", getString(R.string.mine_group));
                intent.setClass(getActivity(), WebActivity.class);
                startActivity(intent);
            } else if (R.string.my_resume == titles[position]) {
                Intent intent = new Intent();
                intent.putExtra("url", String.format("http://app.example:81/resume?id=%s&self=%s", getZbmmApplication().getUserInfo().getUserId(),"1"));
                intent.putExtra("title", "简历");
                intent.setClass(getActivity(), WebActivity.class);
                startActivity(intent);
            } else if (R.string.help == titles[position]) {
                startActivity(new Intent(getActivity(), HelpListActivity.class));
            } else if (R.string.more == titles[position]) {
                startActivity(new Intent(getActivity(), MoreActivity.class));
            } else if (R.string.my_evaluation == titles[position]) {
                ToastUtil.show(getActivity(), "敬请期待");
            } else if (R.string.employment_report == titles[position]) {
                ToastUtil.show(getActivity(), "敬请期待");
            }
        });
    }

    @Override
    public void rightTextClick() {
        LoginActivity.doLogout(getBaseActivity(),true);
    }

    @Override
    public void onClick(View view) {

        // The first four ids form one if/else chain and the rest are separate ifs. A view has only
        // one id, so at most one branch runs per click.
        if (view.getId() == R.id.tag_VIP_upgarde) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), VipBuyActivity.class);
            intent.putExtra("startSource", "1");
            // Both VIP views start VipBuyActivity from the host activity with request code 300 and
            // startSource "1"; onActivityResult reacts to a result code of 300.
            getActivity().startActivityForResult(intent, 300);
        } else if (view.getId() == R.id.main_info) {
            Utils.moveTo(getActivity(), MinePersonalInfoActivity.class);
        } else if (view.getId() == R.id.waiting) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), JobListActivity.class);
            // JobListActivity gets type "1", "2" or "3" for the waiting, admitted and completed
            // shortcuts.
            intent.putExtra("type", "1");
            startActivity(intent);

        } else if (view.getId() == R.id.admit) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), JobListActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);

        } else if (view.getId() == R.id.completed) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), JobListActivity.class);
            intent.putExtra("type", "3");
            startActivity(intent);
        }

        if (view.getId() == R.id.avatar) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), PhotoListActivity.class);
            List<Object> urlList = new ArrayList<>();
            // One-item lists: the head picture URL sits at index 0, with default_avatar at the
            // same index in the parallel list.
            urlList.add(getZbmmApplication().getUserInfo().getHeadPic());
            List<Object> defaultImageList = new ArrayList<>();
            defaultImageList.add(R.drawable.default_avatar);
            //传递头像的url,进行展示，没有头像的话显示默认头像
            intent.putExtra("urls", (Serializable) urlList);
            intent.putExtra("defaultImage", (Serializable) defaultImageList);
            startActivity(intent);
        }

        if (view.getId() == R.id.tag_VIP_level) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), VipBuyActivity.class);
            intent.putExtra("startSource", "1");
            getActivity().startActivityForResult(intent, 300);
        }

        if (view.getId() == R.id.collected_job) {
            // Collected and applied jobs share CollectedJobActivity; the "type" extra chooses
            // which list it shows.
            Intent intent = new Intent(getActivity(), CollectedJobActivity.class);
            intent.putExtra("type", "collected_job");
            startActivity(intent);
        }
        if (view.getId() == R.id.applied_job) {
            Intent intent = new Intent(getActivity(), CollectedJobActivity.class);
            intent.putExtra("type", "applied_job");
            startActivity(intent);
        }
        if (view.getId() == R.id.invited_job) {
            Utils.moveTo(getActivity(), InvitedJobMeetActivity.class);
        }
    }

    /**
     * List adapter over the imgs and titles arrays. getItem returns null and getItemId returns 0,
     * so rows are identified only by position.
     */
    class MineAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view passed in is ignored, so
            // no state carries over between positions.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_mine, viewGroup, false);
            ImageView label = (ImageView) view.findViewById(R.id.label);
            TextView title = (TextView) view.findViewById(R.id.title);
            TextView desc = (TextView) view.findViewById(R.id.desc);
            ImageView arrow = (ImageView) view.findViewById(R.id.arrow);
            desc.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
            // Position i shows imgs[i] with titles[i]; for example, position 7 shows the my_score
            // icon with the mine_group title.
            label.setBackgroundResource(imgs[i]);
            title.setText((titles[i]));
            return view;
        }
    }

}
