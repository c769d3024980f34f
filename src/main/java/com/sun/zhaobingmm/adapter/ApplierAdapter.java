/*
 * Binds one job applicant per row: name, enroll time, school, VIP level, avatar, certification
 * text and gender icon. The pass and refuse buttons, the tag word and the call icon are hidden on
 * every row. Only the avatar reacts to a tap, and it opens the applicant's personal sharing page.
 */
package com.sun.zhaobingmm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.PersonalSharingActivity;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.model.Applier;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.StringUtils;

import java.util.List;

/**
 * 应聘者适配器
 */
public class ApplierAdapter extends CommonAdapter<Applier> {
    public ApplierAdapter(BaseActivity activity, List<Applier> data, int layoutId) {
        super(activity, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, final Applier item) {
        TextView name = holder.getView(R.id.name);
        ImageView gender = holder.getView(R.id.gender);
        ImageView avatar = holder.getView(R.id.avatar);
        TextView certificationStatus = holder.getView(R.id.tag_real_name);
        TextView vipLevel = holder.getView(R.id.tag_VIP_level);
        TextView pass = holder.getView(R.id.btn_pass);
        TextView refuse = holder.getView(R.id.btn_refuse);
        TextView title = holder.getView(R.id.title);
        TextView time = holder.getView(R.id.time);
        TextView tagWord = holder.getView(R.id.tag_word);
        ImageView call = holder.getView(R.id.call);

        name.setText(item.getCustomerName());
        time.setText(item.getEnrollTime());
        title.setText(item.getSchoolName());
        // An empty VIP level is formatted as 0, and a non-numeric level makes Integer.parseInt
        // throw; "5", for example, fills the tag_VIP_level format with the integer 5.
        vipLevel.setText(String.format(activity.getString(R.string.tag_VIP_level),
                Integer.parseInt((StringUtils.isEmpty(item.getVipLevel()) ? "0" : item.getVipLevel()))));
        Key.loadImage(item.getHeadPic(), avatar, R.drawable.default_avatar);

        // Codes other than "0" to "3" leave the certification text unchanged.
        if ("0".equals(item.getCertificationStatus())) {
            certificationStatus.setText("未认证");
        } else if ("1".equals(item.getCertificationStatus())) {
            certificationStatus.setText("认证中");
        } else if ("2".equals(item.getCertificationStatus())) {
            certificationStatus.setText("企业实名");
        } else if ("3".equals(item.getCertificationStatus())) {
            certificationStatus.setText("认证失败");
        }
        // Sex may arrive either as a code ("1"/"2") or as a Chinese character; unmatched values
        // leave the icon background untouched.
        if ("1".equals(item.getCustomerSex()) || "男".equals(item.getCustomerSex())) {
            gender.setBackgroundResource(R.drawable.male);
        } else if ("2".equals(item.getCustomerSex()) || "女".equals(item.getCustomerSex())) {
            gender.setBackgroundResource(R.drawable.female);
        }

        pass.setVisibility(View.GONE);
        refuse.setVisibility(View.GONE);
        tagWord.setVisibility(View.INVISIBLE);

        // Because item is final, the listener captures this row's applicant and opens the personal
        // page by that user id and name.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonalSharingActivity.startPersonal(item.getUserId(), item.getCustomerName(), activity);
            }
        });

        call.setVisibility(View.INVISIBLE);
    }


}
