/*
 * Base screen that subclasses extend. In onCreate it registers the activity with
 * CustomActivityManager, and in onDestroy it removes it again. In between it sets the status bar,
 * can gray out the whole content view, handles a loading dialog, and forwards lifecycle calls to
 * an optional WebView. Subclasses change behaviour through the hooks isFullScreen,
 * statusBarIsColor, setStatusColor and getWebView.
 */
package com.fenneren.thirdpartlibrary.common.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import cn.jzvd.JZVideoPlayer;

import com.fenneren.thirdpartlibrary.common.ui.CustomProgressDialog;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.GrayFrameLayout;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.jaeger.library.StatusBarUtil;

public class BaseActivity extends AppCompatActivity implements TopBar.TopBarClickListener {

    public static final String TAG = "BaseActivity";

    /**
     * Created in onCreate and shown only through showLoadingDialog; closed on pause and on
     * destroy.
     */
    public CustomProgressDialog dialog;

    // 是否灰度化整个项目
    public static boolean USE_GRAY = false;

    /**
     * Read in onStart: true tints the status bar with setStatusColor, false makes it transparent.
     */
    protected boolean statusBarIsColor(){
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is ready when inflation calls onCreateView. It is
        // static, so all screens share it, and each create recomputes it.
        USE_GRAY = CommonUtils.isQingMingDay();
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            setFullScreen();
        }
        CustomActivityManager.getScreenManager().pushActivity(this);
        dialog = new CustomProgressDialog(this);
        if (!NetUtils.isNetworkConnected()) {
            ToastUtils.toastNetworkError();
        }
    }

    /**
     * Replaces only the FrameLayout whose id resolves to android:id/content with a
     * GrayFrameLayout, so the whole screen is grayed. Any other view, or any failure while reading
     * its id, falls back to the default inflation.
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!USE_GRAY)
            return super.onCreateView(parent, name, context, attrs);

        if (!"FrameLayout".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        try {
            int count = attrs.getAttributeCount();
            for (int i = 0; i < count; i++) {
                String attrName = attrs.getAttributeName(i);
                String attrValue = attrs.getAttributeValue(i);
                if (attrName.equals("id")) {
                    // A compiled id attribute is a reference value; dropping its first character
                    // leaves the numeric id to resolve.
                    int id = CommonUtils.parseInt(attrValue.substring(1));
                    if("android:id/content".equals(getResources().getResourceName(id)))
                        return new GrayFrameLayout(context, attrs);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super must run first so the fragment state it writes is there to be removed.
        super.onSaveInstanceState(outState);
        // Screens add their fragments afresh in onCreate, so saved fragments are not restored.
        outState.remove("android:support:fragments");
        Log.d(TAG, "onSaveInstanceState: ");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Done in onStart, so the status bar is reapplied each time the screen becomes visible.
        if (statusBarIsColor())
            StatusBarUtil.setColor(BaseActivity.this, setStatusColor(), 0);
        else
            StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    protected int setStatusColor() {
        return Color.BLACK;
    }

    /**
     * Returns the application context, not this activity; use getActivity where the activity
     * itself is needed.
     */
    public Context getContext() {
        return getApplicationContext();
    }

    /**
     * Does nothing if the id is not in the current layout, so call it after setContentView.
     */
    public void setBackFinishId(int id) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * Adds the fragment only when the container is empty, so repeated calls never stack a second
     * fragment.
     */
    protected void addFragment(int layoutId, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment f = fragmentManager.findFragmentById(layoutId);
        if (f == null) {
            fragmentManager.beginTransaction().add(layoutId, fragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getWebView is called on every pass, so an override should keep returning the same
        // instance.
        if (getWebView() != null)
            getWebView().onResume();
        Log.d(TAG, "onResume: " + getClass().getCanonicalName());
    }

    /**
     * 重写此方法，返回你写的webview。
     */
    protected WebView getWebView() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any loading dialog still open is closed whenever the screen leaves the foreground.
        dismissLoadingDialog();
        if (getWebView() != null)
            getWebView().onPause();
    }

    @Override
    public void onBackPressed() {
        // 优先响应视频的返回
        if (JZVideoPlayer.backPress()) {
            // A true result means the video player handled the press, so the activity stays open.
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Placed in finish so the keyboard is hidden on every close path, including the top-bar
        // back button.
        KeyboardUtils.hideKeyboard(this);
        super.finish();
    }

    protected boolean isFullScreen() {
        return false;
    }

    private void setFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showLoadingDialog() {
        try {
            // Skips a second show and showing on a finishing screen; anything still thrown is only
            // logged.
            if (dialog != null && !dialog.isShowing() && !isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
        if (getWebView() != null)
            getWebView().destroy();
        // Pairs with pushActivity in onCreate.
        CustomActivityManager.getScreenManager().popActivity(this);
    }

    @Override
    public void leftBtnClick() {
        KeyboardUtils.hideKeyboard();
        finish();
    }

    @Override
    public void rightBtnClick() {

    }

    public Activity getActivity() {
        return this;
    }
}
