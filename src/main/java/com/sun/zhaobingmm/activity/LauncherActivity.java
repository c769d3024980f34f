/*
 * Entry screen that initializes the application, opens MainActivity and then closes itself.
 */
package com.sun.zhaobingmm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sun.zhaobingmm.app.ZbmmApplication;

/**
 * 启动页：初始化应用后进入主页
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ZbmmApplication) getApplication()).initApp();
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }
}
