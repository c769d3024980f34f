/*
 * Shows HTML content from one of three intent extras, checked in priority order: a skill-share id,
 * a URL, or a raw HTML string. With an id, the content is fetched from the server and rendered,
 * and then a second request reports a read for that id. With a URL, the page loads in place with
 * JavaScript enabled; with raw HTML, the string is rendered directly. If none of the three is
 * present, the WebView stays empty.
 */
package com.sun.zhaobingmm.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.app.VolleyManager;
import com.sun.zhaobingmm.base.BaseActivity;
import com.sun.zhaobingmm.callback.CommonErrorCallback;
import com.sun.zhaobingmm.network.ZbmmHttpResponse;
import com.sun.zhaobingmm.network.request.CustomerskillshareDetiealsRequest;
import com.sun.zhaobingmm.network.request.ReadCustomerSkillSharRequest;
import com.sun.zhaobingmm.network.response.CustomerskillshareDetialsResponse;

public class WebViewActivity extends BaseActivity {

    private WebView mWebView;
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        mWebView = findViewById(R.id.mWebView);
        String url = getIntent().getStringExtra("webLink");
        id = getIntent().getStringExtra("webId");
        // The title extra is applied first as a default, falling back to a fixed title when
        // absent; the id branch below overrides it.
        toolBar.setTitle(getIntent().getStringExtra("title") == null ? "技巧详情" : getIntent().getStringExtra("title"));

        String context = getIntent().getStringExtra("context");
        // The id wins even when a URL or HTML string is also supplied.
        if (id != null) {
            toolBar.setTitle("技巧详情");
            CustomerskillshareDetiealsRequest request = new CustomerskillshareDetiealsRequest(
                    new Response.Listener<CustomerskillshareDetialsResponse>() {
                        @Override
                        public void onResponse(CustomerskillshareDetialsResponse response) {
                            mWebView.getSettings().setDefaultTextEncodingName("UTF -8");
                            mWebView.loadDataWithBaseURL(null, response.data.shareContent, "text/html", "UTF-8", null); //这种写法可以正确解码
                            // The read is reported only after the detail content has arrived and
                            // been rendered, so a failed detail fetch never counts as a read.
                            upLoadReadNum();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    new CommonErrorCallback(WebViewActivity.this).onErrorResponse(error);
                }
            });
            // User id and session id are added only for a logged-in user; an anonymous user's
            // request carries the customer type and id alone.
            request.setCustomerType(getZbmmApplication().getCustomerType());
            if (getZbmmApplication().isLogin()) {
                request.setUserId(getZbmmApplication().getUserInfo().getUserId());
                request.setSsid(getZbmmApplication().getUserInfo().getSsid());
            }
            request.setId(id);
            VolleyManager.addToQueue(request);
        } else if (url != null) {
            showWebView(url);
        } else if (context != null) {
            // JavaScript stays off on this path and on the id path, because only showWebView turns
            // it on.
            mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
            mWebView.loadDataWithBaseURL(null, context, "text/html", "UTF-8", null); //这种写法可以正确解码
        }

    }

    private void showWebView(String url) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//设置详情页面可以点击
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);

        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new webViewClient());  //设置webViewClient才能返回上一层网页
    }

    /**
     * Sends a read notification for the current id and ignores the response body. A logged-in user
     * is identified by user id, while an anonymous one sends pass "n" instead.
     */
    private void upLoadReadNum() {
        ReadCustomerSkillSharRequest request = new ReadCustomerSkillSharRequest(new Response.Listener<ZbmmHttpResponse>() {
            @Override
            public void onResponse(ZbmmHttpResponse response) {
            }
        }, new CommonErrorCallback(this));
        request.setCustomerType(getZbmmApplication().getCustomerType());
        if (getZbmmApplication().isLogin()) {
            request.setUserId(getZbmmApplication().getUserInfo().getUserId());
        } else {
            request.setPass("n");
        }
        // When called from the detail callback id is always set; the guard just leaves the field
        // unset otherwise.
        if (id != null) {
            request.setId(id);
        }
        VolleyManager.addToQueue(request);
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView v, String url) {
            // Loading the URL in the same view and returning true keeps followed links inside this
            // WebView, so they never open an external browser.
            v.loadUrl(url);
            return true;
        }
    }
}
