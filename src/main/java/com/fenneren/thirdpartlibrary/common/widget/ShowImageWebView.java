/*
 * WebView that turns page images into click targets. It enables JavaScript and registers
 * ImageBridge under JS_NAME. After a page loads, the caller runs setImageClickListner to give each
 * img an onclick that calls the bridge, and parseHTML to send every image src to the bridge as one
 * newline-joined string. Each bridge method posts its work to the main looper, so mImageUrls is
 * written and read only on the main thread. A click hands the listener the clicked URL and a
 * read-only copy of the collected list.
 */
package com.fenneren.thirdpartlibrary.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 能点击查看网页图片的 WebView。页面加载完后调用 setImageClickListner() 给页面里的图片加上点击，
 * 调用 parseHTML() 收集页面里全部图片地址；点到图片时回调
 * {@link OnWebViewImageClickListener#onImageClick(String, List)}，给出被点的图片和全部图片。
 */
public class ShowImageWebView extends WebView {

    /**
     * The same name registers the bridge and is used inside the injected scripts, so the two must
     * match.
     */
    private static final String JS_NAME = "imageListener";

    /**
     * Replaced by each parseHTML result; touched only in runnables posted to the main handler and
     * in onImageClicked.
     */
    private final List<String> mImageUrls = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnWebViewImageClickListener mImageClickListener;
    /**
     * Kept only so getClient can return it.
     */
    private WebChromeClient mChromeClient;

    public ShowImageWebView(Context context) {
        super(context);
        init();
    }

    public ShowImageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowImageWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new ImageBridge(), JS_NAME);
    }

    public void setImageClickListener(OnWebViewImageClickListener listener) {
        mImageClickListener = listener;
    }

    /**
     * 给页面中每张图片加上点击事件，点击时把图片地址交回本 View。
     */
    public void setImageClickListner() {
        // Runs in the current page, so only images present at call time get the handler. Images
        // added later need another call.
        loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgs[i].onclick=function(){window." + JS_NAME + ".openImage(this.src);};"
                + "}})()");
    }

    /**
     * 收集页面中全部图片的地址（按出现顺序）。
     */
    public void parseHTML() {
        // In Java, '\\n' becomes '\n' inside the script string, so JavaScript joins with a real
        // newline, which readImageUrls splits on.
        loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName('img');var urls=[];"
                + "for(var i=0;i<imgs.length;i++){urls.push(imgs[i].src);}"
                + "window." + JS_NAME + ".readImageUrls(urls.join('\\n'));"
                + "})()");
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        mChromeClient = client;
        // Still forwarded, so the WebView uses the client as normal.
        super.setWebChromeClient(client);
    }

    /**
     * 最近一次 setWebChromeClient 设置的对象，没设置过为 null。
     */
    public WebChromeClient getClient() {
        return mChromeClient;
    }

    private void onImageClicked(String url) {
        // Clicks with no listener or an empty URL are dropped.
        if (mImageClickListener == null || TextUtils.isEmpty(url)) {
            return;
        }
        // A copy, so the listener never sees later parseHTML changes. Example: collected [a, b]
        // and a click on c gives [a, b, c]. A click before parseHTML gives just [c].
        List<String> urls = new ArrayList<>(mImageUrls);
        if (!urls.contains(url)) {
            urls.add(url);
        }
        mImageClickListener.onImageClick(url, Collections.unmodifiableList(urls));
    }

    /**
     * 网页里的 js 调用（在 WebView 的后台线程），转到主线程处理。
     */
    private class ImageBridge {

        @JavascriptInterface
        public void openImage(final String url) {
            // The click is handled on the main thread, so the listener can touch views.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onImageClicked(url);
                }
            });
        }

        @JavascriptInterface
        public void readImageUrls(final String joined) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Cleared first, so each parseHTML replaces the list rather than adding to it.
                    // Empty pieces, such as those from consecutive newlines, are skipped.
                    mImageUrls.clear();
                    if (!TextUtils.isEmpty(joined)) {
                        for (String url : joined.split("\n")) {
                            if (!TextUtils.isEmpty(url)) {
                                mImageUrls.add(url);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 点击网页图片的回调：url 为被点的图片，imageUrls 为页面里全部图片。
     */
    public interface OnWebViewImageClickListener {

        void onImageClick(String url, List<String> imageUrls);
    }
}
