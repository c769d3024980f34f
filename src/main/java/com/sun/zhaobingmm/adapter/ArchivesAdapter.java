/*
 * Flattens an archives response into one scrolling list of seven row kinds and draws each kind
 * with its own view. setData walks the response once and appends wrapper objects, each pairing a
 * row kind with the bean or heading text it shows. getCount, getItemViewType and getView all index
 * into that same list, so it must be built, through the constructor or setResponse, before the
 * list view asks for rows. getView builds a view only when none is passed in, caches its child
 * views as tags under their own ids, and then binds the row's data by kind.
 */
package com.sun.zhaobingmm.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.model.ArchivesEvaluationBean;
import com.sun.zhaobingmm.model.ArchivesExperienceBean;
import com.sun.zhaobingmm.model.ArchivesReviewsBean;
import com.sun.zhaobingmm.model.ArchivesShareBean;
import com.sun.zhaobingmm.network.response.ArchivesResponse;

import java.util.ArrayList;
import java.util.List;

public class ArchivesAdapter extends BaseAdapter {

	public static final String TAG = ArchivesAdapter.class.getSimpleName();

	/**
	 * Supplies the context for inflating, the display density for dp-to-pixel math, and is passed
	 * on to each ImageAdapter.
	 */
	private Activity activity;
	private ArchivesResponse response;

	/**
	 * Flat row list read by position; created on declaration and only cleared and refilled by
	 * setData.
	 */
	private List<ArchivesType> archivesTypeList = new ArrayList<ArchivesType>();

	/**
	 * The row list is built immediately, so the response and its data must be non-null here, since
	 * setData calls response.getData() without checks.
	 */
	public ArchivesAdapter(ArchivesResponse response, Activity activity) {
		this.response = response;
		this.activity = activity;
		setData();
	}

	/**
	 * Replaces the response and rebuilds every row from scratch; the old rows are dropped by the
	 * clear at the start of setData.
	 */
	public void setResponse(ArchivesResponse response) {
		this.response = response;
		setData();
	}

	@Override
	public int getCount() {
		return archivesTypeList == null ? 0 : archivesTypeList.size();
	}

	/**
	 * Rows are read from archivesTypeList directly; getItem returns null for every position and
	 * getItemId returns 0.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * A passed-in convertView is reused as is, which relies on the list view handing back only
	 * views of the same kind that getItemViewType reported for this position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		View view = null;
		if (convertView == null) {
			// A new params object on each call, so the fixed heights set for kinds 3 and 5 never
			// carry over to other kinds.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			switch (type) {
			case 0:// 标题类型
				TextView textView = new TextView(activity.getApplicationContext());
				view = textView;
				view.setLayoutParams(params);
				textView.setBackgroundResource(R.drawable.archives_title_bg);
				textView.setGravity(Gravity.CENTER_VERTICAL);
				// 10 dp of left padding in pixels: at density 2.0, 10 * 2.0 rounds to 20 px.
				textView.setPadding(Math.round(10 * activity.getResources().getDisplayMetrics().density), 0, 0, 0);
				textView.setTextSize(12);
				textView.setTextColor(Color.parseColor("#15a23a"));
				break;
			case 1:// 工作经历
				view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_archives_all_work, null);
				view.setLayoutParams(params);
				// Child views are stored as tags keyed by their own ids so the binding step below
				// can fetch them from a reused view without another findViewById.
				view.setTag(R.id.item_archives_all_work_textView1, view.findViewById(R.id.item_archives_all_work_textView1));
				view.setTag(R.id.item_archives_all_work_textView2, view.findViewById(R.id.item_archives_all_work_textView2));
				view.setTag(R.id.item_archives_all_work_textView3, view.findViewById(R.id.item_archives_all_work_textView3));
				break;
			case 2:// 工作分享
				view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_archives_work, null);
				view.setLayoutParams(params);
				view.setTag(R.id.item_archives_work_textView1, view.findViewById(R.id.item_archives_work_textView1));
				view.setTag(R.id.item_archives_work_textView2, view.findViewById(R.id.item_archives_work_textView2));
				view.setTag(R.id.item_archives_recyclerView, view.findViewById(R.id.item_archives_recyclerView));
				RecyclerView recyclerView = (RecyclerView) view.getTag(R.id.item_archives_recyclerView);
				recyclerView.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
				// The layout manager and the decoration are added only when the view is created,
				// so reusing the view does not stack extra decorations.
				recyclerView.addItemDecoration(new TransparentDecoration(Math.round(10 * activity.getResources().getDisplayMetrics().density)));
				break;
			case 3:// 商家评价
				view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.adapter_archives_rating, null);
				// Rating rows get a fixed 25 dp height; at density 3.0 that is 75 px.
				params.height = Math.round(25 * activity.getResources().getDisplayMetrics().density);
				view.setLayoutParams(params);
				view.setTag(R.id.adapter_archives_rating_textView, view.findViewById(R.id.adapter_archives_rating_textView));
				view.setTag(R.id.adapter_archives_rating_ratingBar, view.findViewById(R.id.adapter_archives_rating_ratingBar));
				break;
			case 4:// 岗位总结
				view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_summary_reviews, null);
				view.setLayoutParams(params);
				view.setTag(R.id.item_summary_reviews_textView2, view.findViewById(R.id.item_summary_reviews_textView2));
				break;
			case 5:// 工作心得title
				view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_archives_reviews, null);
				// Fixed 30 dp height; no tags are cached because nothing in this layout is bound
				// later.
				params.height = Math.round(30 * activity.getResources().getDisplayMetrics().density);
				view.setLayoutParams(params);
				break;
			case 6:// 工作心得
				view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.item_archives_text_reviews, null);
				view.setLayoutParams(params);
				view.setTag(R.id.item_archives_text_reviews_textView1, view.findViewById(R.id.item_archives_text_reviews_textView1));
				view.setTag(R.id.item_archives_text_reviews_textView2, view.findViewById(R.id.item_archives_text_reviews_textView2));
				break;
			}
		} else {
			view = convertView;
		}
		// Binding runs for both new and reused views; kind 5 has no branch, so its heading string
		// from setData is never shown by this code.
		if (type == 0) {
			((TextView) view).setText(archivesTypeList.get(position).data.toString());
		} else if (type == 1) {
			// Kinds 1 and 4 are built from the same ArchivesExperienceBean; here the area and
			// company are joined by a dash, so area A and company B give "A-B".
			ArchivesExperienceBean bean = (ArchivesExperienceBean) archivesTypeList.get(position).data;
			((TextView) view.getTag(R.id.item_archives_all_work_textView1)).setText(bean.getCommentTime());
			((TextView) view.getTag(R.id.item_archives_all_work_textView2))
					.setText(bean.getRecruitmentTitle() == null || bean.getRecruitmentTitle().equals("") ? bean.getActivityTitle() : bean.getRecruitmentTitle());// 有招聘主题则显示招聘主题，否则显示活动主题
			((TextView) view.getTag(R.id.item_archives_all_work_textView3)).setText(String.format("%s-%s", bean.getWorkAreaName(), bean.getCompanyName()));

		} else if (type == 2) {
			ArchivesShareBean bean = (ArchivesShareBean) archivesTypeList.get(position).data;
			((TextView) view.getTag(R.id.item_archives_work_textView1)).setText(bean.getShareContent());
			((TextView) view.getTag(R.id.item_archives_work_textView2)).setText(bean.getShareTime());
			RecyclerView recyclerView = (RecyclerView) view.getTag(R.id.item_archives_recyclerView);
			// The picture strip is hidden when the list is null or empty.
			recyclerView.setVisibility(bean.getSharePics() == null || bean.getSharePics().size() == 0 ? RecyclerView.GONE : RecyclerView.VISIBLE);
			// Only a null list skips this; every bind of a share row creates a new ImageAdapter.
			if (bean.getSharePics() != null) {
				recyclerView.setAdapter(new ImageAdapter(bean.getSharePics(), activity));
			}
		} else if (type == 3) {
			// A null or empty value draws zero stars; otherwise the string is parsed, so "3.5"
			// gives a rating of 3.5.
			ArchivesEvaluationBean bean = (ArchivesEvaluationBean) archivesTypeList.get(position).data;
			((TextView) view.getTag(R.id.adapter_archives_rating_textView)).setText(bean.getLabelName());
			((RatingBar) view.getTag(R.id.adapter_archives_rating_ratingBar)).setRating(bean.getValue() == null || bean.getValue().equals("") ? 0 : Float.parseFloat(bean.getValue()));
		} else if (type == 4) {
			ArchivesExperienceBean bean = (ArchivesExperienceBean) archivesTypeList.get(position).data;
			((TextView) view.getTag(R.id.item_summary_reviews_textView2)).setText(bean.getCommentContent());
		} else if (type == 6) {
			ArchivesReviewsBean bean = (ArchivesReviewsBean) archivesTypeList.get(position).data;
			((TextView) view.getTag(R.id.item_archives_text_reviews_textView1)).setText(bean.getShareTime());
			((TextView) view.getTag(R.id.item_archives_text_reviews_textView2)).setText(bean.getShareContent());
		}

		return view;
	}

	@Override
	public int getViewTypeCount() {
		// Seven kinds, numbered 0 to 6 in setData; every type stored there must stay below this
		// count.
		return 7;
	}

	@Override
	public int getItemViewType(int position) {
		// Reads the kind straight from the row list, so the position must be below getCount.
		return archivesTypeList.get(position).type;
	}

	/**
	 * One row: type picks the layout in getView, and data is what gets bound, a heading string for
	 * kinds 0 and 5 or a bean otherwise.
	 */
	class ArchivesType {
		Object data;
		int type;
	}

	/**
	 * For each work-share bean the order is: heading, experience row, its share rows, a rating
	 * heading with one row per label when labels exist, then the summary row; after all beans come
	 * the reviews heading and one row per review. Example: one bean with two shares and three
	 * labels, plus two reviews, gives 1+1+2+1+3+1 = 9 rows, then 1+2 = 3, so 12 in all.
	 */
	private void setData() {
		// Clearing first makes repeated calls replace the rows rather than append to them.
		archivesTypeList.clear();
		if (response.getData().getProfessionalArchivesOfWorkShareDTOs() != null && response.getData().getProfessionalArchivesOfWorkShareDTOs().size() != 0) {
			for (ArchivesExperienceBean bean : response.getData().getProfessionalArchivesOfWorkShareDTOs()) {
				ArchivesType type = new ArchivesType();
				type.type = 0;// 标题
				type.data = "\u5de5\u4f5c\u5206\u4eab";
				archivesTypeList.add(type);
				type = new ArchivesType();
				type.type = 1;// 工作经历
				type.data = bean;
				archivesTypeList.add(type);
				// A null share list adds no share rows, but the bean still gets its heading,
				// experience and summary rows.
				if (bean.getProfessionalArchivesOfWorkSummarizeDTOs() != null) {
					for (ArchivesShareBean share_bean : bean.getProfessionalArchivesOfWorkSummarizeDTOs()) {
						type = new ArchivesType();
						type.type = 2;// 工作分享
						type.data = share_bean;
						archivesTypeList.add(type);
					}
				}
				// 有评价标签时才显示商家评价
				if (bean.getCommentLabelDTOs() != null) {
					// A non-null but empty label list still adds this heading, with no rating rows
					// under it.
					type = new ArchivesType();
					type.type = 0;// 标题
					type.data = "\u5546\u5bb6\u8bc4\u4ef7";
					archivesTypeList.add(type);
					for (ArchivesEvaluationBean evaluation_bean : bean.getCommentLabelDTOs()) {
						type = new ArchivesType();
						type.type = 3;// 商家评价
						type.data = evaluation_bean;
						archivesTypeList.add(type);
					}
				}
				// The summary row carries the same bean as the experience row; getView reads only
				// its comment content.
				type = new ArchivesType();
				type.type = 4;// 岗位总结
				type.data = bean;
				archivesTypeList.add(type);
			}
		}

		// A non-null but empty review list still adds the kind 5 heading on its own.
		if (response.getData().getProfessionalArchivesOfWorkSummarizeDTOs() != null) {// 获取工作心得数组
			ArchivesType type = new ArchivesType();
			type.type = 5;// title
			type.data = "\u5de5\u4f5c\u5fc3\u5f97";
			archivesTypeList.add(type);
			for (ArchivesReviewsBean reviews_bean : response.getData().getProfessionalArchivesOfWorkSummarizeDTOs()) {
				type = new ArchivesType();
				type.type = 6;// 工作心得
				type.data = reviews_bean;
				archivesTypeList.add(type);
			}
		}
	}
}
