/*
 * Renders a list of replies: each row shows the replier's avatar, name, time and content. A reply
 * aimed at a named user gets a "回复name:" prefix with the name colored. Child views are found once
 * when a row is inflated and stored as tags on the row, keyed by their own ids, so a recycled row
 * skips the lookups. getView itself has no null check and relies on getCount returning zero for a
 * null list, so no rows are requested.
 */
package com.sun.zhaobingmm.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.network.model.CustomerReplyDTO;
import com.sun.zhaobingmm.util.Key;

import java.util.List;

public class ShareDetailsAdapter extends BaseAdapter {

    public final static String TAG = "ShareDetailsAdapter";

    private List<CustomerReplyDTO> customerReplyBeanList;

    /**
     * Keeps the given list reference, so later changes to that list appear after
     * notifyDataSetChanged.
     */
    public ShareDetailsAdapter(List<CustomerReplyDTO> replies) {
        customerReplyBeanList = replies;
    }

    @Override
    public int getCount() {
        return customerReplyBeanList == null ? 0 : customerReplyBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list; otherwise the position must be in range.
        return customerReplyBeanList == null ? null : customerReplyBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomerReplyDTO entity = customerReplyBeanList.get(position);
        // Only a newly inflated row does the findViewById calls. Each tag key must match the id it
        // stores, because the casts below read them back by those keys.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_details, parent, false);
            convertView.setTag(R.id.item_share_details_imageView_head, convertView.findViewById(R.id.item_share_details_imageView_head));
            convertView.setTag(R.id.item_share_details_textView_name, convertView.findViewById(R.id.item_share_details_textView_name));
            convertView.setTag(R.id.item_share_details_textView_time, convertView.findViewById(R.id.item_share_details_textView_time));
            convertView.setTag(R.id.item_share_details_textView_context, convertView.findViewById(R.id.item_share_details_textView_context));
        }


        //处理评论人的头像
        ImageView head = (ImageView) convertView.getTag(R.id.item_share_details_imageView_head);
        Key.loadImage(entity.getHeadPic(), head, R.drawable.default_avatar);


        //处理评论人的名字
        TextView name = (TextView) convertView.getTag(R.id.item_share_details_textView_name);
        name.setText(entity.getUserName());

        TextView time = (TextView) convertView.getTag(R.id.item_share_details_textView_time);
        time.setText(entity.getReplyTime());


        TextView textView = (TextView) convertView.getTag(R.id.item_share_details_textView_context);
        // A null target name shows the raw content; otherwise the colored reply prefix is built.
        textView.setText(entity.getReplyUserInShareUserName() == null ? entity.getReplyContent() : getReply(entity.getReplyUserInShareUserName(), entity.getReplyContent()));
        return convertView;
    }

    /*
    * 处理回复的方法
    * */
    private SpannableStringBuilder getReply(String name, String context) {
        // The span starts at 2, the length of the two-character "回复" prefix, and ends after the
        // name. For name "Li" and content "ok", the text is "回复Li:ok" and indices 2 to 4 are
        // colored. SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the color.
        SpannableStringBuilder ssb = new SpannableStringBuilder("回复" + name + ":" + context);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#4a697d")), 2, name.length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }


}
