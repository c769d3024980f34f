/*
 * Shows parameter entries by name only and lets a caller read back the name at a given index.
 */
package com.sun.zhaobingmm.adapter;

import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.model.PostJobParameterBean;

import java.util.List;

public class SectionAdapter extends CommonAdapter<PostJobParameterBean> {
    public SectionAdapter(BaseActivity context, List<PostJobParameterBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PostJobParameterBean item) {
        TextView content = holder.getView(R.id.content);

        content.setText(item.getName());
    }

    /**
     * Reads mDatas directly, so currentItem must be in 0..size-1 or get throws.
     */
    public String getCurrentName(int currentItem) {
        return mDatas.get(currentItem).getName();
    }
}
