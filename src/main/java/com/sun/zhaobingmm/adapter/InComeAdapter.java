/*
 * Binds wallet log entries to rows showing the operation name, the time and the amount. The
 * isIncome flag set at construction decides the amount's sign prefix, and each bind logs the
 * entry's operation name.
 */
package com.sun.zhaobingmm.adapter;

import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.base.utils.Logger;
import com.sun.zhaobingmm.network.response.WalletLogResponse;

import java.util.List;

public class InComeAdapter extends CommonAdapter<WalletLogResponse.Data.InfoData> {
	/**
	 * The flag only picks the prefix; for example, a transactionPay of "20" shows as "+ 20" when
	 * true and "- 20" when false.
	 */
	private boolean isIncome = true;

	public InComeAdapter(BaseActivity activity, List<WalletLogResponse.Data.InfoData> mDatas, int layoutId, boolean isIncome) {
		super(activity, mDatas, layoutId);
		this.isIncome = isIncome;
	}

	@Override
	public void convert(ViewHolder helper, WalletLogResponse.Data.InfoData item) {
		TextView payType = (TextView) helper.getView(R.id.pay_type);
		TextView time = (TextView) helper.getView(R.id.time);
		TextView balance = (TextView) helper.getView(R.id.balance);
		if (isIncome) {
			balance.setText("+ " + item.transactionPay);
		} else {
			balance.setText("- " + item.transactionPay);
		}
		time.setText(item.transactionTime);
		Logger.e("IncomeFragment", item.transactionOptName + "操作类型 ");
		payType.setText(item.transactionOptName);
	}
}
