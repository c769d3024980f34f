/*
 * Binds one row of the user's job applications: title, category tag, work dates, area, company, a
 * status badge, pay, a strip of generated label chips and up to three optional text labels. The
 * constructor looks up the views once. setRecruitmentStatus refills all of them from a
 * RecruitmentStatus on each bind. It also clears and rebuilds the chip strip, so a recycled row
 * keeps no chips from the item it showed before.
 */
package com.sun.zhaobingmm.holder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.network.model.RecruitmentStatus;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;

import java.util.List;

public class MessageWorkJobHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "MessageWorkJobHolder";

    private TextView balanceType;
    private TextView title;
    private TextView tag;
    private TextView duringBegin;
    private TextView duringEnd;
    private TextView area;
    private TextView company;
    private TextView pay;
    private LinearLayout tagsLl;
    private TextView label1;
    private TextView label2;
    private TextView label3;

    public MessageWorkJobHolder(View itemView) {
        super(itemView);
        balanceType = (TextView) itemView.findViewById(R.id.balanceType);
        title = (TextView) itemView.findViewById(R.id.title);
        tag = (TextView) itemView.findViewById(R.id.tag);
        duringBegin = (TextView) itemView.findViewById(R.id.during_begin);
        duringEnd = (TextView) itemView.findViewById(R.id.during_end);
        area = (TextView) itemView.findViewById(R.id.area);
        company = (TextView) itemView.findViewById(R.id.company);
        pay = (TextView) itemView.findViewById(R.id.pay);
        tagsLl = (LinearLayout) itemView.findViewById(R.id.tags_ll);
        label1 = (TextView) itemView.findViewById(R.id.adapter_recruitment_jr1name);
        label2 = (TextView) itemView.findViewById(R.id.adapter_recruitment_jr2name);
        label3 = (TextView) itemView.findViewById(R.id.adapter_recruitment_jr3name);
    }

    public void setRecruitmentStatus(RecruitmentStatus recruitmentStatus) {
        // Titles that StringUtils.isEmpty reports as empty are shown as an empty string instead of
        // the raw value.
        title.setText(StringUtils.isEmpty(recruitmentStatus.getActivityTitle()) ? "" : recruitmentStatus.getActivityTitle());
        tag.setText(recruitmentStatus.getRecruitmentSecondTypeName());
        duringBegin.setText(recruitmentStatus.getWorkStartDate());
        duringEnd.setText(recruitmentStatus.getWorkEndDate());
        area.setText(recruitmentStatus.getAreaName());
        company.setText(recruitmentStatus.getCompanyName());
        // Enroll status 1 shows "processing" and 2 shows "hired" on the employ background; any
        // other value shows "refused". Status 1 and the fallback share the employee_refuse
        // background.
        if (1 == recruitmentStatus.getEnrollStatus()) {
            balanceType.setBackgroundResource(R.drawable.employee_refuse);
            balanceType.setText("处理中");
        } else if (2 == recruitmentStatus.getEnrollStatus()) {
            balanceType.setBackgroundResource(R.drawable.employee_employ);
            balanceType.setText("录用");
        } else {
            balanceType.setBackgroundResource(R.drawable.employee_refuse);
            balanceType.setText("拒绝");
        }
        // Pay status "1" shows "negotiable". Otherwise the text is built as "￥" + pay + "/" +
        // unit, so pay "150" with unit "day" gives "￥150/day".
        if ("1".equals(recruitmentStatus.getWorkPayStatus())) {
            pay.setText("面议");
        } else {
            pay.setText("￥" + recruitmentStatus.getWorkPay() + "/" + recruitmentStatus.getPayUnit());
        }
        List<String> labelShortNames = recruitmentStatus.getLabelShortNames();
        // The chips are cleared before the size check, so a null or empty label list leaves the
        // strip with no chips.
        tagsLl.removeAllViews();
        if (labelShortNames != null && labelShortNames.size() > 0) {
            int width = (int) tagsLl.getResources().getDimension(R.dimen.common_margin_big);
            int height = (int) tagsLl.getResources().getDimension(R.dimen.common_margin_big);
            // A single LayoutParams object serves every chip. Each chip is a square of
            // common_margin_big on both sides, with recruitment_image_label_margin on its left.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.leftMargin = (int) tagsLl.getResources().getDimension(R.dimen.recruitment_image_label_margin);
            for (int i = 0, j = labelShortNames.size(); i < j; i++) {
                TextView textView = new TextView(tagsLl.getContext());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setTextColor(Color.WHITE);
                // The chip at index i takes colour i from Utils.backgrouds, so colours follow the
                // order of the list, not the label text.
                textView.setBackgroundColor(Utils.backgrouds[i]);
                textView.setText(labelShortNames.get(i));
                tagsLl.addView(textView, params);
            }
        }
        // Each of the three fixed labels is made VISIBLE explicitly when its name is non-empty,
        // because a recycled row may have hidden it. An empty name sets it to GONE so it takes no
        // space.
        if (!TextUtils.isEmpty(recruitmentStatus.getJr1Name())) {
            label1.setVisibility(View.VISIBLE);
            label1.setText(recruitmentStatus.getJr1Name());
        } else {
            label1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(recruitmentStatus.getJr2Name())) {
            label2.setVisibility(View.VISIBLE);
            label2.setText(recruitmentStatus.getJr2Name());
        } else {
            label2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(recruitmentStatus.getJr3Name())) {
            label3.setVisibility(View.VISIBLE);
            label3.setText(recruitmentStatus.getJr3Name());
        } else {
            label3.setVisibility(View.GONE);
        }
    }
}
