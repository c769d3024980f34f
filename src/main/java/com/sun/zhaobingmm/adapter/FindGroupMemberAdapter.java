/*
 * Fills rows of user search results with avatar, name, school, certification tag, VIP tag and
 * gender icon. Tapping the avatar opens the user's sharing page through StartShareListener. The
 * add-friend button gets an AddFriendListener but is set to GONE on every bind.
 */
package com.sun.zhaobingmm.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.AddFriendListener;
import com.sun.zhaobingmm.callback.StartShareListener;
import com.sun.zhaobingmm.network.response.SearchUserResponse;

import java.util.List;

public class FindGroupMemberAdapter extends CommonAdapter<SearchUserResponse.SearchUserInfo> {
    /**
     * Maps a numeric certification code to its label and is filled once in the constructor. Codes
     * outside 0 to 3 return null.
     */
    private SparseArray<String> certificationSa = new SparseArray<>();

    public FindGroupMemberAdapter(BaseActivity context, List<SearchUserResponse.SearchUserInfo> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);

        certificationSa.put(0,"未认证");
        certificationSa.put(1,"认证中");
        certificationSa.put(2,"已认证");
        certificationSa.put(3,"认证失败");
    }

    @Override
    public void convert(ViewHolder holder, SearchUserResponse.SearchUserInfo searchUserInfo) {
        ImageView avatar                            = (ImageView) holder.getView(R.id.avatar);
        ImageView gender                            = (ImageView) holder.getView(R.id.gender);

        ImageLoader.getInstance().displayImage(searchUserInfo.headPic,avatar);

        TextView name                               = (TextView) holder.getView(R.id.name);
        name.setText(searchUserInfo.customerName);

        TextView school                             = (TextView) holder.getView(R.id.school);
        school.setText(searchUserInfo.schoolName);

        TextView tagRealName                        = (TextView) holder.getView(R.id.tag_real_name);
        TextView tagVIPLevel                        = (TextView) holder.getView(R.id.tag_VIP_level);
        TextView addFriend                          = (TextView) holder.getView(R.id.adapter_find_people_button);
        addFriend.setVisibility(View.GONE);

        avatar.setOnClickListener(new StartShareListener(activity, searchUserInfo.userId, "人员列表", true));
        addFriend.setOnClickListener(new AddFriendListener(activity, addFriend, searchUserInfo.userId));

        String certificationInt = searchUserInfo.certificationStatus;
        // The status must be a numeric string. Null or non-numeric input makes Integer.parseInt
        // throw NumberFormatException, which ends the bind for this row.
        tagRealName.setText(certificationSa.get(Integer.parseInt(certificationInt)));

        String vipStatus = searchUserInfo.vipStatus;
        // Status "0" hides the VIP tag and "1" shows it as "VIP L" plus the level. Any other value
        // leaves the tag's visibility unchanged.
        if("0".equals(vipStatus)){
            tagVIPLevel.setVisibility(View.GONE);
        }else if("1".equals(vipStatus)){
            tagVIPLevel.setVisibility(View.VISIBLE);
            tagVIPLevel.setText("VIP L"+ searchUserInfo.vipLevel);
        }

        int sex = Integer.parseInt(searchUserInfo.customerSex);
        // Sex is read by parity: "1" gives the male icon, while "2" and "0" give the female icon.
        // Like the status, it must be numeric.
        if(sex%2 == 0){
            gender.setBackgroundResource(R.drawable.female);
        }else{
            gender.setBackgroundResource(R.drawable.male);
        }
    }
}
