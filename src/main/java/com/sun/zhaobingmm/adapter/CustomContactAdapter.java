/*
 * Shows a selectable list of job categories grouped by letter, with an index sidebar and prefix
 * search. getView draws a letter header only on the first row of each group, plus a tick icon that
 * follows each item's selected flag. getSections rebuilds the tables that getPositionForSection
 * and getSectionForPosition read, so it has to run before them. The filter searches a snapshot
 * copied in the constructor and writes each result back into the list given to ArrayAdapter, so
 * that list is both displayed and overwritten by every search.
 */
package com.sun.zhaobingmm.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.network.model.JobDimensionMode;
import com.sun.zhaobingmm.view.InformationTipDialog2;

import java.util.ArrayList;
import java.util.List;

public class CustomContactAdapter extends ArrayAdapter<JobDimensionMode> implements SectionIndexer
{
	/**
	 * 性能优化，相当于ViewHolder
	 */
	private static class ViewHolder {
		ImageView tip;
		TextView headerView;
		TextView nameView;
		ImageView imageSelect;
	}
	private int res;
	private List<JobDimensionMode> userList;
	/**
	 * A snapshot of the items taken at construction, which later changes to the displayed list do
	 * not reach. Filtering with an empty prefix restores exactly this set.
	 */
	private List<JobDimensionMode> copyUserList;
	private MyFilter myFilter;
	private boolean notiyfyByFilter;
	/**
	 * primaryColor, primarySize and initialLetterColor use 0 to mean "keep the layout's own
	 * value", and initialLetterBg uses null for the same.
	 */
	protected int primaryColor;
	protected int primarySize;
	protected Drawable initialLetterBg;
	protected int initialLetterColor;

	/**
	 * Maps a section index to its first row, while sectionOfPosition maps a row to its section.
	 * Both are filled only by getSections.
	 */
	private SparseIntArray positionOfSection;
	private SparseIntArray sectionOfPosition;
	private List<String> list;
	private LayoutInflater layoutInflater;
	private String type;
	private Context context;

	public CustomContactAdapter(Context context, int resource,
			List<JobDimensionMode> objects) {
		super(context, resource, objects);
		this.res = resource;
		this.userList = objects;
		this.context = context;
		copyUserList = new ArrayList<>();
		copyUserList.addAll(objects);
		layoutInflater = LayoutInflater.from(context);
	}


	/**
	 * Any non-empty type makes the selection icon visible on every row. The first constructor
	 * leaves type null, which hides the icon.
	 */
	public CustomContactAdapter(Context context, int resource,
								List<JobDimensionMode> objects, String type) {
		super(context, resource, objects);
		this.res = resource;
		this.userList = objects;
		this.context = context;
		this.type = type;
		copyUserList = new ArrayList<>();
		copyUserList.addAll(objects);
		layoutInflater = LayoutInflater.from(context);

	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			View view;
			// A resource id of 0 falls back to the built-in custom_contact_list_item layout.
			if (res == 0) {
				view = layoutInflater.inflate(R.layout.custom_contact_list_item, null);
			} else {
				view = layoutInflater.inflate(res, null);
			}
			holder.tip = (ImageView) view.findViewById(R.id.img_tip);
			holder.nameView = (TextView) view.findViewById(R.id.job_name);
			holder.headerView = (TextView) view.findViewById(R.id.header);
			holder.imageSelect = (ImageView) view.findViewById(R.id.image_select);
			view.setTag(holder);
			convertView = view;
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		final JobDimensionMode mode = getItem(position);
		if (mode == null) {
			Log.d("ContactAdapter",""+position);
		}
		final String jname = mode.getJname();
		// Only the first character of the letter is displayed. The header appears on row 0, and on
		// any row where this one-character header differs from the previous item's hletter. An
		// empty header is made INVISIBLE, so its space is kept.
		String header = mode.getHletter().substring(0,1);
       final String modeTip = mode.getJexplain();
		// Just show the first header for the group
		if (position == 0
				|| header != null
				&& !header.equals(getItem(position - 1).getHletter())) {
			if (TextUtils.isEmpty(header)) {
				holder.headerView.setVisibility(View.INVISIBLE);
			} else {
				holder.headerView.setVisibility(View.VISIBLE);
				holder.headerView.setText(header);
			}
		} else {
			holder.headerView.setVisibility(View.INVISIBLE);
		}

		if(!TextUtils.isEmpty(type)){
			holder.imageSelect.setVisibility(View.VISIBLE);
		}else{
			holder.imageSelect.setVisibility(View.GONE);
		}
		JobDimensionMode userBean = getItem(position);
		// Rows are reused, so the icon is reset on every bind: round_right_icon when selected,
		// round_right_icon1 otherwise.
		if (userBean.isSelected()) {
			holder.imageSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.round_right_icon));
		}else{
			holder.imageSelect.setImageDrawable(context.getResources().getDrawable(R.drawable.round_right_icon1));
		}
		//setting data
		holder.nameView.setText(jname);
		
		// These overrides apply only once set. Rows drawn before a setter is called keep the
		// layout defaults until they are redrawn.
		if (primaryColor != 0)
			holder.nameView.setTextColor(primaryColor);
		
		if (primarySize != 0)
			holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, primarySize);
		
		if (initialLetterBg != null)
			holder.headerView.setBackgroundDrawable(initialLetterBg);
		if (initialLetterColor != 0)
			holder.headerView.setTextColor(initialLetterColor);

		holder.tip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InformationTipDialog2 mDialog = new InformationTipDialog2(context);
				mDialog.setTipTxt(modeTip);
				Window window = mDialog.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();

				window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				// TOP gravity makes y an offset from the top edge, so the tip dialog sits 600
				// pixels down, centred horizontally.
				lp.y = 600;
				window.setAttributes(lp);
				mDialog.show();
			}
		});
		return convertView;
	}

	@Override
	public JobDimensionMode getItem(int position) {
		return super.getItem(position);
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public Object[] getSections() {
		// Both tables are rebuilt from scratch on every call. For example, hletters A, A, B give
		// sections [search header, A, B], positionOfSection {1→0, 2→2} and sectionOfPosition {0→1,
		// 1→1, 2→2}.
		positionOfSection = new SparseIntArray();
		sectionOfPosition = new SparseIntArray();
		int count = getCount();
		list = new ArrayList<String>();
		list.add(getContext().getString(R.string.search_header));
		for (int i = 0; i < count; i++) {
			String letter = getItem(i).getHletter();
			int section = list.size() - 1;
			// A new section starts whenever the letter differs from the last one added. The items
			// must therefore already be sorted by letter, or one letter will appear as several
			// sections.
			if (list.get(section) != null && !list.get(section).equals(letter)) {
				list.add(letter);
				section++;
				positionOfSection.put(section, i);
			}
			sectionOfPosition.put(i, section);
		}
		return list.toArray(new String[list.size()]);
	}

	@Override
	public int getPositionForSection(int section) {
		// A section with no entry, including the search header at 0, returns SparseIntArray's
		// default of 0, which is the first row.
		return positionOfSection.get(section);
	}

	@Override
	public int getSectionForPosition(int position) {
		return sectionOfPosition.get(position);
	}

	/**
	 * Set the primary color of item
	 * @param primaryColor
	 */
	public CustomContactAdapter setPrimaryColor(int primaryColor) {
		this.primaryColor = primaryColor;
		return this;
	}
	
	/**
	 * Set the primary text size of item
	 * @param primarySize
	 */
	public CustomContactAdapter setPrimarySize(int primarySize) {
		this.primarySize = primarySize;
		return this;
	}
	
	/**
	 * This Drawable will draw the initial letter in sections list
	 * @param bg
	 */
	public CustomContactAdapter setInitialLetterBg(Drawable bg) {
		this.initialLetterBg = bg;
		return this;
	}
	
	/**
	 * Set the initial color
	 * @param initialLetterColor
	 */
	public CustomContactAdapter setInitialLetterColor(int initialLetterColor) {
		this.initialLetterColor = initialLetterColor;
		return this;
	}

	@Override
	public Filter getFilter() {
		// The filter is built once around copyUserList, so it searches that snapshot for the whole
		// life of the adapter.
		if (myFilter == null) {
			myFilter = new MyFilter(copyUserList);
		}
		return myFilter;
	}
	/**
	 * publishResults clears and refills whichever list this field holds, so the list passed here
	 * receives later filter results.
	 */
	public void setData(List<JobDimensionMode> userList){
		this.userList = userList;
		notifyDataSetChanged();
	}
	protected class MyFilter extends Filter
	{

		List<JobDimensionMode> mOriginalList = null;

		public MyFilter(List<JobDimensionMode> myList) {
			this.mOriginalList = myList;
		}

		@Override
		protected synchronized FilterResults performFiltering(CharSequence prefix)
		{
			FilterResults results = new FilterResults();
			
			if (mOriginalList == null) {
				mOriginalList = new ArrayList<JobDimensionMode>();
			}
			// A null or empty prefix restores the full snapshot.
			if (prefix == null || prefix.length() == 0) {
				results.values = copyUserList;
				results.count = copyUserList.size();
			}else{
				String prefixString = prefix.toString();
				int count = mOriginalList.size();
				List<JobDimensionMode> newValues = new ArrayList<JobDimensionMode>();
				for(int i=0;i<count;i++){
					JobDimensionMode pp = mOriginalList.get(i);
					String valueText = pp.getJname();
					if(valueText == null)
						valueText = pp.getJname();
					
					// Matching is case-sensitive and accepts a prefix of the whole name or of any
					// space-separated word. For example, "Eng" matches "Senior Engineer" through
					// its second word, but "eng" does not. The break keeps an item from being
					// added twice.
					if (valueText.startsWith(prefixString)) {
						newValues.add(pp);
					}else{
						final String[] words = valueText.split(" ");
						for (String word : words) {
							if (word.startsWith(prefixString)) {
								newValues.add(pp);
								break;
							}
						}
					}
				}
				results.values = newValues;
				results.count = newValues.size();
			}
			return results;
		}
		@SuppressWarnings("unchecked")
		@Override
		protected synchronized void publishResults(CharSequence constraint,FilterResults results)
		{
			// Refills the displayed list in place. A result with zero items calls
			// notifyDataSetInvalidated instead of notifyDataSetChanged.
			userList.clear();
			userList.addAll((List<JobDimensionMode>) results.values);
			if (results.count > 0) {
				notiyfyByFilter = true;
				notifyDataSetChanged();
				notiyfyByFilter = false;
			}else
				notifyDataSetInvalidated();
		}

	}

}
