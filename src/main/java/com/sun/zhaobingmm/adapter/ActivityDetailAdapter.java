/*
 * Lists the comments on an activity, one row per comment with avatar, name, time, gender icon,
 * certification label, VIP level, school, text and a horizontal strip of attached pictures. Rows
 * are recycled through a ViewHolder kept in the view tag, and each bind builds a fresh
 * HorizontalAdapter for that comment's picture list. The certification label is looked up by
 * numeric status in a fixed table filled in the constructor.
 */
package com.sun.zhaobingmm.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.EventDetailsActivity;
import com.sun.zhaobingmm.network.response.FindActivityDetailResponse;
import com.sun.zhaobingmm.util.DensityUtil;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.view.HorizontalListView;

import java.util.List;

public class ActivityDetailAdapter extends BaseAdapter {


    /**
     * Maps certification status codes 0 to 3 to display labels; any other code yields null.
     */
    private SparseArray<String> certificationSa = new SparseArray<>();
    private Context mContext;
    private List<FindActivityDetailResponse.ActivityCommentDTO> customerShareDTOs = null;


    /**
     * The list is held by reference, so changes to it must be followed by notifyDataSetChanged. A
     * null list makes getCount throw, and the EventDetailsActivity argument is not stored.
     */
    public ActivityDetailAdapter(Context context, List<FindActivityDetailResponse.ActivityCommentDTO> customerShareDTOs, EventDetailsActivity eventDetailsActivity) {
        this.customerShareDTOs = customerShareDTOs;
        this.mContext = context;
        certificationSa.put(0, "未认证");
        certificationSa.put(1, "认证中");
        certificationSa.put(2, "实名");
        certificationSa.put(3, "认证失败");
    }

    @Override
    public int getCount() {
        return customerShareDTOs.size();
    }

    @Override
    public Object getItem(int position) {
        return customerShareDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they do not stay with a comment when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.adapter_lv_activity_detail_item, null);
            holder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.iv_male = (ImageView) convertView.findViewById(R.id.iv_male);
            holder.tv_true_name = (TextView) convertView.findViewById(R.id.tv_true_name);
            holder.tv_vip_level = (TextView) convertView.findViewById(R.id.tv_vip_level);
            holder.tv_label = (TextView) convertView.findViewById(R.id.tv_label);
            holder.tv_item_school = (TextView) convertView.findViewById(R.id.tv_item_school);
            holder.tv_item_desp = (TextView) convertView.findViewById(R.id.tv_item_desp);
            holder.horizontalListView = (HorizontalListView) convertView.findViewById(R.id.horizontalListView);
            holder.tv_time_device = (TextView) convertView.findViewById(R.id.tv_time_device);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FindActivityDetailResponse.ActivityCommentDTO activityCommentDTO = customerShareDTOs.get(position);
        ImageLoader.getInstance().displayImage(activityCommentDTO.headPic, holder.iv_photo);
        holder.tv_name.setText(activityCommentDTO.customerName);
        holder.tv_time_device.setText(activityCommentDTO.commentTime);
        String male = activityCommentDTO.customerSex;
        holder.tv_item_desp.setText(activityCommentDTO.commentContent);
        //          1男2女
        holder.iv_male.setVisibility(View.VISIBLE);
        // Visibility is reset to VISIBLE just above because a recycled row may still be GONE from
        // an earlier comment. "1" shows the male icon, "2" the female icon, and anything else,
        // including null, hides it.
        if ("1".equals(male)) {
            holder.iv_male.setImageResource(R.drawable.male);
        } else if ("2".equals(male)) {
            holder.iv_male.setImageResource(R.drawable.female);
        } else {
            holder.iv_male.setVisibility(View.GONE);
        }
        // Status "2", for example, parses to 2 and shows the real-name label. A null or
        // non-numeric status makes Integer.parseInt throw NumberFormatException, and a number
        // outside 0 to 3 leaves the text empty.
        holder.tv_true_name.setText(certificationSa.get(Integer.parseInt(activityCommentDTO.certificationStatus)));
        // vipLevel "3" shows "VipL3"; an empty level is hidden with INVISIBLE so the row keeps its
        // layout space.
        if (StringUtils.isEmpty(activityCommentDTO.vipLevel)) {
            holder.tv_vip_level.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_vip_level.setText("VipL" + activityCommentDTO.vipLevel);
            holder.tv_vip_level.setVisibility(View.VISIBLE);
        }
        // This runs after the level branch and overrides it, so a user without a purchased VIP
        // never shows a level even when vipLevel is filled.
        if ("0".equals(activityCommentDTO.vipStatus)) {//用户vip状态0：未购买
            holder.tv_vip_level.setVisibility(View.INVISIBLE);
        }
        holder.tv_item_school.setText(activityCommentDTO.schoolName);
        List<String> commentPics = activityCommentDTO.commentPics;
        // A new adapter on every bind keeps a recycled row from showing the previous comment's
        // pictures.
        HorizontalAdapter adapter = new HorizontalAdapter(commentPics);
        holder.horizontalListView.setAdapter(adapter);
        return convertView;
    }

    class ViewHolder {
        public ImageView iv_photo;
        public HorizontalListView horizontalListView;
        public TextView tv_name;
        public TextView tv_label;
        public TextView tv_item_school;
        public TextView tv_item_desp;
        public TextView tv_time_device;
        public TextView tv_true_name;
        public TextView tv_vip_level;
        public ImageView iv_male;
    }

    /**
     * Feeds one comment's picture URLs to the horizontal strip, treating a null list as empty; it
     * inflates a new view for every position without reuse.
     */
    class HorizontalAdapter extends BaseAdapter {

        private List<String> mSharePics = null;

        public HorizontalAdapter(List<String> mSharePics) {
            this.mSharePics = mSharePics;
        }

        @Override
        public int getCount() {
            return mSharePics == null ? 0 : mSharePics.size();
        }

        @Override
        public Object getItem(int position) {
            return mSharePics.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.hv_share_item, parent, false);
            ImageView iv_vp_share_pic = (ImageView) inflate.findViewById(R.id.iv_vp_share_pic);
            // A single picture keeps the layout's own width. With two or more, each picture is set
            // to 300dp converted to pixels for the current screen density.
            if (mSharePics != null && mSharePics.size() == 1) {
                // 根据需求没有满足动态的要求
            } else {
                iv_vp_share_pic.getLayoutParams().width = DensityUtil.dip2px(mContext, 300);
            }
            Key.loadImage(mSharePics.get(position), iv_vp_share_pic, R.drawable.baner);
            return inflate;
        }

    }

}
