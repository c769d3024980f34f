/*
 * Shows the wallet's transaction records as two tabs, income and expenditure, each a
 * WalletFragment placed in the content container. A RadioGroup picks the tab. setTabSelection
 * then, in one transaction, hides every fragment already added, adds the chosen one the first time
 * it is needed, and shows it. The fragments are kept in fields once created, so switching back
 * reuses the same instance.
 */
package com.sun.zhaobingmm.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioGroup;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.fragment.WalletFragment;

public class MyWalletActivity extends BaseActivity {
    private RadioGroup           transactionGroup;  //交易记录
    private WalletFragment incomeFragment; //收入
    private WalletFragment expenditureFragment;//支出

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        transactionGroup = findViewById(R.id.transactionGroup);
        if (savedInstanceState != null) {
            incomeFragment = (WalletFragment) getFragmentManager().findFragmentByTag("income");
            expenditureFragment = (WalletFragment) getFragmentManager().findFragmentByTag("expenditure");
        }
        // Opens on the income tab; this runs before the listener is attached, so it does not rely
        // on a checked-change event.
        setTabSelection(0);
        transactionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.income_radio:
                        setTabSelection(0);
                        break;
                    case R.id.expenditure_radio:
                        setTabSelection(1);
                        break;
                    // Any other id is ignored and the current tab stays visible.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Description:处理选中状态
     *
     * @param index 选中位置
     */
    private void setTabSelection(int index) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding first leaves only the selected fragment visible; for example, going from income
        // to expenditure hides income, adds the new expenditure fragment once, shows it and
        // commits.
        hiddenFragments(transaction);
        switch (index) {
            case 0:
                if (incomeFragment == null) {
                    incomeFragment = new WalletFragment();
                    incomeFragment.setType(WalletFragment.Type.INCOME);
                    // Added only on first selection; later selections show the kept instance again
                    // instead of adding it twice.
                    transaction.add(R.id.content, incomeFragment, "income");
                }
                transaction.show(incomeFragment);
                break;
            case 1:
                if (expenditureFragment == null) {
                    expenditureFragment = new WalletFragment();
                    expenditureFragment.setType(WalletFragment.Type.EXPENDITURE);
                    transaction.add(R.id.content, expenditureFragment, "expenditure");
                }
                transaction.show(expenditureFragment);
                break;
          default:
                break;
        }
        transaction.commit();

    }

    /**
     * 隐藏所有已添加的fragment
     *
     * @param transaction 用于添加、移除、隐藏、显示fragment
     */
    private void hiddenFragments(FragmentTransaction transaction) {
        if (incomeFragment != null) {
            transaction.hide(incomeFragment);
        }
        if (expenditureFragment != null) {
            transaction.hide(expenditureFragment);
        }
    }
}
