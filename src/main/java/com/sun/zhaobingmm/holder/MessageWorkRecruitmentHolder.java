package com.sun.zhaobingmm.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.MessageWorkRecruitmentAdapter;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.AdmissionOrRefuseListener;
import com.sun.zhaobingmm.callback.CellListener;
import com.sun.zhaobingmm.callback.StartApplierWordListener;
import com.sun.zhaobingmm.callback.StartShareListener;
import com.sun.zhaobingmm.network.model.Applier;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.StringUtils;

/**
 * Row holder for a person who applied to the user's recruitment, with pass, refuse, call and
 * profile actions.
 */
public class MessageWorkRecruitmentHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "MessageWorkRecruitmentHolder";

    private BaseActivity activity;
    private MessageWorkRecruitmentAdapter adapter;
    private TextView name;
    private ImageView gender;
    private ImageView avatar;
    private TextView tagRealName;
    private TextView tagVIPLevel;
    private TextView btnPass;
    private TextView btnRefuse;
    private TextView title;
    private TextView time;
    private ImageView call;
    private TextView tag_word;

    public MessageWorkRecruitmentHolder(View itemView, BaseActivity activity, MessageWorkRecruitmentAdapter adapter) {
        super(itemView);
        this.activity = activity;
        this.adapter = adapter;
        name = (TextView) itemView.findViewById(R.id.name);
        gender = (ImageView) itemView.findViewById(R.id.gender);
        avatar = (ImageView) itemView.findViewById(R.id.avatar);
        tagRealName = (TextView) itemView.findViewById(R.id.tag_real_name);
        tagVIPLevel = (TextView) itemView.findViewById(R.id.tag_VIP_level);
        btnPass = (TextView) itemView.findViewById(R.id.btn_pass);
        btnRefuse = (TextView) itemView.findViewById(R.id.btn_refuse);
        title = (TextView) itemView.findViewById(R.id.title);
        time = (TextView) itemView.findViewById(R.id.time);
        call = (ImageView) itemView.findViewById(R.id.call);
        tag_word = (TextView) itemView.findViewById(R.id.tag_word);
    }

    public void setApplier(Applier applier) {
        tag_word.setVisibility(View.VISIBLE);
        name.setText(applier.getCustomerName());
        time.setText(applier.getEnrollTime());
        title.setText(StringUtils.isEmpty(applier.getActivityTitle()) ? "" : applier.getActivityTitle());
        // getVipStatus() must not be null here, or equals throws.
        if (applier.getVipStatus().equals("0")) {
            tagVIPLevel.setVisibility(View.GONE);
        } else {
            tagVIPLevel.setVisibility(View.VISIBLE);
            // An empty VIP level is shown as level 0. A non-numeric level makes parseInt throw.
            tagVIPLevel.setText(String.format(tagVIPLevel.getResources().getString(R.string.tag_VIP_level), Integer.parseInt(StringUtils.isEmpty(applier.getVipLevel()) ? "0" : applier.getVipLevel())));
        }
        Key.loadImage(applier.getHeadPic(), avatar, R.drawable.default_avatar);
        // Certification codes run from "0" to "3". Any other value leaves the previous row's text
        // in place.
        if ("0".equals(applier.getCertificationStatus())) {
            tagRealName.setText("未认证");
        } else if ("1".equals(applier.getCertificationStatus())) {
            tagRealName.setText("认证中");
        } else if ("2".equals(applier.getCertificationStatus())) {
            tagRealName.setText("实名");
        } else if ("3".equals(applier.getCertificationStatus())) {
            tagRealName.setText("认证失败");
        }
        // Sex can come either as a code ("1"/"2") or as the Chinese character. Any other value
        // keeps whatever icon the recycled view had before.
        if ("1".equals(applier.getCustomerSex()) || "男".equals(applier.getCustomerSex())) {
            gender.setBackgroundResource(R.drawable.male);
        } else if ("2".equals(applier.getCustomerSex()) || "女".equals(applier.getCustomerSex())) {
            gender.setBackgroundResource(R.drawable.female);
        }
        // The listeners are rebuilt per bind so they hold the current applier.
        btnPass.setOnClickListener(new AdmissionOrRefuseListener(activity, true, applier, adapter));
        btnRefuse.setOnClickListener(new AdmissionOrRefuseListener(activity, false, applier, adapter));
        avatar.setOnClickListener(new StartShareListener(activity, applier.getApplyUserId(), "消息"));
        call.setVisibility(View.VISIBLE);
        call.setOnClickListener(new CellListener(applier.getCellphone(), activity));
        tag_word.setOnClickListener(new StartApplierWordListener(activity, applier.getApplyUserId()));
    }
}
