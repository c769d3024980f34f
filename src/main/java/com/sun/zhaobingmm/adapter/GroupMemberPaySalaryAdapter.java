/*
 * Binds each PaySalaryModel row of a group-member payroll list and routes pay and select taps back
 * to the owning GroupMembersPaySalaryActivity. The constructor builds two listeners that every row
 * shares. convert stamps each select and pay view with its row index under the R.id.item_index
 * tag, and those listeners read the tag back. Pay taps go straight to doPay(position). Select taps
 * flip the model's flag, redraw the list and then call doSelect. Avatar taps open the member's
 * personal page, and phone taps go through CellListener.
 */
package com.sun.zhaobingmm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.GroupMembersPaySalaryActivity;
import com.sun.zhaobingmm.activity.PersonalSharingActivity;
import com.sun.zhaobingmm.callback.CellListener;
import com.sun.zhaobingmm.network.model.PaySalaryModel;
import com.sun.zhaobingmm.util.Key;

import java.util.List;

public class GroupMemberPaySalaryAdapter extends CommonAdapter<PaySalaryModel> {


	private GroupMembersPaySalaryActivity paySalaryActivity;
	private View.OnClickListener payListener;
	private View.OnClickListener selectListener;

	public GroupMemberPaySalaryAdapter(GroupMembersPaySalaryActivity activity, List<PaySalaryModel> mDatas, int layoutId) {
		super(activity, mDatas, layoutId);
		this.paySalaryActivity = activity;
		// One instance serves all rows; the row is recovered from the tag that convert set, not
		// from a captured item.
		payListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int position = ((Integer) view.getTag(R.id.item_index));
				paySalaryActivity.doPay(position);
			}
		};

		selectListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int position = ((Integer) view.getTag(R.id.item_index));
				PaySalaryModel paySalaryModel = mDatas.get(position);
				// The flag is flipped before notifyDataSetChanged and doSelect, so both the
				// redrawn icon and the activity see the new selection state.
				paySalaryModel.setSelect(!paySalaryModel.isSelect());
				notifyDataSetChanged();
				paySalaryActivity.doSelect();
			}
		};
	}

	@Override
	public void convert(ViewHolder helper, final PaySalaryModel item) {
		ImageView select = (ImageView) helper.getView(R.id.select);
		ImageView avatar = (ImageView) helper.getView(R.id.avatar);
		TextView name = (TextView) helper.getView(R.id.name);
		ImageView gender = (ImageView) helper.getView(R.id.gender);
		TextView phone = (TextView) helper.getView(R.id.phone);
		TextView school = (TextView) helper.getView(R.id.school);
		TextView dayPay = (TextView) helper.getView(R.id.dayPay);
		TextView totalPay = (TextView) helper.getView(R.id.totalPay);
		TextView pay = (TextView) helper.getView(R.id.pay);

		// The tag is indexOf(item), the position of the first list element equal to item, so both
		// listeners act on that element.
		select.setTag(R.id.item_index, mDatas.indexOf(item));
		select.setOnClickListener(selectListener);

		pay.setTag(R.id.item_index, mDatas.indexOf(item));
		pay.setOnClickListener(payListener);

		dayPay.setText(item.getBalanceTypeName());
		totalPay.setText(item.getTotalSalary());

		// The icon is set on every bind in both branches, so a recycled row never keeps the
		// previous row's state.
		if (item.isSelect()) {
			select.setBackgroundResource(R.drawable.zbmm_select);
		} else {
			select.setBackgroundResource(R.drawable.zbmm_un_select);
		}

		Key.loadImage(item.getHeadPic(), avatar, R.drawable.default_avatar);
		name.setText(item.getCustomerName());
		school.setText(item.getSchoolName());
		phone.setText(item.getCellphone());

		phone.setOnClickListener(new CellListener(item.getCellphone(), activity));

		avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				PersonalSharingActivity.startPersonal(item.getUserId(), item.getCustomerName(), activity);
			}
		});

		// Calling equals on the literal does not throw when the sex is null; any value other than
		// "1", null included, shows the female icon.
		if ("1".equals(item.getCustomerSex())) {
			gender.setBackgroundResource(R.drawable.male);
		} else {
			gender.setBackgroundResource(R.drawable.female);
		}

	}
}
