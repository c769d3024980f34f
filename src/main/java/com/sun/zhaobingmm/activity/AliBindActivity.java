/*
 * Runs a three-step wizard on one screen, where the step counter decides both the look of the step
 * indicators and which of three fragments is visible. onCreate calls next() once to enter step 1,
 * or restores the saved step when the activity is recreated;
 * next() is public, and callers advance the flow by calling it again. Each fragment is created and
 * added to R.id.content on its first visit only, and afterwards is just hidden or shown, so
 * earlier steps keep their instances.
 */
package com.sun.zhaobingmm.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.fragment.WalletBindInfoFragment;
import com.sun.zhaobingmm.fragment.WalletBindPwdFragment;
import com.sun.zhaobingmm.fragment.WalletBindSuccessFragment;

public class AliBindActivity extends BaseActivity {
    /**
     * Indicator labels that displayStepBackground restyles for each step.
     */
    private TextView step1, step2, step3;
    private WalletBindPwdFragment walletBindPwdFragment;
    private WalletBindSuccessFragment walletBindSuccessFragment;
    private WalletBindInfoFragment walletBindInfoFragment;

    /**
     * Starts at 0 and next() increments it before use, so the first value shown is 1; a value
     * above 3 matches no case, which leaves the indicators unchanged and hides every fragment.
     */
    int step = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_bind);
        step1 = (TextView) findViewById(R.id.step1);
        step2 = (TextView) findViewById(R.id.step2);
        step3 = (TextView) findViewById(R.id.step3);
        if (savedInstanceState == null) {
            next();
        } else {
            step = savedInstanceState.getInt("step");
            FragmentManager fragmentManager = getFragmentManager();
            walletBindPwdFragment = (WalletBindPwdFragment) fragmentManager.findFragmentByTag("pwd");
            walletBindInfoFragment = (WalletBindInfoFragment) fragmentManager.findFragmentByTag("info");
            walletBindSuccessFragment = (WalletBindSuccessFragment) fragmentManager.findFragmentByTag("success");
            displayStepBackground();
            setTabSelection(step);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("step", step);
    }

    /**
     * The counter is incremented first so that both the indicators and the fragment switch see the
     * new step.
     */
    public void next() {
        step++;
        displayStepBackground();
        setTabSelection(step);
    }

    /**
     * Steps already passed use the complete style, the current step uses the selected style, and
     * later steps keep a light background with dark text.
     */
    private void displayStepBackground() {
        switch (step) {
            case 1:
                step1.setBackgroundResource(R.drawable.step_first_selected);
                step2.setBackgroundResource(R.drawable.step_middle_empty);
                step3.setBackgroundColor(getResources().getColor(R.color.barWhite));
                step1.setTextColor(getResources().getColor(R.color.white));
                step2.setTextColor(getResources().getColor(R.color.black_light));
                step3.setTextColor(getResources().getColor(R.color.black_light));
                break;
            case 2:
                step1.setBackgroundResource(R.drawable.step_first_complete);
                step2.setBackgroundResource(R.drawable.step_middle_selected);
                step3.setBackgroundColor(getResources().getColor(R.color.barWhite));
                step1.setTextColor(getResources().getColor(R.color.white));
                step2.setTextColor(getResources().getColor(R.color.white));
                step3.setTextColor(getResources().getColor(R.color.black_light));
                break;
            case 3:
                step1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                step2.setBackgroundResource(R.drawable.step_first_complete);
                step3.setBackgroundColor(getResources().getColor(R.color.step_selected));
                step1.setTextColor(getResources().getColor(R.color.white));
                step2.setTextColor(getResources().getColor(R.color.white));
                step3.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    /**
     * The parameter shadows the step field; next() passes the current value.
     */
    private void setTabSelection(int step) {
        FragmentManager fragmentManager = getFragmentManager();
        // 开启一个事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hiddenFragments(transaction);
        // A fragment is created and added only when first needed, while show runs on every visit,
        // so returning to a step reuses the same instance.
        switch (step) {
            case 1:
                if (walletBindPwdFragment == null) {
                    walletBindPwdFragment = new WalletBindPwdFragment( );
                    transaction.add(R.id.content, walletBindPwdFragment, "pwd");
                }
                    transaction.show(walletBindPwdFragment);
                break;
            case 2:
                if (walletBindInfoFragment == null) {
                    walletBindInfoFragment = new WalletBindInfoFragment();
                    transaction.add(R.id.content, walletBindInfoFragment, "info");
                }
                transaction.show(walletBindInfoFragment);
                break;
            case 3:
                if (walletBindSuccessFragment == null) {
                    walletBindSuccessFragment = new WalletBindSuccessFragment();
                    transaction.add(R.id.content, walletBindSuccessFragment, "success");
                }
                transaction.show(walletBindSuccessFragment);
                break;
        }
        // Hides and shows are committed together in one transaction, so only the chosen fragment
        // ends up visible.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hiddenFragments(FragmentTransaction transaction) {
        if (walletBindPwdFragment != null) {
            transaction.hide(walletBindPwdFragment);
        }
        if (walletBindInfoFragment != null) {
            transaction.hide(walletBindInfoFragment);
        }
        if (walletBindSuccessFragment != null) {
            transaction.hide(walletBindSuccessFragment);
        }
    }
}
