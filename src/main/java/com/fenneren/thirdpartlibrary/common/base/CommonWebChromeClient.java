/*
 * Chrome client for a WebView that drives an optional progress bar and, when given a container,
 * shows full-screen custom views such as video inside that container. Progress updates show the
 * bar while a page loads and hide it at 100. onShowCustomView adds the view to the container,
 * scales it up and keeps the callback. onHideCustomView, which a tap on the view also triggers,
 * then notifies the WebView through that callback and empties the container.
 */
package com.fenneren.thirdpartlibrary.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class CommonWebChromeClient extends WebChromeClient {
    private WebView mWebView;
    private WebChromeClient.CustomViewCallback mCallBack;
    private ViewGroup mVideoContainer;
    private ProgressBar mProgressBar;

    public CommonWebChromeClient(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    public CommonWebChromeClient(ProgressBar progressBar, ViewGroup videoContainer) {
        mVideoContainer = videoContainer;
        mProgressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        mWebView = view;
        super.onProgressChanged(view, newProgress);

        if (mProgressBar == null) {
            return;
        }
        mProgressBar.setProgress(newProgress);
        int currentVisible = mProgressBar.getVisibility();
        // Visibility changes only between VISIBLE and GONE, so a bar set to INVISIBLE is left as
        // it is.
        if (newProgress == 100) {
            if (currentVisible == View.VISIBLE) {
                mProgressBar.setVisibility(View.GONE);
            }
        } else {
            if (currentVisible == View.GONE) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onShowCustomView(View view, final CustomViewCallback callBack) {
        // Without a container, the default WebChromeClient handling applies.
        if (mVideoContainer == null) {
            super.onShowCustomView(view, callBack);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHideCustomView();
            }
        });

        mVideoContainer.setVisibility(View.VISIBLE);
        mVideoContainer.addView(view);
        // Scales the shown view to three times its size over 300 ms.
        view.animate().setDuration(300).scaleX(3f).scaleY(3f).start();

        mCallBack = callBack;

        super.onShowCustomView(view, callBack);
    }

    @Override
    public void onHideCustomView() {
        // The callback is kept after this call, so hiding again notifies it again.
        if (mCallBack != null) {
            mCallBack.onCustomViewHidden();
        }
        if (mVideoContainer != null) {
            mVideoContainer.removeAllViews();
            mVideoContainer.setVisibility(View.GONE);
        }

        super.onHideCustomView();
    }
}
