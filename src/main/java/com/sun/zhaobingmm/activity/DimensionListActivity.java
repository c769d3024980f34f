/*
 * Loads job dimensions from the server, sorts them by the pinyin initial of their names with the
 * "#" group last, and lists them with a search box and a letter side bar. When the "type" extra is
 * "select", taps toggle up to three items and the header button returns every selected item.
 * Otherwise a tap opens a dialog, and its confirm returns that one item together with the practice
 * and training times. The selected flag is kept on the items themselves, while mSelectedItems
 * tracks those items for the three-item limit.
 */
package com.sun.zhaobingmm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.hyphenate.util.HanziToPinyin;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.CustomContactAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.model.JobDimensionMode;
import com.sun.zhaobingmm.network.request.QueryDimensionListRequest;
import com.sun.zhaobingmm.network.response.QueryDimensionListResponse;
import com.sun.zhaobingmm.util.ToastUtil;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.ContactSideBar;
import com.sun.zhaobingmm.view.JobDimensionDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * 职位维度列表界面
 */
public class DimensionListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		TextWatcher, View.OnClickListener {
	/**
	 * Only the value "select" turns on multi-select; any other value, including null, gives the
	 * single-pick dialog flow. It is also handed to the adapter built when data first loads.
	 */
	private String mType;
	private EditText mSearchView;
	private ListView mListView;
	private ContactSideBar mSideBar;
	private CustomContactAdapter mAdapter;

	/**
	 * mDatas holds the full sorted list once the response arrives. mTempmDatas is scratch space
	 * that both search filtering and onClick clear and refill.
	 */
	private ArrayList<JobDimensionMode> mDatas, mTempmDatas;
	/**
	 * Holds the items selected in multi mode; onItemClick keeps it at three or fewer.
	 */
	private ArrayList<JobDimensionMode> mSelectedItems;

	public static final String JOB_DIMENSION_NAME ="dimension_name";
	public static final String SELECT_TYPE = "select";// 多选模式
	public static final String PRACTICE_TIME = "practice_time";
	public static final String TRAIN_TIME = "train_time";
	private String mPracticeTime,mTrainTime;

	private boolean mChangeTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_widget_contact_list);

		mType = getIntent().getStringExtra("type");
		mChangeTitle = getIntent().getBooleanExtra("change_title", false);

		TextView headTitle = (TextView) findViewById(R.id.head_title);
		TextView headRight = (TextView) findViewById(R.id.head_right);
		mListView = (ListView) findViewById(R.id.listview);
		mSearchView = (EditText) findViewById(R.id.search_view);
		mSideBar = (ContactSideBar) findViewById(R.id.sidebar);

		// Only multi mode gets a confirm listener on the header button, so onClick is never
		// triggered from it in single mode.
		if(SELECT_TYPE.equals(mType)){
			headRight.setText(getResources().getString(R.string.publish));
			headRight.setOnClickListener(this);
		}

		if (mChangeTitle) {
			headTitle.setText(getResources().getString(R.string.train_ability));
		} else {
			headTitle.setText(getResources().getString(R.string.job_dimension));
		}

		mSideBar.setListView(mListView);
		mDatas = new ArrayList<JobDimensionMode>();
		mTempmDatas = new ArrayList<JobDimensionMode>();
		mSelectedItems = new ArrayList<JobDimensionMode>();

		// The request is asynchronous, so the list stays empty and mAdapter stays null until a
		// successful response arrives.
		getmDatas();

		mListView.setOnItemClickListener(this);
		mSearchView.addTextChangedListener(this);
	}


	/**
	 * 初始化数据
	 */
	private void getmDatas() {
		QueryDimensionListRequest request = new QueryDimensionListRequest(new Response.Listener<QueryDimensionListResponse>() {
			@Override
			public void onResponse(QueryDimensionListResponse response) {
				// Status "0" counts as success; any other status leaves the list untouched but
				// still closes the progress dialog.
				if("0".equals(response.getStatus())){
					mDatas = response.getData();
					// Initial letters must be set before sorting, because the comparator reads
					// getHletter.
					for(JobDimensionMode jobDimensionMode : mDatas){
						setUserInitialLetter(jobDimensionMode);
					}
					// Sorts by letter, then by name within a letter. "#" sorts after every real
					// letter: comparing "B" with "#" returns -1, so B comes first.
					Collections.sort(mDatas, new Comparator<JobDimensionMode>() {
						@Override
						public int compare(JobDimensionMode lhs, JobDimensionMode rhs) {
							if (lhs.getHletter().equals(rhs.getHletter())) {
								return lhs.getJname().compareTo(rhs.getJname());
							} else {
								if ("#".equals(lhs.getHletter())) {
									return 1;
								} else if ("#".equals(rhs.getHletter())) {
									return -1;
								}
								return lhs.getHletter().compareTo(rhs.getHletter());
							}
						}
					});
					// Only this adapter receives mType; the adapters built while searching use the
					// constructor without it.
					mAdapter = new CustomContactAdapter(DimensionListActivity.this, R.layout.custom_contact_list_item,
							mDatas, mType);
					mListView.setAdapter(mAdapter);
				}
				Utils.closeDialog();
			}
		}, new CommonErrorCallback(this));
		// Shown before the request is queued; it is closed in the success listener.
		Utils.showProgressDialog(this);
		request.setCustomerType(getZbmmApplication().getUserInfo().getCustomerType()); // 客户端类型
		VolleyManager.addToQueue(request);
	}
	/**
	 * 设置Hletter 按首拼字母排序
	 */
	public static void setUserInitialLetter(JobDimensionMode jobDimensionMode) {
		if (!TextUtils.isEmpty(jobDimensionMode.getJname())) {
			jobDimensionMode.setHletter(new gethletter().getLetter(jobDimensionMode.getJname()));
		}
	}

	/**
	 * Maps a name to one uppercase letter A–Z or "#". Names that are empty, start with a digit,
	 * produce no pinyin token, or whose token does not start with a Latin letter all give "#".
	 */
	static final class gethletter {
		String getLetter(String name) {
			if (TextUtils.isEmpty(name))
				return "#";
			if (Character.isDigit(name.toLowerCase().charAt(0)))
				return "#";
			// Only the first character is converted to pinyin; the first letter of its token is
			// uppercased below.
			ArrayList<HanziToPinyin.Token> l = HanziToPinyin.getInstance().get(name.substring(0, 1));
			if (l != null && l.size() > 0 && l.get(0).target.length() > 0) {
				name = l.get(0).target.substring(0, 1).toUpperCase();
			} else {
				name = "#";
			}
			char c = name.charAt(0);
			// Catches tokens whose first character is not a Latin letter.
			if (c < 'A' || c > 'Z') {
				name = "#";
			}

			return name;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the list's current adapter, so while a search is active the position
		// refers to the filtered list, not mDatas.
		final JobDimensionMode entity = (JobDimensionMode) parent.getAdapter().getItem(position);

		if(SELECT_TYPE.equals(mType)){
			// With three already selected, the only allowed action is deselecting one of them. For
			// example, with {A,B,C} selected, tapping B removes it (count 1, no toast), while
			// tapping D removes nothing and shows the limit toast.
			if(mSelectedItems.size() == 3){
				int removedCount = 0;
				// Removal goes through the iterator so the list can be changed while it is being
				// iterated.
				for(Iterator<JobDimensionMode> it = mSelectedItems.iterator(); it.hasNext();) {
					JobDimensionMode jobDimensionMode = it.next();
					if(jobDimensionMode.getId().equals(entity.getId())){
						entity.setSelected(false);
						it.remove();
						mAdapter.notifyDataSetChanged();
						removedCount++;
					}
				}
				if(removedCount == 0){
					ToastUtil.show(this, "最多可选择3条维度");
				}
				return;
			}
			if(entity.isSelected()){
				entity.setSelected(false);
				mSelectedItems.remove(entity);
			}else{
				entity.setSelected(true);
				mSelectedItems.add(entity);
			}
			mAdapter.notifyDataSetChanged();
		}else{
			// The name and entity are final so the dialog callback can read them after this method
			// returns.
			final String name = entity.getJname();
			JobDimensionDialog jobDimensionDialog = new JobDimensionDialog(this, new JobDimensionDialog.EnsureCallback() {
				@Override
				public void ensure(String practiceTime,String trainTime) {
					mPracticeTime = practiceTime;
					mTrainTime = trainTime;

					Intent intent = new Intent();
					intent.putExtra(JOB_DIMENSION_NAME, name);
					intent.putExtra(PRACTICE_TIME, mPracticeTime);
					intent.putExtra(TRAIN_TIME, mTrainTime);
					intent.putExtra("entity", entity);
					// The caller receives the name, both times and the whole entity under
					// "entity".
					setResult(Activity.RESULT_OK, intent);
					finish();
				};
			},name);
			Window window = jobDimensionDialog.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			// With TOP gravity, y offsets the dialog 300 pixels down from the top edge.
			params.y = 300;
			window.setAttributes(params);
			jobDimensionDialog.show();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Every edit builds a new adapter. Empty text restores the full mDatas; otherwise names
		// are matched by case-sensitive substring. Selected flags stay on the items, so they
		// survive filtering.
		mTempmDatas.clear();
		if (TextUtils.isEmpty(s.toString())) {
			mAdapter = new CustomContactAdapter(this, R.layout.custom_contact_list_item, mDatas);
			mListView.setAdapter(mAdapter);
		} else {
			for (int i = 0; i < mDatas.size(); i++) {
				if (mDatas.get(i).getJname().contains(s.toString())) {
					mTempmDatas.add(mDatas.get(i));
				}
			}
			mAdapter = new CustomContactAdapter(this, R.layout.custom_contact_list_item, mTempmDatas);
			mListView.setAdapter(mAdapter);
		}
	}

	@Override
	public void onClick(View v) {
		// Selected items are gathered from the full mDatas rather than mSelectedItems, so they
		// come out in sorted order whatever the current search filter.
		mTempmDatas.clear();
		for(int i=0;i<mDatas.size();i++){
			if(mDatas.get(i).isSelected()){
				mTempmDatas.add(mDatas.get(i));
			}
		}
		Intent intent = new Intent();
		intent.putParcelableArrayListExtra("list",mTempmDatas);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
}
