package com.sun.zhaobingmm.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Alipay SDK payment step, which is not rebuilt here: it always answers unpaid.
 * pay() reports payFailed() to the listener on the main thread, the caller's own failure path.
 */
public class AlipayUtil {
    public static final String TAG = "AlipayUtil";

    /**
     * Server address Alipay would notify; nothing is sent to Alipay, so it is empty.
     */
    public static final String notify_url = "";

    private AlipayStausListener listener;

    public AlipayUtil(AlipayStausListener listener, Activity activity) {
        this.listener = listener;
    }

    public void pay(String subject, String body, String price, String orderNo, String notifyUrl) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.payFailed();
            }
        });
    }

    /**
     * 支付宝支付结果回调
     */
    public interface AlipayStausListener {
        void payOk();

        void payFailed();

        void paying();

        void checkResult(boolean isCheckSuccess);
    }
}
