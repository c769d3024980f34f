/*
 * Binds a TrainsBean into a CommonAdapter row: title, share time, training time, people range,
 * location, an access-condition label and a share button.
 */
package com.sun.zhaobingmm.adapter;

import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.ZbmmShareTrainingListener;
import com.sun.zhaobingmm.model.TrainsBean;

import java.util.List;

/**
 * The row layout comes from the layoutId passed in, and it must contain every view id that convert
 * looks up.
 */
public class MyInvilvedTrainAdapter extends CommonAdapter<TrainsBean> {

    public MyInvilvedTrainAdapter(BaseActivity activity, List<TrainsBean> datas, int layoutId)  {
        super(activity,datas,layoutId);
    }

    /**
     * Fills one training row. The VIP-level label is only set when getTrainingLimit() parses to 1;
     * a limit of 0 shows the free tag, and any other value leaves
     * the label's previous text in place.
     */
    @Override
    public void convert(ViewHolder holder, final TrainsBean bean) {
        TextView item_involvedtrain_title = (TextView)holder.getView(R.id.item_involvedtrain_title);
        TextView item_involvedtrain_time = (TextView)holder.getView(R.id.item_involvedtrain_time);
        TextView item_involvedtrain_date = (TextView)holder.getView(R.id.item_involvedtrain_date);
        TextView item_involvedtrain_number = (TextView)holder.getView(R.id.item_involvedtrain_number);
        TextView item_involvedtrain_number_condition = (TextView)holder.getView(R.id.item_involvedtrain_number_condition);
        TextView item_involvedtrain_place = (TextView)holder.getView(R.id.item_involvedtrain_place);
        TextView textView_share = (TextView)holder.getView(R.id.item_myinvovedtrain_textView_share);
        item_involvedtrain_title.setText(bean.getSkillTitle());
        item_involvedtrain_time.setText(bean.getShareTime());
        item_involvedtrain_date.setText(bean.getTrainingTime());
        // The people range is shown as min, a double dash, then max followed by 人; for example, 5
        // and 20 give 5——20人.
        item_involvedtrain_number.setText(bean.getTrainingMinPeople()+"——"+bean.getTrainingMaxPeople()+"人");
        item_involvedtrain_place.setText(bean.getTrainingLocation());
        if (bean.getTrainingLimit() != null){
            // The limit is parsed as an int, so a non-numeric value makes parseInt throw
            // NumberFormatException. A null limit skips the whole block.
            if (Integer.parseInt(bean.getTrainingLimit()) == 0){
                item_involvedtrain_number_condition.setText("免费");
                item_involvedtrain_number_condition.setBackgroundResource(R.color.viplevelnotzero);
            }else if ((Integer.parseInt(bean.getTrainingLimit()))==1){
                // When one VIP bound is empty, the other is shown as is; for example, min 3 and
                // max empty gives 3. When both are empty, the empty max is set.
                if (bean.getTrainingMinVipLevel().equals("")||bean.getTrainingMaxVipLevel().equals("")){
                    if (!bean.getTrainingMinVipLevel().equals("")){
                        item_involvedtrain_number_condition.setText(bean.getTrainingMinVipLevel());
                    }else {
                        item_involvedtrain_number_condition.setText(bean.getTrainingMaxVipLevel());
                    }
                }else {
                    // When both bounds are present, each is parsed to an int and passed through
                    // the tag_VIP_level format. The two results are joined with a hyphen; for
                    // example, min 2 and max 5 give the formatted 2, then -, then the formatted 5.
                    item_involvedtrain_number_condition.setText(
                            String.format(activity.getString(R.string.tag_VIP_level), Integer.valueOf(Integer.parseInt(bean.getTrainingMinVipLevel()))) + "-" + String.format(activity.getString(R.string.tag_VIP_level), Integer.valueOf(Integer.parseInt(bean.getTrainingMaxVipLevel()))));
                }
            }

        }
        // A new share listener is attached on every bind, carrying this bean's id and share type.
        textView_share.setOnClickListener(new ZbmmShareTrainingListener(activity,bean.getId(),bean.getShareType()));
    }
}
