/*
 * Base for support fragments that inflate a layout once and keep it, find or inject a toolbar and
 * pass its five click events to overridable hooks, and track the page index for a pull-to-refresh
 * list. A subclass calls the four-argument onCreateView with its layout, which inflates on the
 * first call and then runs initToorbar and initToolBarClick in that order. initPullToRefresh
 * registers this fragment for both pull directions, and each pull callback goes to getPage, which
 * updates curPage. initPullToRefresh must run before any pull-up, because getPage reads
 * plv_refresh.
 */
package com.sun.zhaobingmm.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.ZbmmApplication;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.util.Utils;
import com.sun.zhaobingmm.view.CustomToolBar;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2
{

	/**
	 * Type codes passed to getPage to choose between loading the next page and resetting to the
	 * first.
	 */
	public static final int LOAD_MORE = 1;// 上拉加载
	public static final int LOAD_REFRESH = 2;// 下拉刷新
	/**
	 * Page size that getPage divides the loaded row count by.
	 */
	public static final int NUMBER_PER_PAGE = 15;// 每页显示的条数
	protected CustomToolBar toolBar;
	protected PullToRefreshListView plv_refresh = null;
	/**
	 * Stays -1 until the first getPage call, and a refresh sets it to 0.
	 */
	protected int curPage = -1;// 当前页码
	/**
	 * Cached root, so later onCreateView calls return the same view and the toolbar is set up only
	 * once.
	 */
	protected View view;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState,int layoutResId)
	{
		if(view==null){
			/* 基类中initToorbar会依赖view对象，在子类方法之前被执行，所以view的初始化推到了基类中 */
			view = inflater.inflate(layoutResId, container, false);
			toolBar = (CustomToolBar) view.findViewById(R.id.toolbar);
			initToorbar();
			initToolBarClick();
		}
		return view;
	}

	/**
	 * If the layout has no R.id.toolbar view this falls back to injectToolBar, and if that also
	 * gives null it throws, so such a subclass must override injectToolBar.
	 */
	protected void initToorbar()
	{
		if (toolBar == null)
		{
			toolBar = injectToolBar();
			if (toolBar == null)
				throw new IllegalArgumentException("请初始化Toolbar");
		}
	}
	
	public BaseActivity getBaseActivity(){
		return (BaseActivity) getActivity();
	}
	
	public ZbmmApplication getZbmmApplication(){
		return (ZbmmApplication) getActivity().getApplication();
	}

	/** toolbar上的点击事件 */
	protected void initToolBarClick()
	{
		// After initToorbar succeeds this is non-null, so the check matters only when this method
		// is called on its own.
		if (toolBar != null)
		{
			toolBar.setOnLeftButtonClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					leftButtonClick();
				}
			});

			toolBar.setOnRightButtonClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					rightButtonClick();
				}
			});
			toolBar.setOnRightTextClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					rightTextClick();
				}
			});
			toolBar.setOnLeftTextClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					leftTextClick();
				}
			});
			toolBar.setOnEtSearchEditText(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					etSearchEditClick();
				}
			});
		}
	}

	/** 获取 页码标记 */
	protected boolean getPage(int type)
	{
		// Stays true except when the loaded rows do not fill whole pages.
		boolean canLoadMore = true;
		switch (type)
		{
		case LOAD_REFRESH:
		{
			Log.e("tag plv ->", "LOAD_REFRESH");
			curPage = 0;
		}
			break;
		case LOAD_MORE:
		{
			// 减去下拉刷新控件加的头尾两项
			int i = plv_refresh.getRefreshableView().getAdapter().getCount() - 2;
			Log.e("tag-i-->", i + "");
			// Example: an adapter count of 32 gives i=30 and remainder 0, so curPage becomes 2 as
			// the zero-based index of the next page, while a count of 25 gives i=23 and remainder
			// 8, meaning the last page was partial.
			int y = i % NUMBER_PER_PAGE;
			if (y == 0)
			{
				curPage = i / NUMBER_PER_PAGE;

				Log.e("tag plv ->", "LOAD_MORE");
			}
			else
			{
				Log.e("tag plv ELSE->", "LOAD_MORE");
				canLoadMore = false;
				// After a 2 second delay this ends the footer spinner and tells the user there are
				// no more records.
				plv_refresh.postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						plv_refresh.onRefreshComplete();

						Utils.makeToastAndShow(getActivity(), "已经没有更多记录", Toast.LENGTH_SHORT);

					}
				}, 2000);

			}
		}
			break;
		default:
			break;
		}
		return canLoadMore;
	}

	public int getCurPage()
	{
		return curPage;
	}

	public void setCurPage(int curPage)
	{
		this.curPage = curPage;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView)
	{
		Log.e("tag", "onPullDownToRefresh");
		// The boolean result is discarded here.
		getPage(LOAD_REFRESH);

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView)
	{
		Log.e("tag", "onPullUpToRefresh");
		getPage(LOAD_MORE);

	}

	public void initPullToRefresh(PullToRefreshListView plv_refresh)
	{
		this.plv_refresh = plv_refresh;

		this.plv_refresh.setOnRefreshListener(this);
		// BOTH enables pull-down and pull-up, which reach onPullDownToRefresh and
		// onPullUpToRefresh.
		this.plv_refresh.setMode(PullToRefreshBase.Mode.BOTH);

		// The (true, false) proxy changes only the header labels.
		ILoadingLayout startLabels = this.plv_refresh.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");

		// 创建底部刷新Label的实例
		ILoadingLayout endLabels = this.plv_refresh.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开刷新...");
	}

	/** toolbar事件 */
	public void leftTextClick()
	{
		// The default hooks show a toast with the hook's name, and subclasses override them for
		// real actions.
		Utils.makeToastAndShow(getActivity(),"leftTextClick");
	}
	public void etSearchEditClick()
	{
	}

	public void leftButtonClick()
	{
		Utils.makeToastAndShow(getActivity(),"leftButtonClick");
	}

	public void rightButtonClick()
	{
		Utils.makeToastAndShow(getActivity(),"rightButtonClick");
	}

	public void rightTextClick()
	{

	}

	protected CustomToolBar injectToolBar()
	{
		// A null default makes initToorbar throw for layouts without a toolbar view.
		return null;
	}
}
