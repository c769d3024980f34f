/*
 * Binds one row of a two-column skills-training grid. Each row shows a left training and, when
 * there is one, a right training, each with title, time, location, cover image and up to three tag
 * labels. TrainingHolder's constructor inflates item_trains and supplies the activity that the
 * click listeners need. setTrains reads the pair from a SkillsTrainingAdapter.Train. It fills the
 * left half every time and the right half only when a right bean exists, and hides the right half
 * when it does not.
 */
package com.sun.zhaobingmm.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinedex.im.TimeFormat;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.SkillsTrainingAdapter;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.StartSkillTrainListener;

public class TrainingDataHolder extends TrainingHolder {
    public static final String TAG = "TrainingDataHolder";

    private TextView leftNameTextView;
    private TextView leftTimeTextView;
    private TextView leftLocationTextView;
    private ImageView leftImageView;
    private TextView rightNameTextView;
    private TextView rightTimeTextView;
    private TextView rightLocationTextView;
    private ImageView rightImageView;
    private TextView leftJr1Name, leftJr2Name, leftJr3Name, rightJr1Name, rightJr2Name, rightJr3Name;
    /**
     * These are the whole left and right cards: both take the click listeners, and rightView is
     * hidden when there is no right training.
     */
    private View leftView;
    private View rightView;

    public TrainingDataHolder(ViewGroup parent, BaseActivity activity) {
        super(R.layout.item_trains, parent, activity);
        this.leftNameTextView = (TextView) itemView.findViewById(R.id.item_trains_textView_left_name);
        this.leftTimeTextView = (TextView) itemView.findViewById(R.id.item_trains_textView_left_time);
        this.leftLocationTextView = (TextView) itemView.findViewById(R.id.item_trains_textView_left_location);
        this.leftImageView = (ImageView) itemView.findViewById(R.id.item_trains_imageView_left);
        this.rightNameTextView = (TextView) itemView.findViewById(R.id.item_trains_textView_right_name);
        this.rightTimeTextView = (TextView) itemView.findViewById(R.id.item_trains_textView_right_time);
        this.rightLocationTextView = (TextView) itemView.findViewById(R.id.item_trains_textView_right_location);
        this.rightImageView = (ImageView) itemView.findViewById(R.id.item_trains_imageView_right);

        this.leftJr1Name = (TextView) itemView.findViewById(R.id.left_jr1name);
        this.leftJr2Name = (TextView) itemView.findViewById(R.id.left_jr2name);
        this.leftJr3Name = (TextView) itemView.findViewById(R.id.left_jr3name);

        this.rightJr1Name = (TextView) itemView.findViewById(R.id.right_jr1name);
        this.rightJr2Name = (TextView) itemView.findViewById(R.id.right_jr2name);
        this.rightJr3Name = (TextView) itemView.findViewById(R.id.right_jr3name);


        this.rightView = itemView.findViewById(R.id.item_trains_right);
        this.leftView = itemView.findViewById(R.id.item_trains_left);

    }

    public void setTrains(SkillsTrainingAdapter.Train trains) {
        leftNameTextView.setText(trains.getLeftTrainsBean().getSkillTitle());
        // The formatted week time is used when it is non-empty; otherwise the raw training time
        // string is shown, so a time that cannot be formatted still appears as received.
        String str = TimeFormat.formartWeekTime(trains.getLeftTrainsBean().getTrainingTime());
        if (TextUtils.isEmpty(str)) {
            leftTimeTextView.setText(trains.getLeftTrainsBean().getTrainingTime());
        } else {
            leftTimeTextView.setText(str);
        }
        leftLocationTextView.setText(trains.getLeftTrainsBean().getTrainingLocation());

        String leftjr1 = trains.getLeftTrainsBean().getJr1Name();
        String leftjr2 = trains.getLeftTrainsBean().getJr2Name();
        String leftjr3 = trains.getLeftTrainsBean().getJr3Name();

        // Empty tag names make the label INVISIBLE rather than GONE. The slot keeps its space, so
        // the card's layout stays the same whether or not a tag is present.
        if (TextUtils.isEmpty(leftjr1)) {
            leftJr1Name.setVisibility(View.INVISIBLE);
        } else {
            leftJr1Name.setVisibility(View.VISIBLE);
            leftJr1Name.setText(leftjr1);
        }
        if (TextUtils.isEmpty(leftjr2)) {
            leftJr2Name.setVisibility(View.INVISIBLE);
        } else {
            leftJr2Name.setVisibility(View.VISIBLE);
            leftJr2Name.setText(leftjr2);
        }
        if (TextUtils.isEmpty(leftjr3)) {
            leftJr3Name.setVisibility(View.INVISIBLE);
        } else {
            leftJr3Name.setVisibility(View.VISIBLE);
            leftJr3Name.setText(leftjr3);
        }

        // Universal Image Loader fetches the cover asynchronously and sets it on leftImageView
        // once it is loaded.
        ImageLoader.getInstance().displayImage(trains.getLeftTrainsBean().getCoverImgPath(), leftImageView);
        // Without a right bean, the right views are not rewritten here and still hold whatever an
        // earlier bind put in them. The visibility call below hides them instead.
        if (trains.getRightTrainsBean() != null) {
            rightNameTextView.setText(trains.getRightTrainsBean().getSkillTitle());


            String str2 = TimeFormat.formartWeekTime(trains.getRightTrainsBean().getTrainingTime());
            if (TextUtils.isEmpty(str2)) {
                rightTimeTextView.setText(trains.getRightTrainsBean().getTrainingTime());
            } else {
                rightTimeTextView.setText(str2);
            }
            rightLocationTextView.setText(trains.getRightTrainsBean().getTrainingLocation());
            String right1 = trains.getRightTrainsBean().getJr1Name();
            String right2 = trains.getRightTrainsBean().getJr2Name();
            String right3 = trains.getRightTrainsBean().getJr3Name();
            if (TextUtils.isEmpty(right1)) {
                rightJr1Name.setVisibility(View.INVISIBLE);
            } else {
                rightJr1Name.setVisibility(View.VISIBLE);
                rightJr1Name.setText(right1);
            }
            if (TextUtils.isEmpty(right2)) {
                rightJr2Name.setVisibility(View.INVISIBLE);
            } else {
                rightJr2Name.setVisibility(View.VISIBLE);
                rightJr2Name.setText(right2);
            }
            if (TextUtils.isEmpty(right3)) {
                rightJr3Name.setVisibility(View.INVISIBLE);
            } else {
                rightJr3Name.setVisibility(View.VISIBLE);
                rightJr3Name.setText(right3);
            }
            ImageLoader.getInstance().displayImage(trains.getRightTrainsBean().getCoverImgPath(), rightImageView);
        }
        // INVISIBLE, not GONE, keeps the right column's space reserved when a row has only a left
        // training.
        rightView.setVisibility(trains.getRightTrainsBean() != null ? View.VISIBLE : View.INVISIBLE);
        // Both listeners are rebuilt on every bind from the current Train, so a recycled row opens
        // the trainings it now shows.
        leftView.setOnClickListener(new StartSkillTrainListener(activity, trains.getLeftTrainsBean()));
        rightView.setOnClickListener(new StartSkillTrainListener(activity, trains.getRightTrainsBean()));
    }
}
