/*
 * Base support Fragment that tracks in flags whether its view exists and whether it is shown. It
 * owns an optional loading dialog and passes pause, resume and destroy on to a WebView that a
 * subclass may supply. The flags are set when the view is created and cleared in onDestroyView and
 * onDestroy; showLoadingDialog needs both of them. finish, setResult and runOnUiThread go to the
 * host activity and do nothing once it is gone. TopBar clicks and unregistering from EventUtils
 * are handled here too.
 */
package com.fenneren.thirdpartlibrary.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;

public class BaseFragment extends Fragment implements TopBar.TopBarClickListener {
    /**
     * Same value as Activity.RESULT_OK.
     */
    public static final int RESULT_OK = -1;
    protected static final String TAG = "BaseFragment";
    protected ViewGroup mParent;
    protected boolean isShow = false;
    /**
     * True from onCreateView until onDestroyView or onDestroy. It gates showLoadingDialog and
     * setFakeStatusView.
     */
    protected boolean mHasCreateView = false;
    /**
     * Only records the hint a pager passes in, for subclasses to read.
     */
    protected boolean mIsVisibleToUser;
    private CustomProgressDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once, and only when needLoadingDialog returns true, which is the default.
        // Otherwise it stays null and showing or dismissing the dialog does nothing.
        if (needLoadingDialog()) {
            mLoadingDialog = new CustomProgressDialog(getActivity());
        }
    }



    public void setBackFinishId(int id){
        // getView() is used without a null check, so call this only after the view has been
        // created.
        View view = getView().findViewById(id);
        if(view!=null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void showLoadingDialog() {
        try {
            // Shows the dialog only if the fragment is attached, the dialog exists and is not
            // already showing, the fragment is shown, and its view exists. Any exception from
            // showing it is ignored.
            if (isAdded() && mLoadingDialog != null && !mLoadingDialog.isShowing() && isShow() && mHasCreateView) {
                mLoadingDialog.show();
            }
        } catch (Exception e) {
        }
    }



    public void showDialog() {
        showLoadingDialog();
    }

    public void dismiss() {
        dismissLoadingDialog();
    }

    public void setFakeStatusView(int viewId){
        if (null == getView()) {
            return;
        }
        View fakeView = getView().findViewById(viewId);
        if(fakeView==null)return ;
        // Checked after the view lookup: a view that exists is still left alone once the flag has
        // been cleared.
        if(!mHasCreateView){
            return ;
        }
        fakeView.setBackgroundResource(android.R.color.black);
        CommonUtils.setFakeStatusBarView(fakeView);
    }

    public void dismissLoadingDialog() {
        // A detached fragment skips the dismiss; exceptions from dismissing are ignored as well.
        if (!isAdded()) {
            return;
        }
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
    }

    public Context getApplicationContext() {
        return getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The flag is set here and again in onViewCreated, so a subclass whose onCreateView skips
        // super still gets it set.
        mParent = container;
        mHasCreateView = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHasCreateView = true;
        isShow = true;
        Log.d(TAG, "fragment onResume: " + getClass().getCanonicalName());
    }

    protected void addFragment(int viewId, Fragment fragment) {
        FragmentManager fm = getChildFragmentManager();
        Fragment f = fm.findFragmentById(viewId);
        // Adds only when the container is empty, so repeated calls do not stack fragments. The
        // commit is not immediate.
        if (f == null) {
            fm.beginTransaction().add(viewId, fragment).commit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hooks run before isShow is updated, so inside onHide or onShow isShow still holds
        // its previous value.
        if (hidden) {
            onHide();
        } else {
            onShow();
        }

        isShow = !hidden;

    }

    protected void onHide() {

    }

    protected void onShow() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // getWebView returns null by default. A subclass that overrides it has its WebView
        // resumed, paused and destroyed along with the fragment.
        if (getWebView() != null)
            getWebView().onResume();
    }

    protected WebView getWebView() {
        return null;
    }

    public void runOnUiThread(Runnable runnable) {
        FragmentActivity activity = getActivity();
        if (activity != null)
            activity.runOnUiThread(runnable);
    }

    public void finish() {
        if (getActivity() != null)
            getActivity().finish();
    }

    public void setResult(int resultCode, Intent data) {
        if (getActivity() != null)
            getActivity().setResult(resultCode, data);
    }

    public void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    public boolean isShow() {
        return isShow;
    }

    public void setText(int viewId, CharSequence text) {
        if (null == getView()) {
            return;
        }
        TextView tv = (TextView) getView().findViewById(viewId);
        if (tv != null) {
            tv.setText(text);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getWebView() != null)
            getWebView().onPause();
        // Closes the dialog whenever the fragment pauses, so it does not stay up over another
        // screen.
        dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        if (getWebView() != null)
            getWebView().destroy();
        dismissLoadingDialog();
        mHasCreateView = false;
        isShow = false;
        // Also called from onDestroyView, so it runs twice when the view and the fragment are both
        // destroyed.
        EventUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clears the flags before super, so dialog and status-bar calls stop as soon as the view
        // is being torn down.
        mHasCreateView = false;
        isShow = false;
        EventUtils.unregister(this);
        super.onDestroyView();
    }

    protected boolean needLoadingDialog() {
        return true;
    }

    public boolean isHasCreateView() {
        return mHasCreateView;
    }

    @Override
    public void leftBtnClick() {
        // The left TopBar button ends the host activity; the right one does nothing unless a
        // subclass overrides it.
        getActivity().finish();
    }

    @Override
    public void rightBtnClick() {

    }
}
