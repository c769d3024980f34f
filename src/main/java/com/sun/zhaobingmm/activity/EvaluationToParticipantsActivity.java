/*
 * Shows a screen where the current user rates an applicant for one recruitment and submits the
 * evaluation. onCreate reads the ids from the Intent and sends an init request. Its callback
 * stores the rating labels and impression labels in fields and binds the profile and both
 * adapters. The rating adapter writes star values back into the same rating objects that are later
 * submitted. The tag grid adds tapped labels to the selection list. On the bottom button, a
 * non-empty text triggers the comment request; its response starts RedFragment, which calls back
 * onRedFinish to return a result and close the screen.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.fragment.RedFragment;
import com.sun.zhaobingmm.network.model.ImpressLabelModel;
import com.sun.zhaobingmm.network.model.RatingModel;
import com.sun.zhaobingmm.network.request.CommentApplierRequest;
import com.sun.zhaobingmm.network.request.InitEvaluateToApplierRequest;
import com.sun.zhaobingmm.network.response.InitEvaluateToApplierResponse;
import com.sun.zhaobingmm.network.response.RedResponse;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.CustomGridView;
import com.sun.zhaobingmm.view.CustomListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 对应聘者进行评价的页面
 */
public class EvaluationToParticipantsActivity extends BaseActivity implements RedFragment.RedFinish, View.OnClickListener {

    private ImageView avatar;

    private TextView school;

    private TextView tagVIPLevel;

    private TextView tagRealName;

    private ImageView gender;

    private TextView name;

    private CustomListView ratingListView;

    private CustomGridView impressGridView;

    private EditText evaluationContent;

    /**
     * Filled from the Intent extras "recruitId", "companyId" and "applyUserId" in onCreate and
     * sent with both requests; a missing extra leaves the field null.
     */
    private String recruitId;

    private String companyId;

    private String beUserId;

    /**
     * Null until the init response arrives; both adapters treat null as zero rows. The rating bars
     * change the value of these same objects, so this list is what the comment request submits.
     */
    private List<RatingModel> ratings;
    private List<ImpressLabelModel> impressLabels;
    /**
     * Impression labels the user has selected, in tap order; a second tap removes the label object
     * taken from impressLabels at that position.
     */
    private List<ImpressLabelModel> ids = new ArrayList<ImpressLabelModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_participants);
        avatar = (ImageView) findViewById(R.id.avatar);
        name = (TextView) findViewById(R.id.name);
        gender = (ImageView) findViewById(R.id.gender);
        tagRealName = (TextView) findViewById(R.id.tag_real_name);
        tagVIPLevel = (TextView) findViewById(R.id.tag_VIP_level);
        school = (TextView) findViewById(R.id.school);
        evaluationContent = (EditText) findViewById(R.id.evaluation_content);
        impressGridView = (CustomGridView) findViewById(R.id.impressGridView);
        ratingListView = (CustomListView) findViewById(R.id.ratingList);
        findViewById(R.id.btn_bottom).setOnClickListener(this);

        recruitId = getIntent().getStringExtra("recruitId");
        companyId = getIntent().getStringExtra("companyId");
        beUserId = getIntent().getStringExtra("applyUserId");

        // Volley delivers this callback on the main thread. The lists are stored before
        // displayView so the adapters it creates see them at once.
        InitEvaluateToApplierRequest request = new InitEvaluateToApplierRequest(new Response.Listener<InitEvaluateToApplierResponse>() {

            @Override
            public void onResponse(InitEvaluateToApplierResponse response) {
                InitEvaluateToApplierResponse.InitEvaluateToApplierModel model = response.getData();
                ratings = model.getContentLabels();
                impressLabels = model.getImpressLabels();
                displayView(model);
            }
        }, new CommonErrorCallback(this));
        // The session ssid and userId come from the application's stored user info; the same pair
        // is sent again with the comment request.
        request.setCustomerType(getZbmmApplication().getCustomerType());
        request.setBeUserId(beUserId);
        request.setCompanyId(companyId);
        request.setRecruitId(recruitId);
        request.setSsid(getZbmmApplication().getUserInfo().getSsid());
        request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        VolleyManager.addToQueue(request);
    }

    private void displayView(InitEvaluateToApplierResponse.InitEvaluateToApplierModel model) {
        // An empty VIP level is replaced by "0" before parsing, so "" shows level 0 and "3" shows
        // 3; a non-numeric string makes parseInt throw NumberFormatException.
        tagVIPLevel.setText(String.format(getString(R.string.tag_VIP_level),
                Integer.parseInt(StringUtils.isEmpty(model.getVipLevel()) ? "0" : model.getVipLevel())));
        Key.loadImage(model.getHeadPic(), avatar, R.drawable.default_avatar);
        // Certification codes "0" to "3" each map to one label; any other value leaves the text as
        // the layout set it.
        if ("0".equals(model.getCertificationStatus())) {
            tagRealName.setText("未认证");
        } else if ("1".equals(model.getCertificationStatus())) {
            tagRealName.setText("认证中");
        } else if ("2".equals(model.getCertificationStatus())) {
            tagRealName.setText("企业实名");
        } else if ("3".equals(model.getCertificationStatus())) {
            tagRealName.setText("认证失败");
        }

        // Sex may arrive as a code ("1"/"2") or as the Chinese character; any other value leaves
        // the gender image unset.
        if ("1".equals(model.getCustomerSex()) || "男".equals(model.getCustomerSex())) {
            gender.setBackgroundResource(R.drawable.male);
        } else if ("2".equals(model.getCustomerSex()) || "女".equals(model.getCustomerSex())) {
            gender.setBackgroundResource(R.drawable.female);
        }

        name.setText(model.getCustomerName());
        school.setText(model.getSchoolName());
        // Both adapters read the activity's fields directly, so they show whatever the lists hold
        // when the views bind.
        RatingAdapter ratingAdapter = new RatingAdapter();
        ratingListView.setAdapter(ratingAdapter);
        TagGridAdapter impressGridViewAdapter = new TagGridAdapter();
        impressGridView.setAdapter(impressGridViewAdapter);
    }

    /**
     * Only the free-text content is required; rating values and impression tags are not checked
     * before submitting.
     */
    private boolean check() {
        if (StringUtils.isEmpty(evaluationContent.getText().toString())) {
            Utils.makeToastAndShow(getApplicationContext(), "请填写评价内容");
            return false;
        }
        return true;
    }

    /**
     * Called by RedFragment once its flow ends. Result code 20004 carries applyUserId so the
     * calling screen can tell which applicant was evaluated.
     */
    @Override
    public void onRedFinish() {
        Utils.makeToastAndShow(getApplicationContext(), "评价成功");
        // 创建一个intent
        Intent intent = new Intent();
        intent.putExtra("applyUserId", beUserId);
        // 设置结果，并进行传送
        setResult(20004, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (check()) {
            CommentApplierRequest commentApplierRequest = new CommentApplierRequest(new Response.Listener<RedResponse>() {

                @Override
                public void onResponse(RedResponse red) {
                    // Closes the progress dialog opened at the end of onClick; the response
                    // arrives asynchronously, after that dialog is shown.
                    Utils.closeDialog();
                    RedFragment.startRed(EvaluationToParticipantsActivity.this, red, EvaluationToParticipantsActivity.this);
                }
            }, new CommonErrorCallback(this));
            commentApplierRequest.setCustomerType(getZbmmApplication().getCustomerType());
            commentApplierRequest.setCompanyId(companyId);
            commentApplierRequest.setRecruitId(recruitId);
            commentApplierRequest.setBeUserId(beUserId);
            // check() has already rejected empty text, so this passes the entered text as is.
            commentApplierRequest.setCommentContent(StringUtils.isEmpty(evaluationContent.getText().toString()) ? "" : evaluationContent
                    .getText().toString());
            // Labels whose bar the user never touched keep whatever value the server sent.
            commentApplierRequest.setContentLabels(ratings);
            commentApplierRequest.setImpressLabels(ids);
            commentApplierRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
            commentApplierRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
            VolleyManager.addToQueue(commentApplierRequest);
            Utils.showProgressDialog(this);
        }
    }

    class RatingAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return ratings == null ? 0 : ratings.size();
        }

        @Override
        public Object getItem(int i) {
            return ratings == null ? null : ratings.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Recycled rows reuse the ViewHolder kept in the row's tag, so findViewById runs only
            // once per inflated row.
            RatingAdapter.ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(EvaluationToParticipantsActivity.this).inflate(R.layout.adapter_rating, viewGroup, false);
                viewHolder = new RatingAdapter.ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (RatingAdapter.ViewHolder) convertView.getTag();
            }
            // 评分条的 tag 保存其对应的位置
            viewHolder.rating.setTag(i);
            viewHolder.ratingLabel.setText(ratings.get(i).getLabelName());
            // A new listener is set on every bind and replaces the one from the row's previous
            // position. The position is read from the bar's tag, not captured from i. A rating of
            // 3.5 is truncated by the int cast and stored as "3".
            viewHolder.rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    int position = (Integer) ratingBar.getTag();
                    ratings.get(position).setValue(String.valueOf((int) rating));
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView ratingLabel;
            RatingBar rating;

            ViewHolder(View view) {
                ratingLabel = (TextView) view.findViewById(R.id.rating_label);
                rating = (RatingBar) view.findViewById(R.id.rating);
            }
        }
    }

    class TagGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return impressLabels == null ? 0 : impressLabels.size();
        }

        @Override
        public Object getItem(int i) {
            return impressLabels == null ? null : impressLabels.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup viewGroup) {
            // Tag cells are plain TextViews built in code with vertical padding from
            // tag_padding_top_bottom; no layout is inflated.
            if (convertView == null) {
                TextView temp = new TextView(getBaseContext());
                temp.setGravity(Gravity.CENTER);
                temp.setBackgroundResource(R.drawable.subscribe_normal);
                temp.setBackgroundResource(R.drawable.subscribe_normal);
                temp.setPadding(0, (int) getResources().getDimension(R.dimen.tag_padding_top_bottom), 0,
                        (int) getResources().getDimension(R.dimen.tag_padding_top_bottom));
                temp.setTextColor(getResources().getColor(R.color.crop__button_text));
                convertView = temp;
                temp.setText(impressLabels.get(i).getLabelName());
            }
            // Selection state lives in the cell view's own tag, not in the label model, so the
            // colours below follow whatever tag that view currently holds.
            final TextView temp = (TextView) convertView;
            temp.setText(impressLabels.get(i).getLabelName());
            // 视图的 tag 不为空表示该标签已选中
            if (temp.getTag() != null) {
                temp.setBackgroundResource(R.drawable.subscribe_normal_selected);
                temp.setTextColor(getResources().getColor(R.color.font_selected));
            } else {
                temp.setBackgroundResource(R.drawable.subscribe_normal);
                temp.setTextColor(getResources().getColor(R.color.font_common_black));
            }
            // A new click listener is set on each bind, capturing this position i and this cell.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Toggles selection: an untagged cell gets a marker object and its label is
                    // added to ids, and a tagged one is cleared and removed. Tapping A, then B,
                    // then A again leaves ids as [B].
                    if (v.getTag() == null) {
                        temp.setBackgroundResource(R.drawable.subscribe_normal_selected);
                        temp.setTextColor(getResources().getColor(R.color.font_selected));
                        v.setTag(new Object());
                        ids.add(impressLabels.get(i));
                    } else {
                        temp.setBackgroundResource(R.drawable.subscribe_normal);
                        temp.setTextColor(getResources().getColor(R.color.font_common_black));
                        v.setTag(null);
                        ids.remove(impressLabels.get(i));
                    }
                }
            });
            return convertView;
        }
    }
}
