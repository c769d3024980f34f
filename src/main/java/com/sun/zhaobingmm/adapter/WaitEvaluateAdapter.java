/*
 * Binds one pending-evaluation job into a row: settlement type, title, category, work dates, area,
 * company, pay and coloured label chips. Its evaluate button opens a rating screen chosen by the
 * logged-in customer type. Both branches start that screen for a result with request code 10004,
 * so the outcome returns to the hosting activity.
 */
package com.sun.zhaobingmm.adapter;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.CommentApplierListActivity;
import com.sun.zhaobingmm.activity.EvaluationToBusinessActivity;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.model.WaitEvaluateModel;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;

import java.util.List;

public class WaitEvaluateAdapter extends CommonAdapter<WaitEvaluateModel> {

    private BaseActivity activity;

    public WaitEvaluateAdapter(BaseActivity activity, List<WaitEvaluateModel> data, int layoutId) {
        super(activity, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, final WaitEvaluateModel model) {

        TextView balanceType = (TextView) holder.getView(R.id.balanceType);//结算方式
        TextView title = (TextView) holder.getView(R.id.title);//兼职标题
        TextView tag = (TextView) holder.getView(R.id.tag);//兼职标签
        TextView duringBegin = (TextView) holder.getView(R.id.during_begin);//兼职时间开始
        TextView duringEnd = (TextView) holder.getView(R.id.during_end);//兼职时间结束
        TextView area = (TextView) holder.getView(R.id.area);//工作地点
        TextView company = (TextView) holder.getView(R.id.company);//企业
        TextView pay = (TextView) holder.getView(R.id.pay);//金额
        LinearLayout tagll = (LinearLayout) holder.getView(R.id.tags_ll);
        TextView evaluation = (TextView) holder.getView(R.id.evaluation);
        // A new listener replaces the old one on every bind, and it captures this row's model, so
        // a recycled view always opens the item it currently shows.
        evaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Customer type "1" opens EvaluationToBusinessActivity with evaluateId, companyId
                // and beUserId. Any other type opens CommentApplierListActivity, passing the same
                // model id under "recruitment_ID".
                if (activity.getZbmmApplication().getCustomerType().equals("1")) {//学生  进入评价企业
                    Intent remainToBusinessIntent = new Intent();
                    remainToBusinessIntent.setClass(activity, EvaluationToBusinessActivity.class);
                    remainToBusinessIntent.putExtra("evaluateId", model.getId());
                    remainToBusinessIntent.putExtra("companyId", model.getCompanyId());
                    remainToBusinessIntent.putExtra("beUserId", model.getCompanyUserId());
                    activity.startActivityForResult(remainToBusinessIntent, 10004);
                } else {//企业  进入评价学生
                    Intent remainStudentApply = new Intent();
                    remainStudentApply.setClass(activity, CommentApplierListActivity.class);
                    remainStudentApply.putExtra("recruitment_ID", model.getId());
                    remainStudentApply.putExtra("companyId",
                            model.getCompanyId());
                    activity.startActivityForResult(remainStudentApply, 10004);
                }

            }
        });
        balanceType.setText(model.getBalanceTypeName());

        if (StringUtils.isEmpty(model.getActivityTitle())) {//兼职标题为空
            title.setText("");
        } else {
            title.setText(model.getActivityTitle());
        }
        tag.setText(model.getRecruitmentSecondTypeName());

        duringBegin.setText(model.getWorkStartDate());
        duringEnd.setText(model.getWorkEndDate());
        area.setText(model.getAreaName());

        company.setText(model.getCompanyName());

        // Status "1" shows "面议" in place of a price. Otherwise the text is "￥", the pay, "/" and
        // the pay unit, e.g. 100 and an hourly unit give ￥100/ followed by that unit.
        if ("1".equals(model.getWorkPayStatus())) {
            pay.setText("面议");
        } else {
            pay.setText("￥" + model.getWorkPay() + "/" + model.getPayUnit());
        }
        List<String> labels = model.getLabelShortNames();
        // Recycled rows still hold the previous item's chips, so they are cleared before adding
        // new ones.
        tagll.removeAllViews();
        if (labels != null && labels.size() > 0) {
            // Each chip is a square sized by common_margin_big, with a left margin from
            // recruitment_image_label_margin between chips.
            LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(
                    (int) activity.getResources().getDimension(
                            R.dimen.common_margin_big), (int) activity.getResources()
                    .getDimension(R.dimen.common_margin_big));
            textViewLayoutParams.leftMargin = (int) activity.getResources().getDimension(
                    R.dimen.recruitment_image_label_margin);
            int length = labels.size();
            for (int i = 0; i < length; i++) {
                TextView tv = new TextView(activity.getApplicationContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setTextColor(activity.getResources().getColor(R.color.white));
                // Chip i takes colour i from Utils.backgrouds, so an item cannot carry more labels
                // than that array has entries.
                tv.setBackgroundColor(Utils.backgrouds[i]);
                tv.setText(labels.get(i));
                tagll.addView(tv, textViewLayoutParams);
            }
        }
    }
}
