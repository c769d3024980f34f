/*
 * Lists the wallet log entries of the income type in a pull-to-refresh list. Each load builds one
 * WalletLogRequest and fills it with the paging cursor (pageTime, totalNum) kept from the last
 * reply, plus the user's id, session and customer type, then queues it on Volley. The reply either
 * refills the existing list in place and notifies the adapter, or takes over the new list and
 * builds a fresh adapter. Loads run when the activity is created, on every resume, on request code
 * 666 and through notifyData, so the first display queues two requests.
 */
package com.sun.zhaobingmm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.activity.BuildingActivity;
import com.sun.zhaobingmm.adapter.InComeAdapter;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseV4Fragment;
import com.sun.zhaobingmm.network.request.WalletLogRequest;
import com.sun.zhaobingmm.network.response.WalletLogResponse;

import java.util.List;

public class IncomeFragment extends BaseV4Fragment {
		/**
		 * pageTime and totalNum start null and are set only when a reply carries both. Once set,
		 * they are sent with every later request.
		 */
		private String pageTime = null;
		private String totalNum = null;
		/**
		 * Sent as currentpage on each request, starting at 0.
		 */
		private int currentPage = 0;
		private PullToRefreshListView listView;
		/**
		 * Null until the first reply; after that it is the list object the adapter was built on.
		 */
		private List<WalletLogResponse.Data.InfoData> walletLogData;
		public InComeAdapter adapter;

		@Nullable
		@Override
		public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
								 @Nullable Bundle savedInstanceState) {
				View rootView = inflater.inflate(R.layout.fragment_income, container, false);
				listView = (PullToRefreshListView) rootView.findViewById(R.id.fragment_income_listView);
				return rootView;
		}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadIncomeData();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
			// Only request code 666 triggers a reload; resultCode and data are not checked.
			if (requestCode==666){
					loadIncomeData();
			}

	}

	@Override
	public void onResume() {
		super.onResume();
		loadIncomeData();
	}

	private void initData() {
				// The cast needs the host to be a BuildingActivity. The adapter receives
				// walletLogData itself, which is why later loads refill that same list.
				adapter=new InComeAdapter(( BuildingActivity) getActivity(),walletLogData,R.layout.adapter_wallet,true);
				listView.setAdapter(adapter);
		}

		private void loadIncomeData() {
				//加载收入数据
				WalletLogRequest walletLogRequest = new WalletLogRequest(new Response.Listener<WalletLogResponse>() {
						@Override
						public void onResponse(WalletLogResponse walletLogResponse) {
								// A reply with null data changes nothing: the list, the adapter
								// and the paging cursor keep their old state.
								if (walletLogResponse.data != null) {
										if (walletLogResponse.data.pageTime != null && walletLogResponse.data.totalnum != null) {
												pageTime = walletLogResponse.data.pageTime;
												totalNum = walletLogResponse.data.totalnum;
										}
										List<WalletLogResponse.Data.InfoData> info = walletLogResponse.data.info;
										// Example: on the first reply walletLogData is null, so
										// the reply's list is taken over and initData builds the
										// adapter. On a second reply with a list, the old list is
										// cleared and refilled. A null info list sets
										// walletLogData to null.
										boolean refillOldList = walletLogData != null && info != null;
										if (refillOldList) {
												walletLogData.clear();
												walletLogData.addAll(info);
										} else {
												walletLogData = info;
										}
										// The adapter keeps the list it was built with; later
										// loads refill that list and notify it, or rebuild the
										// adapter when the list object changes.
										if (adapter == null || !refillOldList) {
												initData();
										} else {
												adapter.notifyDataSetChanged();
										}
								}
						}
				}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError volleyError) {

						}
				});
				// The cursor from the previous reply is sent back only when present, so the first
				// request goes out without it.
				if (pageTime != null) {
						walletLogRequest.setPageTime(pageTime);
				}
				if (totalNum != null) {
						walletLogRequest.setTotalnum(totalNum);
				}
				//类型：2收入
				walletLogRequest.setType("2");
				walletLogRequest.setCustomerType(getZbmmApplication().getCustomerType());
				// Asks for 15 entries per page.
				walletLogRequest.setCurrentnum(15);
				walletLogRequest.setCurrentpage(currentPage);
				walletLogRequest.setHandleCustomErr(false);
				walletLogRequest.setUserId(getZbmmApplication().getUserInfo().getUserId());
				walletLogRequest.setSsid(getZbmmApplication().getUserInfo().getSsid());
				VolleyManager.addToQueue(walletLogRequest);
		}

	/**
	 * Public hook that lets other code reload the income list.
	 */
	public void notifyData() {
		loadIncomeData();
	}
}
