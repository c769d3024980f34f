package com.prinedex.im.callback;

import com.hyphenate.EMCallBack;

/**
 * Default callback of IM.login(id, psw): IM already logs the result, so nothing more is done.
 */
public class LoginCallback implements EMCallBack {
    public static final String TAG = LoginCallback.class.getSimpleName();

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(int i, String s) {
    }

    @Override
    public void onProgress(int i, String s) {
    }
}
