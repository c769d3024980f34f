/*
 * Lists training participants in a ListView, with avatar, name, school, sex icon, VIP tag and
 * certification label. getView reuses the row view passed in and its cached TrainUserViewHolder
 * instead of inflating and searching views again.
 */
package com.sun.zhaobingmm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.network.response.TrainningUserResponse.TrainningUser.TrainningUserDetials;
import com.sun.zhaobingmm.util.Key;

import java.util.List;

public class TrainUserAdapter extends BaseAdapter {
	private Context context;
	private List<TrainningUserDetials> data;

	public TrainUserAdapter(Context context, List<TrainningUserDetials> data) {
		super();
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list rather than throwing.
		if (data == null) {
			return 0;
		}
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TrainUserViewHolder viewHolder;
		TrainningUserDetials model = data.get(position);
		// The holder is stored as the row's tag so a recycled convertView can get its views back
		// without findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_trainning_user,
					parent, false);
			viewHolder = new TrainUserViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TrainUserViewHolder) convertView.getTag();
		}
		Key.loadImage(model.headPic, viewHolder.headImg, R.drawable.default_avatar);

		viewHolder.name.setText(model.customerName);
		// vipStatus must be non-null. Any value other than "0" shows the tag, and then vipLevel
		// must parse as an integer for the format string.
		if (model.vipStatus.equals("0")) {
			viewHolder.vip.setVisibility(View.GONE);
		} else {
			viewHolder.vip.setVisibility(View.VISIBLE);
			String vipLevel = String.format(context.getString(R.string.tag_VIP_level), Integer.parseInt(model.vipLevel));
			viewHolder.vip.setText(vipLevel);
		}
		viewHolder.school.setText(model.schoolName);
		// Any sex value other than "1", including null, shows the female icon.
		if ("1".equals(model.customerSex)) {
			viewHolder.sex.setImageResource(R.drawable.male);
		} else {
			viewHolder.sex.setImageResource(R.drawable.female);
		}
		// Only "0" to "3" set a label. Any other value leaves whatever text a recycled row last
		// showed, and a null status throws.
		if (model.certificationStatus.equals("0")) {
			viewHolder.identification.setText("未认证");
		} else if (model.certificationStatus.equals("1")) {
			viewHolder.identification.setText("认证中");
		} else if (model.certificationStatus.equals("2")) {
			viewHolder.identification.setText("已认证");
		} else if (model.certificationStatus.equals("3")) {
			viewHolder.identification.setText("认证失败");
		}
		return convertView;
	}

	/**
	 * Caches one row's child views so rebinding skips findViewById.
	 */
	class TrainUserViewHolder {
		private ImageView headImg;
		private TextView name;
		private ImageView sex;
		private TextView identification, vip, school;

		public TrainUserViewHolder(View convertView) {
			super();
			this.headImg = (ImageView) convertView.findViewById(R.id.item_train_user_headImg);
			this.sex = (ImageView) convertView.findViewById(R.id.item_train_user_sex);
			this.name = (TextView) convertView.findViewById(R.id.item_train_user_name);
			this.identification = (TextView) convertView.findViewById(R.id.item_train_user_identification);
			this.vip = (TextView) convertView.findViewById(R.id.item_train_user_vip);
			this.school = (TextView) convertView.findViewById(R.id.item_train_user_school);
		}

	}
}
