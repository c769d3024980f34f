/*
 * Shows each search category row as its second-type name and its total count with a 条 suffix. The
 * divider is inset on every row except the last.
 */
package com.sun.zhaobingmm.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.response.SearchRecruitResponse;

import java.util.List;

/**
 * 搜索列表adapter
 */
public class SearchListAdapter extends CommonAdapter<SearchRecruitResponse.SearchRecruit> {
    public SearchListAdapter(BaseActivity context, List<SearchRecruitResponse.SearchRecruit> data, int layoutId) {
        super(context, data, layoutId);
    }
    @Override
    public void convert(ViewHolder holder, SearchRecruitResponse.SearchRecruit item) {
        TextView content = holder.getView(R.id.content);
        TextView contentNum = holder.getView(R.id.content_num);

        content.setText(item.recruitSecondTypeName);
        // totalNum is concatenated as text, so 12 becomes "12条".
        contentNum.setText(item.totalNum+"条");

        View line = holder.getView(R.id.line);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) line.getLayoutParams();

        // The row index comes from indexOf, which returns the first equal element. The margin is
        // set in both branches because a recycled row keeps the divider params from its last bind.
        if(mDatas.indexOf(item) == mDatas.size()-1){//最后一项的分割线不缩进
            layoutParams.leftMargin = 0;
        }else{
            layoutParams.leftMargin = (int) activity.getResources().getDimension(R.dimen.common_margin);
        }

    }
}
