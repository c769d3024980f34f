/*
 * Lists employer evaluations of an applicant. Each row shows the payment type, a title, the
 * recruitment sub-type, the comment time and text, plus a nested list of read-only star ratings,
 * one per labelled criterion. The outer rows come from CommonAdapter, and the nested list gets a
 * new RatingAdapter on every bind, built from that evaluation's label list.
 */
package com.sun.zhaobingmm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.model.ApplierWordModel;
import com.sun.zhaobingmm.network.model.RatingModel;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.view.CustomListView;

import java.util.List;

/**
 * 应聘者评价适配器
 */
public class ApplierWordAdapter extends CommonAdapter<ApplierWordModel> {

    public ApplierWordAdapter(BaseActivity activity, List<ApplierWordModel> data, int layoutId) {
        super(activity, data, layoutId);
    }

    @Override
    public void convert(com.sun.zhaobingmm.adapter.ViewHolder holder, ApplierWordModel item) {
        TextView balanceType = holder.getView(R.id.balanceType);
        TextView title = holder.getView(R.id.title);
        TextView tag = holder.getView(R.id.tag);
        CustomListView ratingListView = holder.getView(R.id.ratingList);
        TextView content = holder.getView(R.id.evaluation_content);
        TextView time = holder.getView(R.id.evaluation_content_time);

        // A new adapter per bind keeps each row's ratings tied to its own evaluation.
        RatingAdapter ratingAdapter = new RatingAdapter(item.getCommentLabelDTOs());
        ratingListView.setAdapter(ratingAdapter);

        balanceType.setText(item.getBalanceTypeName());
        // The activity title is preferred; when it is empty the recruitment title is shown
        // instead.
        title.setText(StringUtils.isEmpty(item.getActivityTitle()) ? item.
                getRecruitmentTitle() : item.getActivityTitle());
        tag.setText(item.getRecruitmentSecondTypeName());
        time.setText(item.getCommentTime());
        // A missing comment still shows the label prefix, with nothing after it.
        content.setText("商家评价：" + (StringUtils.isEmpty(item.getCommentContent()) ?
                "" : item.getCommentContent()));
    }


    /**
     * Adapts a list of labelled rating values to rows of label plus RatingBar; a null list yields
     * no rows.
     */
    class RatingAdapter extends BaseAdapter {
        private List<RatingModel> ratings;

        public RatingAdapter(List<RatingModel> ratings) {
            this.ratings = ratings;
        }

        @Override
        public int getCount() {
            return ratings == null ? 0 : ratings.size();
        }

        @Override
        public Object getItem(int i) {
            return ratings == null ? null : ratings.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(activity)
                        .inflate(R.layout.adapter_rating, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.rating.setTag(position);

            viewHolder.ratingLabel.setText(ratings.get(position).getLabelName());
            String value = ratings.get(position).getValue();
            // The value string is parsed as a float, so "4" gives a rating of 4.0. An empty or
            // null value becomes 0, while a non-numeric value makes parseFloat throw.
            viewHolder.rating.setRating(Float.parseFloat(StringUtils.isEmpty(value) ? "0" : value));
            // Indicator mode makes the bar display-only, so touching it cannot change the shown
            // rating.
            viewHolder.rating.setIsIndicator(true);
            return convertView;
        }

        /**
         * Caches the label and bar of one rating row; it is stored in the row's tag for reuse.
         */
        class ViewHolder {
            TextView ratingLabel;
            RatingBar rating;

            ViewHolder(View v) {
                ratingLabel = (TextView) v.findViewById(R.id.rating_label);
                rating = (RatingBar) v.findViewById(R.id.rating);
            }
        }

    }
}
