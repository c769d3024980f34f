/*
 * The "more" screen under the user's page, which shows the app version from the build
 * configuration.
 */
package com.sun.zhaobingmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.sun.zhaobingmm.BuildConfig;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;

/**
 * 我的-更多：显示当前版本
 */
public class MoreActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        toolBar.setTitle(R.string.more);
        TextView version = (TextView) findViewById(R.id.tv_version);
        // The version name is generated into BuildConfig at build time, so it matches the
        // installed build. It is shown after the prefix "当前版本 V".
        version.setText("当前版本 V" + BuildConfig.VERSION_NAME);
    }
}
