/*
 * Fills the rows of a group's member list and lets some users remove members. Each row shows
 * avatar, gender, name, school, a tappable phone number, VIP level and certification tag, and
 * tapping the avatar opens the member's personal page. When the app's customer type is not "1", a
 * fire button is shown with its row's model as a tag. One shared listener hands that model back to
 * the owning GroupMembersActivity.
 */
package com.sun.zhaobingmm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.GroupMembersActivity;
import com.sun.zhaobingmm.activity.PersonalSharingActivity;
import com.sun.zhaobingmm.callback.CellListener;
import com.sun.zhaobingmm.network.model.GroupMemberModel;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.StringUtils;

import java.util.List;

/**
 * 群成员适配器
 */
public class GroupMemberAdapter extends CommonAdapter<GroupMemberModel> {
     /**
      * A typed reference to the owning screen, kept so the shared listener can call
      * sendGroupMemberModel.
      */
     private GroupMembersActivity membersActivity;

    public GroupMemberAdapter(GroupMembersActivity context, List<GroupMemberModel> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        membersActivity = context;
    }

    @Override
    public void convert(ViewHolder holder, final GroupMemberModel item) {
        ImageView avatar = (ImageView) holder.getView(R.id.avatar);
        ImageView gender = (ImageView) holder.getView(R.id.gender);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView tagRealName = (TextView) holder.getView(R.id.tag_real_name);
        TextView tagVIPLevel = (TextView) holder.getView(R.id.tag_VIP_level);
        TextView school = (TextView) holder.getView(R.id.school);
        TextView phone = (TextView) holder.getView(R.id.phone);
        TextView btnFire = (TextView) holder.getView(R.id.btn_fire);

        if(activity.getZbmmApplication().getCustomerType().equals("1")){
            btnFire.setVisibility(View.GONE);
        }else{
            btnFire.setVisibility(View.VISIBLE);
            // The tag ties the current item to the reused button, so the one shared listener
            // always acts on the row that was tapped.
            btnFire.setTag(item);
            btnFire.setOnClickListener(listener);
        }

        Key.loadImage(item.getHeadPic(), avatar, R.drawable.default_avatar);
        // Only "1" gives the male icon. Every other value, null included, shows the female icon.
        if ("1".equals(item.getCustomerSex())) {
            gender.setBackgroundResource(R.drawable.male);
        } else {
            gender.setBackgroundResource(R.drawable.female);
        }
        name.setText(item.getCustomerName());
        school.setText(item.getSchoolName());
        phone.setText(item.getCellphone());
        phone.setOnClickListener(new CellListener(item.getCellphone(), activity));
        // An empty VIP level shows as level 0. Non-numeric text throws NumberFormatException.
        tagVIPLevel.setText(String.format(activity.getString(R.string.tag_VIP_level), Integer.parseInt(StringUtils.isEmpty(item.getVipLevel()) ? "0": item.getVipLevel())));

        // Codes 0 to 3 map to labels, and any other code leaves the previous text.
        if ("0".equals(item.getCertificationStatus())) {
            tagRealName.setText("未认证");
        } else if ("1".equals(item.getCertificationStatus())) {
            tagRealName.setText("认证中");
        } else if ("2".equals(item.getCertificationStatus())) {
            tagRealName.setText("企业实名");
        } else if ("3".equals(item.getCertificationStatus())) {
            tagRealName.setText("认证失败");
        }

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonalSharingActivity.startPersonal(item.getUserId(), item.getCustomerName(), activity);
            }
        });
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads back the model that convert stored on the button. This listener is attached
            // only when the fire button is shown.
            GroupMemberModel model = (GroupMemberModel) v.getTag();
            membersActivity.sendGroupMemberModel(model);
        }
    };
}
