/*
 * Launch screen that decides where the app opens. On the first run (the stored is_first flag,
 * which defaults to true) a privacy dialog must be accepted first, and declining just finishes
 * this activity. Routing then checks the saved token and user id, refreshes the user profile when
 * online, and opens either the main or the login screen. Meanwhile a delayed fallback opens the
 * main screen if no route has been taken within DELAY. toMainUI and toLoginUI share the handler
 * clearing and the finishing check, so whichever route comes first wins.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.CommonDialogClickListener;
import com.fentetia.refrigeration.dialog.PrivacyPolicyDialog;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

public class GuidePageActivity extends BaseActivity {
    /**
     * Fallback wait in milliseconds (3 s) before the main screen opens regardless of the network
     * reply.
     */
    private static final long DELAY = 3000;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // The handler is bound to the main looper so the fallback runs on the UI thread; onDestroy
        // clears it.
        mHandler = new Handler(Looper.getMainLooper());
        handleShowPolicyDialog();
    }

    private void handleShowPolicyDialog() {
        SPUtils instance = SPUtils.getInstance();
        boolean is_first = instance.getBoolean("is_first", true);
        if (!is_first) {
            startMainActivity();
            // The fallback is posted after routing starts. If routing has already finished the
            // activity by then, the fallback does nothing.
            mHandler.postDelayed(() -> toMainUI(), DELAY);
            return;
        }
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this);
        dialog.setCommonDialogCallback(new CommonDialogClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                startMainActivity();
                mHandler.postDelayed(() -> toMainUI(), DELAY);
            }
        });

        dialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void startMainActivity() {
        String token = HttpApiImpl.getApi().getToken();
        String userId = CacheUtils.get().getUserId();

        //token 为空说明需要登录
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
            toLoginUI();
        } else {
            // The login flag is set before the network check, so the offline and error routes
            // below also reach the main screen with it set.
            UserUtils.setIsLoginOnly(true);

            //没网直接进入主页面
            if (!NetUtils.isNetworkConnected()) {
                toMainUI();
                ToastUtils.toastNetworkError();
                return;
            }

            // Profile refresh: a transport error still opens the main screen, but a reply that
            // fails isRightData sends the user to login.
            HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
                @Override
                public void onError(Request request, Exception e) {
                    toMainUI();
                }

                @Override
                public void onResponse(UserInfo response) {
                    if (HttpUtils.isRightData(response)) {
                        UserUtils.setUserInfo(response);
                        UserUtils.setIsLoginOnly(true);
                        toMainUI();
                    } else {
                        toLoginUI();
                    }
                }
            });
        }
    }

    private void toMainUI() {
        // Once one route has been taken (the fallback or the reply), a later one is ignored.
        if (isFinishing()) {
            return;
        }
        // Clearing the handler keeps the pending fallback from firing after this route has been
        // taken.
        mHandler.removeCallbacksAndMessages(null);
        // 从通知打开时带上推送数据，由主页打开对应的页面
        startActivity(new Intent(getApplicationContext(), MainActivity.class).putExtra("push_data", getIntent().getStringExtra("push_data")));
        finish();
    }

    /**
     * Same guard and handler clearing as toMainUI, so taking the login route first also cancels
     * the fallback.
     */
    private void toLoginUI() {
        if (isFinishing()) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        finish();
    }


    /**
     * Hooks read by BaseActivity: this screen asks for full screen and no coloured status bar.
     */
    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

}
