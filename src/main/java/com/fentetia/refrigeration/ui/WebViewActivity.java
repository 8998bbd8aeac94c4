/*
 * Shows web content. onCreate reads the "url" and "title" intent extras, titles the top bar, and
 * either loads the extra as an address or renders it as inline HTML. The static initWebView sets
 * up any WebView: it picks the cache mode by connectivity, lets a chrome client drive the progress
 * bar, and keeps link navigation inside the view. When a page finishes in a ShowImageWebView, its
 * images are collected, so tapping one opens CommonBigViewPagerActivity at that image.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.base.CommonWebChromeClient;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.widget.ShowImageWebView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends BaseActivity {

    ShowImageWebView mWebView;
    ProgressBar mProgressBar;
    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding must come before the next lines, which use mTopBar and mWebView.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        initWebView(mWebView, mProgressBar);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");

        if (!TextUtils.isEmpty(title)) {
            mTopBar.setTitle(title);
        }

        if (!TextUtils.isEmpty(url)) {

            // Only values that start with an http or https scheme are fetched. Anything else, e.g.
            // "<p>Hi</p>", is rendered as HTML markup with a null base URL.
            if (url.startsWith("http://")||url.startsWith("https://")) {
                mWebView.loadUrl(url);
            }else {
                mWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
            }
        }

        mWebView.setImageClickListener(new ShowImageWebView.OnWebViewImageClickListener() {
            @Override
            public void onImageClick(String url, List<String> imageUrl) {

                // Position of the tapped image in the page's image list, or -1 if it is not there.
                int item = imageUrl.indexOf(url);

                Intent intent = new Intent(getApplicationContext(), CommonBigViewPagerActivity.class);
                intent.putStringArrayListExtra("image_part", new ArrayList<>(imageUrl));
                intent.putExtra("head_part", "");
                intent.putExtra("item", item);
                startActivity(intent);
            }

        });

    }

    /**
     * Call this before loading content so the settings and clients apply. The cache mode is fixed
     * at this call, so a later change in connectivity is not picked up.
     */
    public static void initWebView(WebView webView, final ProgressBar progressBar) {
        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        if (NetUtils.isNetworkConnected()) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//有网络，不使用缓存
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//没网络，优先使用缓存
        }
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");


        webView.setWebChromeClient(new CommonWebChromeClient(progressBar));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same view and returns true, so the URL is not handed to
                // another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancels on any certificate error, so such a page does not load.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Image hooks are added only for a ShowImageWebView; a plain WebView passed to
                // initWebView skips them.
                if (view instanceof ShowImageWebView) {
                    ShowImageWebView imageWebView = (ShowImageWebView) view;
                    imageWebView.setImageClickListner();// 设置js回调监听器
                    imageWebView.parseHTML();// 解析页面中的图片
                }
            }
        });
    }

    @Override
    public ShowImageWebView getWebView() {
        return mWebView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
