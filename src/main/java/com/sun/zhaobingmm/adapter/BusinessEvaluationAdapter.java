/*
 * Binds each company review entry to a row showing the reviewer's avatar, name, comment time and
 * overall grade. The CommonAdapter base handles inflation and view lookup and calls convert for
 * each row.
 */
package com.sun.zhaobingmm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.response.CompanyInfoResponse;
import com.sun.zhaobingmm.util.Key;

import java.util.List;

/**
 * 点评企业Adapter
 */
public class BusinessEvaluationAdapter extends CommonAdapter<CompanyInfoResponse.CompanyInfoModel.CommentCompanyUserDTOsEntity> {

    public BusinessEvaluationAdapter(BaseActivity context, List<CompanyInfoResponse.CompanyInfoModel.CommentCompanyUserDTOsEntity> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, CompanyInfoResponse.CompanyInfoModel.CommentCompanyUserDTOsEntity entity) {
        ImageView avatar = (ImageView) holder.getView(R.id.avatar);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView time = (TextView) holder.getView(R.id.time);
        TextView score = (TextView) holder.getView(R.id.score);

        // The default avatar drawable is used when the head picture is not available, and the
        // grade string is shown exactly as received.
        Key.loadImage(entity.getHeadPic(), avatar, R.drawable.default_avatar);
        name.setText(entity.getCustomerName());
        time.setText(entity.getCommentTime());
        score.setText(entity.getGeneralGrade());

    }
}
