/*
 * Shows one help article, with the title in the toolbar and an HTML body, both taken from the
 * HelpInfoBean passed in the intent.
 */
package com.sun.zhaobingmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.network.model.HelpInfoBean;

/**
 * 使用帮助的一条：标题放在工具栏，正文按Html显示
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // HelpListActivity把点中的一条整个放在"HelpActivity"里
        HelpInfoBean helpInfoBean = (HelpInfoBean) getIntent().getSerializableExtra("HelpActivity");
        toolBar.setTitle(helpInfoBean.getArtTitle());
        TextView content = (TextView) findViewById(R.id.help_content);
        // The body is HTML markup. Html.fromHtml turns its tags into styled spans instead of
        // showing them as raw text.
        content.setText(Html.fromHtml(helpInfoBean.getArtContent()));
    }
}
