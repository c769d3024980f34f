/*
 * Shows the ceshi layout and hands this activity to the layout's ImageListLayout through
 * bindActivity. The other two private methods build a PostJobActivity intent with a fixed
 * "JobInfo_id" extra, and attach a no-op click listener to the content root.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.view.ImageListLayout;

public class CeshiActivity extends BaseActivity {


    public static final String TAG = "CeshiActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ceshi);

        ImageListLayout listLayout = (ImageListLayout) findViewById(R.id.imagelist);
        // Binding comes after setContentView, because findViewById can only find the view once the
        // layout is inflated.
        listLayout.bindActivity(this);
    }


    private void startPostJobActivity() {
        Intent intent = new Intent(this, PostJobActivity.class);
        intent.putExtra("JobInfo_id", "402889815253b6d0015253e6db91000c");
        startActivity(intent);
    }


    private void share() {
        findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


}
