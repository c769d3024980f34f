/*
 * Fills the rows that list people who applied to a recruitment: name, enrolment time, activity
 * title, VIP level, certification tag and gender icon. Each row can also open the evaluation
 * screen. The recruitment id and company id live on the adapter rather than on each Applier, so
 * the owner sets them through setRecruitment and setCompanyId. Both are read when a row is
 * clicked, not when it is bound.
 */
package com.sun.zhaobingmm.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.EvaluationToParticipantsActivity;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.model.Applier;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.StringUtils;

import java.util.List;

/**
 * 点评申请人Adapter
 */
public class CommentApplierListAdapter extends CommonAdapter<Applier> {
    /**
     * Sent as the recruitId extra, and null until setRecruitment is called.
     */
    private String recruitment_id;
    private String companyId;

    public CommentApplierListAdapter(BaseActivity context, List<Applier> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final Applier item) {
        TextView name = (TextView) holder.getView(R.id.name);
        ImageView gender = (ImageView) holder.getView(R.id.gender);
        ImageView avatar = (ImageView) holder.getView(R.id.avatar);
        TextView tagRealName = (TextView) holder.getView(R.id.tag_real_name);
        TextView tagVIPLevel = (TextView) holder.getView(R.id.tag_VIP_level);
        TextView evaluation = (TextView) holder.getView(R.id.evaluation);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView time = (TextView) holder.getView(R.id.time);

        name.setText(item.getCustomerName());
        time.setText(item.getEnrollTime());
        title.setText(StringUtils.isEmpty(item.getActivityTitle()) ? "" : item.getActivityTitle());
        // An empty VIP level is shown as level 0. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        tagVIPLevel.setText(String.format(activity.getString(R.string.tag_VIP_level), Integer.parseInt(StringUtils.isEmpty(item.getVipLevel()) ? "0": item.getVipLevel())));

        Key.loadImage(item.getHeadPic(), avatar, R.drawable.default_avatar);

        // Status codes 0 to 3 map to four labels, and any other code leaves the tag text as it
        // was.
        if ("0".equals(item.getCertificationStatus())) {
            tagRealName.setText("未认证");
        } else if ("1".equals(item.getCertificationStatus())) {
            tagRealName.setText("认证中");
        } else if ("2".equals(item.getCertificationStatus())) {
            tagRealName.setText("企业实名");
        } else if ("3".equals(item.getCertificationStatus())) {
            tagRealName.setText("认证失败");
        }
        // Gender can arrive as a code (1 is male, 2 is female) or as the Chinese word. Any other
        // value sets no icon.
        if ("1".equals(item.getCustomerSex()) || "男".equals(item.getCustomerSex())) {
            gender.setBackgroundResource(R.drawable.male);
        } else if ("2".equals(item.getCustomerSex()) || "女".equals(item.getCustomerSex())) {
            gender.setBackgroundResource(R.drawable.female);
        }


        evaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 进入点评界面(招聘)
                Intent intent = new Intent();
                intent.setClass(activity, EvaluationToParticipantsActivity.class);
                intent.putExtra("applyUserId", item.getApplyUserId());
                intent.putExtra("companyId", companyId);
                intent.putExtra("recruitId", recruitment_id);
                // Request code 10005 lets the hosting activity recognise this result in
                // onActivityResult.
                activity.startActivityForResult(intent, 10005);
            }
        });
    }


    public void setRecruitment(String recruitment_id) {
        this.recruitment_id = recruitment_id;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
