/*
 * Reuses the sharelogin library's WXEntryActivity unchanged under this package, adding only a tag
 * constant.
 */
package com.sun.zhaobingmm.wxapi;

public class WXEntryActivity extends com.quatavo.sharelogin.wxapi.WXEntryActivity {

    public static final String TAG = "WXEntryActivity";
}
