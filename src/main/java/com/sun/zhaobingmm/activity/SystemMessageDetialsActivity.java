/*
 * Shows one system message: its time, and either an inline HTML body or a web page. The time line
 * is hidden when the extra is null or empty. Without a webLink extra, the context extra is
 * rendered as HTML and the toolbar title falls back to a default when no title is passed. With a
 * webLink, showWebView loads that URL.
 */
package com.sun.zhaobingmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;

/**
 * 系统消息的详情
 */
public class SystemMessageDetialsActivity extends BaseActivity {
    private WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_detial);
        TextView timeTV = (TextView) findViewById(R.id.activity_system_message_detial_time);
        mWebView = (WebView) findViewById(R.id.mWebView);
        String weburl = getIntent().getStringExtra("webLink");
        String time = getIntent().getStringExtra("time");
        toolBar.setMainText("系统消息");
        if (time != null && !time.equals("")){
            timeTV.setText(time);
        }else {
            timeTV.setVisibility(View.GONE);
        }
        if (weburl == null) {
            String context = getIntent().getStringExtra("context");
            toolBar.setTitle(getIntent().getStringExtra("title") == null ? "技巧详情" : getIntent().getStringExtra("title"));
            mWebView.getSettings().setDefaultTextEncodingName("UTF -8");//设置字符编码
            mWebView.loadDataWithBaseURL(null, context, "text/html", "UTF-8", null);
        } else {
            showWebView(weburl);
        }
    }

    /**
     * Turns on JavaScript and zoom without the built-in controls, turns off file access, and sends
     * later link clicks through webViewClient.
     */
    private void showWebView(String weburl) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);

        mWebView.loadUrl(weburl);
        mWebView.setWebViewClient(new webViewClient());
    }
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
