/*
 * Shows the group member list received in the "info" serializable extra through
 * FindGroupMemberAdapter, using the adapter_find_people row layout and the people_list title. It
 * makes no network request and shows the list as received.
 */
package com.sun.zhaobingmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.adapter.FindGroupMemberAdapter;
import com.sun.zhaobingmm.base.BaseActivity;

import java.util.List;

public class FindPeopleActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_people);
        ListView listView = (ListView) findViewById(R.id.listView);
        toolBar.setTitle(getString(R.string.people_list));

        List data = (List) getIntent().getSerializableExtra("info");
        listView.setAdapter(new FindGroupMemberAdapter(this, data, R.layout.adapter_find_people));
    }
}
