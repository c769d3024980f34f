/*
 * Displays a web page whose address and title come from the launching intent. Link navigation
 * stays inside the WebView, so the toolbar back button and the hardware Back key step back through
 * page history before closing the screen. Page script can call chat and phone through the object
 * registered as "zbmm", which open a single chat screen or the system dialer.
 */
package com.sun.zhaobingmm.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;

public class WebActivity extends BaseActivity {

    private WebView mWebView;
    private String url;//网页的url
    private String title;//网页标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        mWebView = (WebView) findViewById(R.id.activity_web_webView);
        TextView mTitle = (TextView) findViewById(R.id.head_title);
        mTitle.setText(title);
        showWebView(url);

    }

    /**
     * Falls back to the base toolbar behaviour only when the WebView has no earlier page to return
     * to.
     */
    @Override
    public void leftTextClick() {
        /**
         * 解决点击后退之后不退出当前页面
         */
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.leftTextClick();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /**
         * 页面跳转刷新不退出当前页面
         */
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 设置webView
     */
    private void showWebView(String url) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//设置详情页面可以点击
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);

        mWebView.loadUrl(url);
        // The client is set after loadUrl; links tapped on later pages are routed through it.
        mWebView.setWebViewClient(new webViewClient());  //设置webViewClient才能返回上一层网页
        mWebView.addJavascriptInterface(this, "zbmm");
    }

    /**
     * Called from page script with the conversation id, avatar URL and display name, which are
     * forwarded unchanged as intent extras to SingleChatActivity.
     */
    @JavascriptInterface
    public void chat(final String conversationId, String headpicUrl, String conversationName) {
        Intent intent = new Intent(this, SingleChatActivity.class);
        intent.putExtra("conversationName", conversationName);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("Ext_Personal_HeadpicUrl", headpicUrl);
        startActivity(intent);
    }

    /**
     * Opens the dialer with the number filled in rather than placing the call directly.
     */
    @JavascriptInterface
    public void phone(final String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }


    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView v, String url) {
            // Loading the URL in the same view and returning true keeps every link inside this
            // WebView instead of handing it to an external browser.
            v.loadUrl(url);
            return true;
        }
    }


}
