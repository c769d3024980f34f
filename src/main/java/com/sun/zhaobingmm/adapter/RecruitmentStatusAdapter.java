/*
 * Binds one recruitment record to a list row: the base CommonAdapter supplies the ViewHolder and
 * calls convert for each row, which fills the text fields and then rebuilds a strip of small
 * colored label views. The pay text depends on a status flag. Rows are reused, so the label strip
 * is cleared and refilled on every bind.
 */
package com.sun.zhaobingmm.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.model.RecruitmentStatus;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;

import java.util.List;

public class RecruitmentStatusAdapter extends CommonAdapter<RecruitmentStatus> {

    public RecruitmentStatusAdapter(BaseActivity context, List<RecruitmentStatus> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecruitmentStatus item) {
        TextView balanceType = holder.getView(R.id.balanceType);

        TextView title = holder.getView(R.id.title);

        TextView tag = holder.getView(R.id.tag);

        TextView during_begin = holder.getView(R.id.during_begin);

        TextView during_end = holder.getView(R.id.during_end);

        TextView area = holder.getView(R.id.area);

        TextView company = holder.getView(R.id.company);

        TextView pay = holder.getView(R.id.pay);

        LinearLayout tags_ll = holder.getView(R.id.tags_ll);

        balanceType.setText(item.getBalanceTypeName());
        // A title that StringUtils.isEmpty rejects is shown as an empty string instead of being
        // passed through.
        title.setText(StringUtils.isEmpty(item.getActivityTitle()) ? "" : item.getActivityTitle());
        tag.setText(item.getRecruitmentSecondTypeName());
        during_begin.setText(item.getWorkStartDate());
        during_end.setText(item.getWorkEndDate());
        area.setText(item.getAreaName());
        company.setText(item.getCompanyName());
        // Pay status "1" shows the negotiable text; any other value, including null, builds a
        // price, e.g. pay 100 and unit 天 give "￥100/天".
        if ("1".equals(item.getWorkPayStatus())) {
            pay.setText("面议");
        } else {
            pay.setText("￥" + item.getWorkPay() + "/" + item.getPayUnit());
        }

        // 标签
        List<String> labelShortNames = item.getLabelShortNames();
        // A recycled row still holds the labels of its previous item, so they must be removed
        // before new ones are added.
        tags_ll.removeAllViews();
        if (labelShortNames!=null&&labelShortNames.size() > 0) {
            // A single square params object, common_margin_big on each side, is shared by every
            // label view added below.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) activity.getResources().getDimension(R.dimen.common_margin_big), (int) activity.getResources().getDimension(R.dimen.common_margin_big));
            layoutParams.leftMargin = (int) activity.getResources().getDimension(R.dimen.recruitment_image_label_margin);
            for (int i = 0, size = labelShortNames.size(); i < size; i++) {
                TextView tView = new TextView(activity.getApplicationContext());
                tView.setGravity(Gravity.CENTER);
                tView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tView.setTextColor(activity.getResources().getColor(R.color.white));
                // Colors are picked by label index, so an item must not have more labels than
                // Utils.backgrouds has entries.
                tView.setBackgroundColor(Utils.backgrouds[i]);
                tView.setText(labelShortNames.get(i));

                tags_ll.addView(tView, layoutParams);

            }

        }
    }

}
