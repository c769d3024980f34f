/*
 * Binds a RecruitmentStatus into a CommonAdapter row. The row shows a job's settlement type,
 * title, category tag, work dates, area, company and pay, plus three optional jr name fields, a
 * row of colored label tags and a share button that opens PublishActivity. The optional fields are
 * shown or hidden per item, and the tag row is rebuilt on every bind.
 */
package com.sun.zhaobingmm.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.PublishActivity;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.model.RecruitmentStatus;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;

import java.util.List;

public class MyInvolvedWorkAdapter extends CommonAdapter<RecruitmentStatus> {

    public MyInvolvedWorkAdapter(BaseActivity activity, List<RecruitmentStatus> datas, int layoutId) {
        super(activity, datas, layoutId);

    }

    @Override
    public void convert(ViewHolder holder, final RecruitmentStatus item) {
        TextView balanceType = (TextView) holder.getView(R.id.balanceType);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView tag = (TextView) holder.getView(R.id.tag);
        TextView during_begin = (TextView) holder.getView(R.id.during_begin);
        TextView during_end = (TextView) holder.getView(R.id.during_end);
        TextView area = (TextView) holder.getView(R.id.area);
        TextView company = (TextView) holder.getView(R.id.company);
        TextView pay = (TextView) holder.getView(R.id.pay);
        TextView share = (TextView) holder.getView(R.id.share);
        LinearLayout tags_ll = (LinearLayout) holder.getView(R.id.tags_ll);
        TextView jr_1_name = (TextView) holder.getView(R.id.adapter_recruitment_jr1name);
        TextView jr_2_name = (TextView) holder.getView(R.id.adapter_recruitment_jr2name);
        TextView jr_3_name = (TextView) holder.getView(R.id.adapter_recruitment_jr3name);

        // Each jr name view is made visible with its text when the name is non-empty and set GONE
        // otherwise. Setting both states ensures that views bound before keep no visibility from
        // an earlier item.
        if (!TextUtils.isEmpty(item.getJr1Name())) {
            jr_1_name.setVisibility(View.VISIBLE);
            jr_1_name.setText(item.getJr1Name());
        } else {
            jr_1_name.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getJr2Name())) {
            jr_2_name.setVisibility(View.VISIBLE);
            jr_2_name.setText(item.getJr2Name());
        } else {
            jr_2_name.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getJr3Name())) {
            jr_3_name.setVisibility(View.VISIBLE);
            jr_3_name.setText(item.getJr3Name());
        } else {
            jr_3_name.setVisibility(View.GONE);
        }

        // The click handler captures this item, so tapping share opens PublishActivity with this
        // recruitment's id and shareType 1.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(activity, PublishActivity.class);
                intent.putExtra("recruitmentId", item.getId());
                intent.putExtra("shareType", 1);
                activity.startActivity(intent);
            }
        });

        // An empty or null settlement type name shows 不限 instead.
        balanceType.setText(TextUtils.isEmpty(item.getBalanceTypeName()) ? "不限" : item.getBalanceTypeName());
        title.setText(StringUtils.isEmpty(item.getActivityTitle()) ? "" : item.getActivityTitle());
        tag.setText(item.getRecruitmentSecondTypeName());
        during_begin.setText(item.getWorkStartDate());
        during_end.setText(item.getWorkEndDate());
        area.setText(item.getAreaName());
        company.setText(item.getCompanyName());
        // The constant is the receiver of equals, so a null status falls to the else branch.
        // Status "1" shows 面议; any other status, for example pay 100 with unit 天, shows ￥100/天.
        if("1".equals(item.getWorkPayStatus())){
            pay.setText("面议");
        }else {
            pay.setText("￥" + item.getWorkPay() + "/" + item.getPayUnit());
        }


        List<String> list = item.getLabelShortNames();
        // Removes tags left from a previous bind of these views before this item's tags are added,
        // so tags never pile up.
        tags_ll.removeAllViews();
        if (list != null && list.size() > 0) {
            // 向LinearLayout中添加动态创建的TextView
            LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.common_margin_big), (int) activity.getResources().getDimension(R.dimen.common_margin_big));
            // Every tag is a square of common_margin_big on each side, with
            // recruitment_image_label_margin on its left. The one params object is shared by all
            // tags.
            flp.leftMargin = (int) activity.getResources().getDimension(R.dimen.recruitment_image_label_margin);
            int i = 0, size = list.size();
            for (; i < size; i++) {
                TextView tv = new TextView(activity.getApplicationContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setTextColor(activity.getResources().getColor(R.color.white));
                // Tag i takes color i of Utils.backgrouds, so the tag count must not exceed that
                // array's length or this index throws.
                tv.setBackgroundColor(Utils.backgrouds[i]);
                tv.setText(list.get(i));
                tags_ll.addView(tv, flp);
            }
        }
    }
}
