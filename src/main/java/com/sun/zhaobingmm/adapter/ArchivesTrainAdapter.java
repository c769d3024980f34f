/*
 * Fills a training-record row: the title, then time, place and trainer, each prefixed with a fixed
 * label string, then the record's work summaries in a nested list. More than one summary goes into
 * the plain ListView and zero or one into the ScrollListView, while a null summary list hides both
 * and clears their adapters, so at most one list is ever visible. The visible list gets a new
 * ArchivesWorkShareAdapter, and its height is set through
 * ScrollListView.setListViewHeightBasedOnChildren.
 */
package com.sun.zhaobingmm.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.model.ArchivesTrainBean;
import com.sun.zhaobingmm.view.ScrollListView;

import java.util.List;

public class ArchivesTrainAdapter extends CommonAdapter<ArchivesTrainBean> {


	public ArchivesTrainAdapter(BaseActivity activity, List<ArchivesTrainBean> datas, int layoutId) {
		super(activity, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder helper, ArchivesTrainBean item) {

		TextView trainTitle = helper.getView(R.id.train_title);
		TextView time = helper.getView(R.id.time);
		TextView palce = helper.getView(R.id.train_palce);
		ScrollListView listViewShare = helper.getView(R.id.listview_train_share);
		ListView listViewShareList = helper.getView(R.id.listview_train_share_list);
		TextView commpany = helper.getView(R.id.train_commpany);

		trainTitle.setText(item.getSkillTitle());
		time.setText("\u57f9\u8bad\u65f6\u95f4\uff1a" + item.getTrainingTime());
		palce.setText("\u5730\u70b9\uff1a" + item.getTrainingLocation());
		commpany.setText("\u57f9\u8bad\u65b9\uff1a" + item.getTrainingTeacher());
		if (item.getProfessionalArchivesOfWorkSummarizeDTOs() != null) {
			// The split differs from ArchivesWorkExperienceAdapter: here an empty but non-null
			// list takes the else branch and shows an empty ScrollListView.
			if (item.getProfessionalArchivesOfWorkSummarizeDTOs().size() > 1) {
				listViewShare.setVisibility(View.GONE);
				listViewShareList.setVisibility(View.VISIBLE);
				listViewShareList.setAdapter(new ArchivesWorkShareAdapter(activity, item.getProfessionalArchivesOfWorkSummarizeDTOs(), R.layout.item_archives_workshare));
				// Called after setAdapter so the height is worked out from the new adapter's rows.
				ScrollListView.setListViewHeightBasedOnChildren(listViewShareList);
			} else {
				listViewShare.setVisibility(View.VISIBLE);
				listViewShareList.setVisibility(View.GONE);
				listViewShare.setAdapter(new ArchivesWorkShareAdapter(activity, item.getProfessionalArchivesOfWorkSummarizeDTOs(), R.layout.item_archives_workshare));
				ScrollListView.setListViewHeightBasedOnChildren(listViewShare);
			}
		} else {
			listViewShare.setAdapter(null);
			listViewShareList.setAdapter(null);
			listViewShare.setVisibility(View.GONE);
			listViewShareList.setVisibility(View.GONE);
		}

	}
}
