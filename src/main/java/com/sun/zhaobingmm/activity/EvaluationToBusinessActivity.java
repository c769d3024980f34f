/*
 * Shows a company's details for one recruitment and lets the user rate it, pick impression labels,
 * write a comment and attach images. onCreate sends an init request whose response fills the
 * header, screen photos, the rating list and the label grid. RatingAdapter writes star values back
 * into the ratings objects, and TagGridAdapter adds or removes labels in ids. The bottom button
 * validates the text and builds a CommentBusinessRequest; if images are attached,
 * FileUploadRequest uploads them first and uploadFinish sets their URLs and queues the request,
 * otherwise it is queued directly. After the reply, RedFragment runs, and onRedFinish returns
 * result code 20003 with the evaluateId.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.ChangeLabelListener;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.fragment.RedFragment;
import com.sun.zhaobingmm.network.FileUploadRequest;
import com.sun.zhaobingmm.network.model.FileInfo;
import com.sun.zhaobingmm.network.model.ImpressLabelModel;
import com.sun.zhaobingmm.network.model.RatingModel;
import com.sun.zhaobingmm.network.request.CommentBusinessRequest;
import com.sun.zhaobingmm.network.request.InitEvaluateToCompanyRequest;
import com.sun.zhaobingmm.network.response.InitEvaluateToCompanyResponse;
import com.sun.zhaobingmm.network.response.RedResponse;
import com.sun.zhaobingmm.util.Key;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.CustomGridView;
import com.sun.zhaobingmm.view.CustomListView;
import com.sun.zhaobingmm.view.ImageListLayout;

import java.util.ArrayList;
import java.util.List;

public class EvaluationToBusinessActivity extends BaseActivity implements RedFragment.RedFinish, View.OnClickListener, FileUploadRequest.UploadFile {
	/**
	 * The three ids come from the intent and are sent in both the init and submit requests;
	 * beUserId is sent as BeCompanyUserId on submit.
	 */
	private String recruitment_ID;
	private String companyId;
	private String beUserId;

	private TextView recruiters;
	private TextView address;
	private TextView contacts;
	private TextView briefIntroduction;
	private CustomGridView impressGridView;
	private CustomListView ratingListView;
	private ImageListLayout imageListLayout;
	private LinearLayout fields;
	private EditText evaluationContent;

	/**
	 * The same objects are edited by RatingAdapter and sent as content labels, which is how star
	 * values reach the server.
	 */
	private List<RatingModel> ratings;
	private List<ImpressLabelModel> impressLabels;
	/**
	 * The subset of impressLabels the user selected. It is shared with TagGridAdapter and
	 * ChangeLabelListener and sent as impression labels.
	 */
	private List<ImpressLabelModel> ids = new ArrayList<>();
	/**
	 * Still empty at submit time; uploaded URLs are set on the request in uploadFinish instead.
	 */
	private List<String> commentPics = new ArrayList<>();
	private TagGridAdapter tagGridAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluation_bussiness);
		recruiters = (TextView) findViewById(R.id.recruiters);
		address = (TextView) findViewById(R.id.address);
		contacts = (TextView) findViewById(R.id.contacts);
		briefIntroduction = (TextView) findViewById(R.id.brief_introduction);
		fields = (LinearLayout) findViewById(R.id.fields);
		evaluationContent = (EditText) findViewById(R.id.evaluation_content);
		impressGridView = (CustomGridView) findViewById(R.id.impressGridView);
		ratingListView = (CustomListView) findViewById(R.id.ratingList);
		imageListLayout = (ImageListLayout) findViewById(R.id.activity_evaluation_bussiness_imageListLayout);
		imageListLayout.bindActivity(this);

		// The submit button is the only view wired to onClick.
		findViewById(R.id.btn_bottom).setOnClickListener(this);

		// 获取招聘信息Id
		recruitment_ID = getIntent().getStringExtra("evaluateId");
		//企业ID和职位发布人ID，界面初始化接口需要传这两个参数
		companyId = getIntent().getStringExtra("companyId");
		beUserId = getIntent().getStringExtra("beUserId");

		InitEvaluateToCompanyRequest request = new InitEvaluateToCompanyRequest(new Response.Listener<InitEvaluateToCompanyResponse>() {
			@Override
			public void onResponse(InitEvaluateToCompanyResponse response) {
				// The change-label listener is attached only after displayView has created
				// tagGridAdapter, so it receives that adapter rather than null.
				InitEvaluateToCompanyResponse.InitEvaluateToCompanyModel data = response.getData();
				ratings = data.getContentLabels();
				impressLabels = data.getImpressLabels();
				// 给界面赋值
				displayView(data);
				//更换标签
				findViewById(R.id.activity_evaluation_bussiness_textView_change).setOnClickListener(new ChangeLabelListener(EvaluationToBusinessActivity.this, tagGridAdapter, impressLabels,ids));
			}
		}, new CommonErrorCallback(this));
		request.setCustomerType(getZbmmApplication().getCustomerType());
		request.setBeUserId(beUserId);
		request.setCompanyId(companyId);
		request.setRecruitId(recruitment_ID);
		request.setSsid(getZbmmApplication().getUserInfo().getSsid());
		request.setUserId(getZbmmApplication().getUserInfo().getUserId());
		VolleyManager.addToQueue(request);
	}

	/**
	 * 给界面赋值
	 *
	 * @param data
	 */
	private void displayView(InitEvaluateToCompanyResponse.InitEvaluateToCompanyModel data) {
		// The adapters created here read the ratings and impressLabels fields directly instead of
		// taking copies.
		recruiters.setText(data.getCompanyName());
		address.setText(data.getCompanyAddress());
		contacts.setText(data.getContactName());
		briefIntroduction.setText(data.getCompanyAbout());
		showImgs(data);

		RatingAdapter ratingAdapter = new RatingAdapter();
		ratingListView.setAdapter(ratingAdapter);
		//印象标签
		tagGridAdapter = new TagGridAdapter();
		impressGridView.setAdapter(tagGridAdapter);
	}

	private void showImgs(InitEvaluateToCompanyResponse.InitEvaluateToCompanyModel data) {
		// With no photos, the existing children of fields are left alone; otherwise they are
		// replaced by one square ImageView per photo URL.
		if (data.getScreenPhotos() == null || data.getScreenPhotos().size() <= 0) {
			return;
		}
		fields.removeAllViews();
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.avatar_dimension_upload),
				(int) getResources().getDimension(R.dimen.avatar_dimension_upload));
		for (int i = 0; i < data.getScreenPhotos().size(); i++) {
			ImageView imageView = new ImageView(this);
			fields.addView(imageView, layoutParams);
			Key.loadImage(data.getScreenPhotos().get(i), imageView, R.drawable.default_upload_img);
		}
	}

	//验证评价内容
	private boolean check() {
		// Only an empty comment blocks submission; ratings and labels are optional.
		if (StringUtils.isEmpty(evaluationContent.getText().toString())) {
			Utils.makeToastAndShow(getApplicationContext(), "请填写评价内容");
			return false;
		}
		return true;
	}

	@Override
	public void onRedFinish() {
		Utils.makeToastAndShow(getApplicationContext(), "评价成功");
		Intent intent = new Intent();
		intent.putExtra("evaluateId", recruitment_ID);
		setResult(20003, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		if(check()){
			CommentBusinessRequest request = new CommentBusinessRequest(new Response.Listener<RedResponse>() {
				@Override
				public void onResponse(RedResponse response) {
					Utils.closeDialog();
					RedFragment.startRed(EvaluationToBusinessActivity.this, response, EvaluationToBusinessActivity.this);
					Toast.makeText(getApplicationContext(), "评价成功", Toast.LENGTH_SHORT).show();
				}
			}, new CommonErrorCallback(this));
			request.setCustomerType(getZbmmApplication().getCustomerType());
			request.setCompanyId(companyId);
			request.setRecruitId(recruitment_ID);
			request.setBeCompanyUserId(beUserId);
			// Sends an empty string when StringUtils.isEmpty reports the text as empty.
			request.setCommentContent(StringUtils.isEmpty(evaluationContent.getText().toString()) ? "" : evaluationContent.getText().toString());
			request.setContentLabels(ratings);
			request.setImpressLabels(ids);
			request.setCommentPics(commentPics);
			request.setAppDeviceType(Build.MODEL);
			request.setSsid(getZbmmApplication().getUserInfo().getSsid());
			request.setUserId(getZbmmApplication().getUserInfo().getUserId());
			List<String> list = imageListLayout.getFileUriList();
			// Shown for both paths and closed in the response listener.
			Utils.showProgressDialog(this);
			// Chooses the path. For example, with two images attached, FileUploadRequest uploads
			// both and uploadFinish sets the two URLs before queuing the request; with none, the
			// request is queued at once.
			if (list.size() != 0) {
				new FileUploadRequest(this, request, this, imageListLayout.getFileUriList()).start();
			} else {
				VolleyManager.addToQueue(request);
			}
		}
	}

	@Override
	public void uploadFinish(Request request, List<FileInfo> infoList) {
		List<String> list = new ArrayList<>();
		for (FileInfo fileInfo : infoList) {
			list.add(fileInfo.getFileUrl());
		}
		((CommentBusinessRequest)request).setCommentPics(list);
		VolleyManager.addToQueue(request);
	}

	/**
	 * Shows impression labels as toggle chips. A view's tag being non-null marks it selected, but
	 * ids is the lasting record, and the tag is rebuilt from it on every getView.
	 */
	public class TagGridAdapter extends BaseAdapter {

		public TagGridAdapter() {}

		@Override
		public int getCount() {
			return impressLabels == null ? 0 : impressLabels.size();
		}

		@Override
		public Object getItem(int position) {
			return impressLabels == null ? null : impressLabels.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// The selected state is kept in the view's tag (non-null means selected), and the
			// tag is set from ids for whatever position the view is shown at.
			if (convertView == null) {
				final TextView temp = new TextView(getBaseContext());
				convertView = temp;
				temp.setGravity(Gravity.CENTER);
				temp.setTextSize(12f);
				temp.setBackgroundResource(R.drawable.subscribe_normal);// 设置文本框背景色
				temp.setPadding(0, (int) getResources().getDimension(R.dimen.tag_padding_top_bottom1), 0, (int) getResources().getDimension(R.dimen.tag_padding_top_bottom1));
				temp.setTextColor(getResources().getColor(R.color.crop__button_text));
				temp.setText(impressLabels.get(position).getLabelName());

				// A freshly built view takes its selected state from ids.
				TextView temp1 = (TextView) convertView;
				temp1.setTag(ids.contains(impressLabels.get(position)) ? new Object() : null);
				temp1.setText(impressLabels.get(position).getLabelName());//填充数据
				if (temp1.getTag() != null) {
					temp1.setBackgroundResource(R.drawable.subscribe_normal_selected);//设置选中样式
					temp1.setTextColor(getResources().getColor(R.color.font_selected));
				} else {
					temp1.setBackgroundResource(R.drawable.subscribe_normal);//设置未选中样式
					temp1.setTextColor(getResources().getColor(R.color.font_common_black));
				}

				// The listener captures this call's position and text view, so it updates the
				// style, the tag and ids membership for that label.
				convertView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (v.getTag() == null) {
							temp.setBackgroundResource(R.drawable.subscribe_normal_selected);//设置选中样式
							temp.setTextColor(getResources().getColor(R.color.font_selected));
							v.setTag(new Object());
							ids.add(impressLabels.get(position));
						} else {
							temp.setBackgroundResource(R.drawable.subscribe_normal);//恢复到未选中样式
							temp.setTextColor(getResources().getColor(R.color.font_common_black));
							v.setTag(null);
							ids.remove(impressLabels.get(position));
						}
					}
				});

				return convertView;
			}

			// A recycled view gets its tag and style recomputed from ids for the new position. A
			// new listener replaces the old one, so clicks act on the label now shown.
			final TextView temp = (TextView) convertView;
			temp.setTag(ids.contains(impressLabels.get(position)) ? new Object() : null);
			temp.setText(impressLabels.get(position).getLabelName());//填充数据
			if (temp.getTag() != null) {
				temp.setBackgroundResource(R.drawable.subscribe_normal_selected);//设置选中样式
				temp.setTextColor(getResources().getColor(R.color.font_selected));
			} else {
				temp.setBackgroundResource(R.drawable.subscribe_normal);//设置未选中样式
				temp.setTextColor(getResources().getColor(R.color.font_common_black));
			}

			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (v.getTag() == null) {
						temp.setBackgroundResource(R.drawable.subscribe_normal_selected);//设置选中样式
						temp.setTextColor(getResources().getColor(R.color.font_selected));
						v.setTag(new Object());
						ids.add(impressLabels.get(position));
					} else {
						temp.setBackgroundResource(R.drawable.subscribe_normal);//恢复到未选中样式
						temp.setTextColor(getResources().getColor(R.color.font_common_black));
						v.setTag(null);
						ids.remove(impressLabels.get(position));
					}
				}
			});

			return convertView;
		}

	}

	/**
	 * Lists each content label with a RatingBar whose changes are written back into the matching
	 * ratings entry.
	 */
	class RatingAdapter extends BaseAdapter {
		public RatingAdapter() {}

		@Override
		public int getCount() {
			return ratings == null ? 0 : ratings.size();
		}

		@Override
		public Object getItem(int position) {
			return ratings == null ? null : ratings.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(EvaluationToBusinessActivity.this).inflate(R.layout.adapter_rating, parent, false);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// Storing the position on the bar lets the listener find the current row after the
			// view is recycled.
			viewHolder.rating.setTag(position);
			viewHolder.ratingLabel.setText(ratings.get(position).getLabelName());
			viewHolder.rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

				@Override
				public void onRatingChanged(RatingBar ratingBar, float vlaue, boolean fromUser) {
					int p = (Integer) ratingBar.getTag();
					// The rating is truncated to a whole number before being stored as text: 3.5
					// becomes "3".
					ratings.get(p).setValue(String.valueOf((int) vlaue));
				}

			});

			return convertView;
		}

		/**
		 * Caches the two child views so recycled rows skip findViewById.
		 */
		class ViewHolder {
			TextView ratingLabel;
			RatingBar rating;

			ViewHolder(View view) {
				ratingLabel = (TextView) view.findViewById(R.id.rating_label);
				rating = (RatingBar) view.findViewById(R.id.rating);
			}
		}

	}


}
