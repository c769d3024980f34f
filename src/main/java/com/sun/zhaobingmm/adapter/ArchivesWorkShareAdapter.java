/*
 * Binds one work-share bean into a row with text, a photo grid and a time label, choosing by
 * textType: "1" is text only with the grid adapter cleared, "2" is photos only, and "3" is text
 * and photos. Photo rows get a new ArchivesSharePhotoApdater over the bean's picture URLs on each
 * bind.
 */
package com.sun.zhaobingmm.adapter;

import android.view.View;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.model.ArchivesShareBean;
import com.sun.zhaobingmm.view.InGridView;

import java.util.List;

public class ArchivesWorkShareAdapter extends CommonAdapter<ArchivesShareBean> {

    private ArchivesSharePhotoApdater workShareAdapter;

    public ArchivesWorkShareAdapter(BaseActivity activity,
                                    List<ArchivesShareBean> datas, int layoutId) {
        super(activity, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder helper, ArchivesShareBean item) {

        TextView content = helper.getView(R.id.content);
        InGridView photo = helper.getView(R.id.photo);
        TextView time = helper.getView(R.id.time);

        int photoSize = 0;
        if (item != null) {
            if (item.getSharePics() != null) {
                photoSize = item.getSharePics().size();
            }
        }

        time.setText(item.getShareTime());

        // The grid's own visibility is never changed in this adapter, so a text-only row empties
        // it by setting a null adapter instead.
        if (item.getTextType().equals("1")) {
            content.setVisibility(View.VISIBLE);
            content.setText(item.getShareContent());
            photo.setAdapter(null);
        } else if (item.getTextType().equals("2")) {
            // INVISIBLE keeps the text's space in the layout, unlike GONE, so photo-only rows keep
            // the same height for the text area.
            content.setVisibility(View.INVISIBLE);
            workShareAdapter = new ArchivesSharePhotoApdater(activity, item.getSharePics(), R.layout.item_share_photo);
            photo.setAdapter(workShareAdapter);
        } else if (item.getTextType().equals("3")) {
            content.setVisibility(View.VISIBLE);
            content.setText(item.getShareContent());
            workShareAdapter = new ArchivesSharePhotoApdater(activity, item.getSharePics(), R.layout.item_share_photo);
            photo.setAdapter(workShareAdapter);
        }

    }

}
