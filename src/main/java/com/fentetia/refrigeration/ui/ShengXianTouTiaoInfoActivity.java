/*
 * Shows one news article as HTML inside a web view. onCreate binds the views, configures the web
 * view with its progress bar and container, and reads the article id from the intent. It then
 * starts loadData, whose callback hands the fetched body to setData. Tapping an image in the page
 * opens a full-screen pager of all the page's images. The back key and the top-bar left button
 * share clickBack, which first walks web history, then dismisses a custom view shown in the
 * container, and only then closes the screen.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetNewsInfoResponse;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.ShowImageWebView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class ShengXianTouTiaoInfoActivity extends BaseActivity {

    TopBar mTopBar;
    ShowImageWebView mWebView;
    ProgressBar mProgressBar;
    FrameLayout mContainer;
    LinearLayout mContentLayout;

    private String mNewsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheng_xian_tou_tiao_info);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        CommonUtils.setFakeStatusBarView(findViewById(R.id.fake_status_bar_view));
        AppCommonUtils.initWebView(mWebView, mProgressBar, mContainer);

        // The id arrives under the key "data"; a missing extra leaves it null, and loadData still
        // sends it in the request.
        mNewsId = getIntent().getStringExtra("data");
        loadData();
        mWebView.setImageClickListener(new ShowImageWebView.OnWebViewImageClickListener() {
            @Override
            public void onImageClick(String bigImageUrl, List<String> allSmallImages) {
                // indexOf yields -1 when the tapped URL is not among the collected images, and
                // that value is passed on unchanged as the start item.
                int index = allSmallImages.indexOf(bigImageUrl);
                Intent intent = new Intent(getApplicationContext(), CommonBigViewPagerActivity.class);
                intent.putStringArrayListExtra("image_part", new ArrayList<>(allSmallImages));
                intent.putExtra("head_part", "");
                intent.putExtra("item", index);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }


    private void loadData() {
        showLoadingDialog();
        HttpApiImpl.getApi().get_news_info(mNewsId, new OkHttpClientManager.ResultCallback<GetNewsInfoResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // ButterKnife.unbind in onDestroy nulls mWebView, so a result arriving after the
                // screen is gone returns here without touching views or the dialog.
                if (mWebView == null) {
                    return;
                }
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(GetNewsInfoResponse response) {
                if (mWebView == null) {
                    return;
                }
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    @Override
    public void leftBtnClick() {
        clickBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to clickBack and never reaches the superclass handler, so the screen
        // closes only when clickBack decides to finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clickBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void clickBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // A visible container means a custom view is showing, and hiding it through the chrome
            // client takes priority over leaving; with no client to hide it, the screen finishes
            // instead.
            if (mContainer.getVisibility() == View.GONE) {
                finish();
            } else {
                mWebView.setVisibility(View.VISIBLE);
                WebChromeClient mClient = mWebView.getClient();
                if (mClient != null) {
                    mClient.onHideCustomView();
                } else {
                    finish();
                }
            }
        }
    }

    private void setData(GetNewsInfoResponse response) {
        String content = CommonUtils.getNewContent(response.getContent());
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy must run before unbind, because unbind sets mWebView to null.
        if (mWebView != null) {
            mWebView.destroy();
        }
        ButterKnife.unbind(this);
    }
}
