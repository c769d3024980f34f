/*
 * Binds one work-experience bean into a detail row: title, work dates, area and company, five
 * read-only rating bars filled from the bean's comment labels, the comment text, and a nested list
 * of the bean's work shares. Label values become ratings through rating(), and shares go into one
 * of two list views chosen by their count, each with a new ArchivesWorkShareAdapter and a height
 * set afterwards. getCommentLabelDTOs and getProfessionalArchivesOfWorkSummarizeDTOs are both read
 * without null checks, so the bean must supply both lists.
 */
package com.sun.zhaobingmm.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.model.ArchivesEvaluationBean;
import com.sun.zhaobingmm.model.ArchivesExperienceBean;
import com.sun.zhaobingmm.util.StringUtils;
import com.sun.zhaobingmm.view.ScrollListView;

import java.util.List;

public class ArchivesWorkExperienceAdapter extends
		CommonAdapter<ArchivesExperienceBean> {

	/**
	 * Holds only the share adapter made by the latest bind; each bind with shares replaces it.
	 */
	private ArchivesWorkShareAdapter archivesWorkShareAdapter;

	public ArchivesWorkExperienceAdapter(BaseActivity activity,
			List<ArchivesExperienceBean> datas, int layoutId) {

		super(activity, datas, layoutId);

	}

	@Override
	public void convert(ViewHolder helper, ArchivesExperienceBean item) {

		TextView title = helper.getView(R.id.title);
		TextView time = helper.getView(R.id.time);
		TextView palce = helper.getView(R.id.place);
		TextView commpany = helper.getView(R.id.commpany);
		ScrollListView listViewShare = helper.getView(R.id.listview_workShare);
		ListView listViewShareList = helper
				.getView(R.id.listview_workShare_list);
		RatingBar communication = helper.getView(R.id.communication);
		RatingBar team = helper.getView(R.id.team);
		RatingBar study = helper.getView(R.id.study);
		RatingBar initiative = helper.getView(R.id.initiative);
		RatingBar adaptation = helper.getView(R.id.adaptation);
		TextView comments = helper.getView(R.id.comments_text);
		// 设置内容
		if (item.getActivityTitle() != null
				&& !item.getActivityTitle().equals("")) {
			// The activity title wins when it is non-empty and the recruitment title is the
			// fallback, which is the reverse of the order ArchivesAdapter uses.
			title.setText(item.getActivityTitle());
		} else {
			title.setText(item.getRecruitmentTitle());
		}
		// Start S and end E are joined as "S-E" exactly as the bean holds them, with no date
		// formatting.
		time.setText(item.getWorkStartDate() + "-" + item.getWorkEndDate());
		palce.setText(item.getWorkAreaName());
		commpany.setText(item.getCompanyName());
		// Labels are matched by name to the five rating bars; names that don't match are skipped,
		// and a bar whose label is missing shows zero.
		communication.setRating(0);
		team.setRating(0);
		study.setRating(0);
		initiative.setRating(0);
		adaptation.setRating(0);
		// Each label is compared against five fixed name strings; if two labels share a name, the
		// later one's value wins, because each match overwrites the bar's rating.
		for (int i = 0; i < item.getCommentLabelDTOs().size(); i++) {
			ArchivesEvaluationBean eva_bean = item.getCommentLabelDTOs().get(i);
			if (eva_bean.getLabelName().equals("\u6c9f\u901a\u80fd\u529b")) {
				communication
						.setRating(rating(eva_bean.getValue()));
				// 消费触摸事件，评分只读
				communication.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
			} else if (eva_bean.getLabelName().equals("\u56e2\u961f\u534f\u4f5c")) {
				team.setRating(rating(eva_bean.getValue()));
				// Same always-consuming listener as the first bar, so touches never reach the bar;
				// it is attached only when a label matches, and a bar with no matching label gets
				// no listener from this bind.
				team.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
			} else if (eva_bean.getLabelName().equals("\u5b66\u4e60\u5fc3\u6001")) {
				study.setRating(rating(eva_bean.getValue()));
				study.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
			} else if (eva_bean.getLabelName().equals("\u4e3b\u52a8\u6027")) {
				initiative.setRating(rating(eva_bean.getValue()));
				initiative.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
			} else if (eva_bean.getLabelName().equals("\u73af\u5883\u9002\u5e94")) {
				adaptation.setRating(rating(eva_bean.getValue()));
				adaptation.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return true;
					}
				});
			}
		}
		comments.setText(item.getCommentContent());
		// One share uses the ScrollListView and several use the plain ListView; with zero shares
		// both views are hidden.
		if (item.getProfessionalArchivesOfWorkSummarizeDTOs().size() == 1) {
			listViewShare.setVisibility(View.VISIBLE);
			listViewShareList.setVisibility(View.GONE);
			// One share goes to the ScrollListView; the adapter is rebuilt on every bind rather
			// than reused.
			archivesWorkShareAdapter = new ArchivesWorkShareAdapter(activity,
					item.getProfessionalArchivesOfWorkSummarizeDTOs(),
					R.layout.item_archives_workshare);
			listViewShare.setAdapter(archivesWorkShareAdapter);
			// Height is set after setAdapter so it is worked out from the new adapter's rows.
			ScrollListView.setListViewHeightBasedOnChildren(listViewShare);
		} else if (item.getProfessionalArchivesOfWorkSummarizeDTOs().size() > 1) {
			listViewShare.setVisibility(View.GONE);
			listViewShareList.setVisibility(View.VISIBLE);
			archivesWorkShareAdapter = new ArchivesWorkShareAdapter(activity,
					item.getProfessionalArchivesOfWorkSummarizeDTOs(),
					R.layout.item_archives_workshare);
			listViewShareList.setAdapter(archivesWorkShareAdapter);
			ScrollListView.setListViewHeightBasedOnChildren(listViewShareList);
		} else {
			listViewShare.setVisibility(View.GONE);
			listViewShareList.setVisibility(View.GONE);
		}
	}

	/** A label's value as a rating; an empty value counts as zero. */
	private static float rating(String value) {
		// A non-empty value is parsed as a float, so "4" gives 4.0 and "3.5" gives 3.5; the bar's
		// own star count decides how that is drawn.
		return StringUtils.isEmpty(value) ? 0 : Float.parseFloat(value);
	}
}
