/*
 * Feeds a ListView with two row kinds from one list of TrainsBean. Items whose share type is "1"
 * use a skill-share layout, and all others use a training layout. getItemViewType decides the kind
 * and getViewTypeCount reports two kinds. getView inflates or recycles the matching layout and
 * keeps a typed holder in the row's tag. Each bind resets the hot/new badge and the condition
 * background before setting them, because a recycled row still shows its previous item's state.
 */
package com.sun.zhaobingmm.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.model.TrainsBean;

import java.util.List;

public class SkillAndTrainAdapter extends BaseAdapter {
    /**
     * View type codes. getItemViewType returns the literals 0 and 1, which must stay equal to
     * these.
     */
    private static final int SKILL = 0;
    private static final int TRAIN = 1;
    private List<TrainsBean> mDatas;
    private Context context;

    public SkillAndTrainAdapter(List<TrainsBean> mDatas, Context context) {
        this.mDatas = mDatas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrainsBean trainsBean = mDatas.get(position);
        // Only the holder for this row's type gets filled in; the other stays null and is never
        // touched.
        SkillViewHolder skillViewHolder = null;
        TrainViewHolder trainViewHolder = null;
        int itemViewType = getItemViewType(position);
        // A new row gets its layout and holder from the type. With getViewTypeCount set, the list
        // hands back only rows of the same type, so the tag can be cast to the matching holder.
        if (convertView == null) {
            switch (itemViewType) {
                case SKILL:
                    convertView = LayoutInflater.from(context).inflate(R.layout.lv_share_tips_item, parent, false);
                    skillViewHolder = new SkillViewHolder(convertView);
                    convertView.setTag(skillViewHolder);
                    break;
                case TRAIN:
                    convertView = LayoutInflater.from(context).inflate(R.layout.lv_trains_item, parent, false);
                    trainViewHolder = new TrainViewHolder(convertView);
                    convertView.setTag(trainViewHolder);
                    break;
            }

        } else {
            switch (itemViewType) {
                case SKILL:
                    skillViewHolder = (SkillViewHolder) convertView.getTag();
                    break;
                case TRAIN:
                    trainViewHolder = (TrainViewHolder) convertView.getTag();
                    break;

            }
        }
        switch (itemViewType) {
            case SKILL:
                ImageLoader.getInstance().displayImage(trainsBean.getCoverImgPath(), skillViewHolder.share_tips_bg);
                skillViewHolder.tv_sharetips_label.setText(trainsBean.getSkillTitle());
                skillViewHolder.tv_sharetips_labe_time.setText(trainsBean.getShareTime());
                skillViewHolder.tv_sharetips_read_counts.setText(trainsBean.getPageView());
                //判断是否是hot new
                String hotStatus = trainsBean.getHotStatus();
                String newStatus = trainsBean.getNewStatus();
                skillViewHolder.iv_share_tips_bg.setImageDrawable(null);
                if ("0".equals(hotStatus)) {
                    // The icon is cleared above, so a recycled row does not keep the icon
                    // from the item it showed before.
                    skillViewHolder.iv_share_tips_bg.setImageResource(R.drawable.share_tips_hot);
                }
                // Both checks run in order, so when hot and new are both "0" the new icon wins;
                // with neither, the badge stays empty.
                if ("0".equals(newStatus)) {
                    skillViewHolder.iv_share_tips_bg.setImageResource(R.drawable.share_tips_new);
                }
                break;
            case TRAIN:
                // Reads the cover path through mDatas again; this is the same item as trainsBean.
                ImageLoader.getInstance().displayImage(mDatas.get(position).getCoverImgPath(), trainViewHolder.trainItemBg);
                trainViewHolder.trainItemTitle.setText(trainsBean.getSkillTitle());
                trainViewHolder.trainItemTime.setText(trainsBean.getTrainingTime());
                // For min 5 and max 20 this shows "邀请5~20人".
                trainViewHolder.trainItemNumber.setText("邀请" + trainsBean.getTrainingMinPeople() + "~" + trainsBean.getTrainingMaxPeople() + "人");
                // Builds a VIP range from tag_VIP_level. It is overwritten below for the known
                // limit values; it is skipped if a level is empty, and parseInt throws if a level is not a number.
                if (!trainsBean.getTrainingMinVipLevel().equals("") && !trainsBean.getTrainingMaxVipLevel().equals(""))
                trainViewHolder.trainItemNumberCondition.setText(String.format(context.getString(R.string.tag_VIP_level), Integer.parseInt(trainsBean.getTrainingMinVipLevel())) + "-"
                        + String.format(context.getString(R.string.tag_VIP_level), Integer.parseInt(trainsBean.getTrainingMaxVipLevel())));
                // Restores the layout's own background, saved in the holder. The free case below
                // replaces it with a solid color, which would otherwise stay on a recycled row.
                trainViewHolder.trainItemNumberCondition.setBackgroundDrawable(trainViewHolder.numberConditionBg);
                // Limit 0 shows 免费 on a solid color, 1 shows VIP levels and 2 shows 线下收费. The
                // limit string is parsed again for each comparison, and a non-numeric value throws
                // NumberFormatException.
                if (Integer.parseInt(trainsBean.getTrainingLimit()) == 0) {
                    trainViewHolder.trainItemNumberCondition.setText("免费");
                    trainViewHolder.trainItemNumberCondition.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.viplevelzero)));
                } else if (Integer.parseInt(trainsBean.getTrainingLimit()) == 1) {
                    // With both levels set, the range built above is written again. With only a
                    // minimum, the raw minimum string is shown without the tag_VIP_level format.
                    if (!trainsBean.getTrainingMinVipLevel().equals("") && !trainsBean.getTrainingMaxVipLevel().equals(""))
                        trainViewHolder.trainItemNumberCondition.setText(String.format(context.getString(R.string.tag_VIP_level), Integer.parseInt(trainsBean.getTrainingMinVipLevel())) + "-"
                                + String.format(context.getString(R.string.tag_VIP_level), Integer.parseInt(trainsBean.getTrainingMaxVipLevel())));
                    else if (!trainsBean.getTrainingMinVipLevel().equals("") && trainsBean.getTrainingMaxVipLevel().equals("")) {
                        trainViewHolder.trainItemNumberCondition.setText(trainsBean.getTrainingMinVipLevel());
                    }
                } else if (Integer.parseInt(trainsBean.getTrainingLimit()) == 2) {
                    trainViewHolder.trainItemNumberCondition.setText("线下收费");
                }
                trainViewHolder.trainItemPlace.setText(trainsBean.getTrainingLocation());
                trainViewHolder.trainItemLabeTime.setText(trainsBean.getShareTime());
                trainViewHolder.shareTrainCounts.setText(trainsBean.getPageView());
                // Same badge handling as the skill row: cleared first, then hot, then new, so new
                // overrides hot.
                String hotStatus3 = trainsBean.getHotStatus();
                String newStatus3 = trainsBean.getNewStatus();
                trainViewHolder.trainStatus.setImageDrawable(null);
                if ("0".equals(hotStatus3)) {
                    trainViewHolder.trainStatus.setImageResource(R.drawable.share_tips_hot);
                }
                if ("0".equals(newStatus3)) {
                    trainViewHolder.trainStatus.setImageResource(R.drawable.share_tips_new);
                }
                break;
        }
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // shareType must be non-null. Only the exact string "1" selects the skill layout; anything
        // else, including an empty string, selects training.
        String shareType = mDatas.get(position).getShareType();
        if (shareType.equals("1")) {
            return 0;
        } else {
            return 1;
        }

    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns, here 0 and 1.
        return 2;//需要几个就传几个
    }

    /**
     * Holds the skill row's child views, looked up once when the row is inflated.
     */
    class SkillViewHolder {
        private ImageView share_tips_bg;
        private TextView tv_sharetips_label;
        private TextView tv_sharetips_labe_time;
        private TextView tv_sharetips_read_counts;
        private ImageView iv_share_tips_bg;

        public SkillViewHolder(View view) {
            share_tips_bg = (ImageView) view.findViewById(R.id.tv_share_tips_bg);
            tv_sharetips_label = (TextView) view.findViewById(R.id.tv_sharetips_label);
            tv_sharetips_labe_time = (TextView) view.findViewById(R.id.tv_sharetips_labe_time);
            tv_sharetips_read_counts = (TextView) view.findViewById(R.id.tv_sharetips_read_counts);
            iv_share_tips_bg = (ImageView) view.findViewById(R.id.iv_share_tips_bg);
        }
    }

    /**
     * Holds the training row's child views. numberConditionBg keeps the condition label's
     * background from the layout so getView can restore it on each bind.
     */
    class TrainViewHolder {
        private ImageView trainItemBg;
        private TextView trainItemLabeTime;

        private TextView trainItemTitle;
        private TextView trainItemTime;
        private TextView trainItemNumber;
        private TextView trainItemNumberCondition;
        private TextView trainItemPlace;
        private TextView shareTrainCounts;
        private ImageView trainStatus;
        private Drawable numberConditionBg;

        public TrainViewHolder(View view) {
            trainItemBg = (ImageView) view.findViewById(R.id.iv_train_item_bg);
            trainItemTitle = (TextView) view.findViewById(R.id.tv_train_item_title);
            trainItemTime = (TextView) view.findViewById(R.id.tv_train_item_time);
            trainItemLabeTime = (TextView) view.findViewById(R.id.tv_train_item_labe_time);
            trainItemNumber = (TextView) view.findViewById(R.id.tv_train_item_number);
            trainItemNumberCondition = (TextView) view.findViewById(R.id.tv_train_item_number_condition);
            trainItemPlace = (TextView) view.findViewById(R.id.tv_train_item_place);
            shareTrainCounts = (TextView) view.findViewById(R.id.tv_train_read_counts);
            trainStatus = (ImageView) view.findViewById(R.id.iv_train_item_status);
            numberConditionBg = trainItemNumberCondition.getBackground();
        }
    }
}
