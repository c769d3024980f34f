/*
 * Binds one Recruitment record per row through CommonAdapter's convert. The record's first-type id
 * decides which of the date, pay and during views show and how empty dates read. Then title, tag,
 * area, company, short-label squares and up to three jr names are filled. Visibility is set in
 * every case, because reused rows would otherwise keep the previous record's state. Titles are
 * black only when the VIP limit status is "1"; any other value, null included, gives red.
 */
package com.sun.zhaobingmm.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.model.Recruitment;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;

import java.util.List;

public class RecruitmentAdapter extends CommonAdapter<Recruitment> {
    public RecruitmentAdapter(BaseActivity context, List<Recruitment> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, Recruitment recruitment) {
        TextView balanceType = (TextView) holder.getView(R.id.balanceType);//结算方式
        TextView title = (TextView) holder.getView(R.id.title);//标题
        TextView tag = (TextView) holder.getView(R.id.tag);//标签
        TextView beginTime = (TextView) holder.getView(R.id.during_begin);//开始时间
        TextView endTime = (TextView) holder.getView(R.id.during_end);//结束时间
        TextView area = (TextView) holder.getView(R.id.area);//地点
        TextView company = (TextView) holder.getView(R.id.company);//招聘方
        TextView pay = (TextView) holder.getView(R.id.pay);//薪资
        TextView during = (TextView) holder.getView(R.id.during);
        TextView jrName1 = (TextView)holder.getView(R.id.adapter_recruitment_jr1name);
        TextView jrName2 = (TextView)holder.getView(R.id.adapter_recruitment_jr2name);
        TextView jrName3 = (TextView)holder.getView(R.id.adapter_recruitment_jr3name);
        holder.getView(R.id.adapter_recruitment_jr_layout);
        LinearLayout tagLL = (LinearLayout) holder.getView(R.id.tags_ll);
        //为标题设置特殊颜色
        title.setTextColor("1".equals(recruitment.getVipLimitStatus()) ? Color.BLACK : Color.RED);
        // The first-type id is matched by substring, so an id string holding several ids can
        // match. The first matching branch wins. A null id is treated as empty. An id that matches
        // no branch hides the dates and pay.
        String firstTypeId = recruitment.getRecruitmentFirstTypeId() == null ? "" : recruitment.getRecruitmentFirstTypeId();
        // In this branch dates are shown as given, with no placeholder for empty ones, and pay and
        // during are visible.
        if (firstTypeId.contains("402889815253b6d0015253c59ddc0002")
                || firstTypeId.contains("402889815253b6d0015253cb482d0004")) {//临时|长期劳务，活动
            balanceType.setText(TextUtils.isEmpty(recruitment.getBalanceTypeName()) ? "不限" : recruitment.getBalanceTypeName());
            beginTime.setText(recruitment.getWorkStartDate());
            endTime.setText(recruitment.getWorkEndDate());
            pay.setText("1".equals(recruitment.getWorkPayStatus()) ? "面议" : String.format("\uffe5%s/%s", recruitment.getWorkPay(), recruitment.getPayUnit()));
            beginTime.setVisibility(View.VISIBLE);
            endTime.setVisibility(View.VISIBLE);
            pay.setVisibility(View.VISIBLE);
            during.setVisibility(View.VISIBLE);
        }else if (firstTypeId.contains("402889815253b6d0015253e5301d000a")) {//兼职
            balanceType.setText(TextUtils.isEmpty(recruitment.getBalanceTypeName()) ? "不限" : recruitment.getBalanceTypeName());
            pay.setVisibility(View.VISIBLE);
            beginTime.setVisibility(View.VISIBLE);
            endTime.setVisibility(View.VISIBLE);
            during.setVisibility(View.VISIBLE);
            beginTime.setText(TextUtils.isEmpty(recruitment.getWorkStartDate()) ?  "长期" : recruitment.getWorkStartDate());
            endTime.setText(TextUtils.isEmpty(recruitment.getWorkEndDate()) ? "招聘" : recruitment.getWorkEndDate());
            pay.setText("1".equals(recruitment.getWorkPayStatus()) ? "面议" : String.format("\uffe5%s/%s", recruitment.getWorkPay(), recruitment.getPayUnit()));
        }else if(firstTypeId.contains("402889815253b6d0015253e6db91000c")){//专职
            balanceType.setText(TextUtils.isEmpty(recruitment.getBalanceTypeName()) ? "不限" : recruitment.getBalanceTypeName());
            beginTime.setVisibility(View.VISIBLE);
            endTime.setVisibility(View.VISIBLE);
            beginTime.setText(TextUtils.isEmpty(recruitment.getWorkStartDate()) ? "长期" : recruitment.getWorkStartDate());
            endTime.setText(TextUtils.isEmpty(recruitment.getWorkEndDate()) ? "招聘" : recruitment.getWorkEndDate());
            pay.setVisibility(View.INVISIBLE);
            during.setVisibility(View.VISIBLE);
        }else {
            balanceType.setText(TextUtils.isEmpty(recruitment.getBalanceTypeName()) ? "不限" : recruitment.getBalanceTypeName());
            beginTime.setVisibility(View.INVISIBLE);
            endTime.setVisibility(View.INVISIBLE);
            pay.setVisibility(View.INVISIBLE);
            during.setVisibility(View.INVISIBLE);
        }

        // An empty activity title falls back to the recruitment title.
        title.setText(StringUtils.isEmpty(recruitment.getActivityTitle()) ? recruitment.getRecruitmentTitle() : recruitment.getActivityTitle());
        tag.setText(recruitment.getRecruitmentSecondTypeName());

        area.setText(recruitment.getAreaName());
        company.setText(recruitment.getCompanyName());
        List<String> strings = recruitment.getLabelShortNames();
        // Label squares are rebuilt on every bind after the old ones are cleared. All labels share
        // one square size, one left margin and a background taken from Utils.backgrouds by label
        // index.
        tagLL.removeAllViews();
        if (strings != null) {
            if (strings.size() > 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)activity.getResources().getDimension(R.dimen.common_margin_big), (int)activity.getResources().getDimension(R.dimen.common_margin_big));
                params.leftMargin = (int)activity.getResources().getDimension(R.dimen.recruitment_image_label_margin);
                for (int i = 0, len = strings.size(); i < len; i++) {
                    TextView textView = new TextView(activity.getApplicationContext());
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setTextColor(activity.getResources().getColor(R.color.white));
                    textView.setBackgroundColor(Utils.backgrouds[i]);
                    textView.setText(strings.get(i));
                    tagLL.addView(textView, params);
                }
            }
        }
        //精挑兵
        if(recruitment.getJr1Name() != null && !"".equals(recruitment.getJr1Name())) {
            // Each jr name shows only when it is neither null nor empty; otherwise its view goes
            // INVISIBLE and keeps its slot. The three names are checked independently, so a
            // missing second name leaves a gap between the first and third.
            jrName1.setVisibility(View.VISIBLE);
            jrName1.setText(recruitment.getJr1Name());
        }else
            jrName1.setVisibility(View.INVISIBLE);
        if(recruitment.getJr2Name() != null && !"".equals(recruitment.getJr2Name())) {
            jrName2.setVisibility(View.VISIBLE);
            jrName2.setText(recruitment.getJr2Name());
        }else
            jrName2.setVisibility(View.INVISIBLE);
        if(recruitment.getJr3Name() != null && !"".equals(recruitment.getJr3Name())) {
            jrName3.setVisibility(View.VISIBLE);
            jrName3.setText(recruitment.getJr3Name());
        }else
            jrName3.setVisibility(View.INVISIBLE);
    }


}
