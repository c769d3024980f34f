/*
 * Uses the same row layout as the search category list, but for plain strings: the count field is
 * hidden, and only the divider indent varies, flush on the last row.
 */
package com.sun.zhaobingmm.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;

import java.util.List;

public class SearchResultListAdapter extends CommonAdapter<String> {
    public SearchResultListAdapter(BaseActivity context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }
    @Override
    public void convert(ViewHolder holder, String item) {
        TextView content = holder.getView(R.id.content);
        TextView contentNum = holder.getView(R.id.content_num);

        content.setText(item);
        contentNum.setVisibility(View.GONE);

        View line = holder.getView(R.id.line);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) line.getLayoutParams();

        // indexOf matches by equals, so a repeated string takes the index of its first copy. The
        // indent is set on every bind because rows are reused.
        if(mDatas.indexOf(item) == mDatas.size()-1){//最后一项的分割线不缩进
            layoutParams.leftMargin = 0;
        }else{
            layoutParams.leftMargin = (int) activity.getResources().getDimension(R.dimen.common_margin);
        }

    }
}
