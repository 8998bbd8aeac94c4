/*
 * Drives account registration: the user asks for an SMS code, fills in the form and submits it,
 * and a successful reply logs the user in and leaves the screen. onCreate binds the views and
 * fills two clickable tip lines, and both buttons reach onClick, which calls getAuthCode or
 * userRegister. Each of these checks the input, shows the loading dialog and starts an
 * asynchronous request. Its callbacks re-enable the button and dismiss the dialog, but first check
 * a bound field for null, because onDestroy unbinds the views and the reply may arrive later.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.LoginMessage;
import com.fenneren.api.bean.UserRegisterRequest;
import com.fenneren.api.bean.eventbus.LoginSuccessEvent;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.RegexValidateUtil;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TimerTextView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.squareup.okhttp.Request;

/**
 * 注册
 */
public class RegisterAccountActivity extends BaseActivity {

    TopBar                    mTopBar;
    EditText                  mMobileEt;
    EditText                  mCodeEt;
    TimerTextView mLoginGetCode;
    EditText mInputPasswordEt;
    EditText mInputPasswordAgainEt;
    TextView                  mRegisterLayout;
    EditText mExtensionCodeEt;        // 推广码
    TextView                  mExtensionCodeTipsTv;            // 推广码提示

    TextView                  mPlatformUserProtocolTv;            // 平台用户协议

    /**
     * Kept for the activity's life and refilled field by field on every submit, so a rejected
     * attempt can leave some fields from that attempt; a later attempt overwrites all of them
     * before anything is sent.
     */
    final UserRegisterRequest request = new UserRegisterRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_account);
        // Binding has to come before the next lines, which use the bound views.
        ButterKnife.bind(this);

        mTopBar.setTopBarClickListener(this);
        initExtensionCodeTips();
        initPlatformProtocol();
    }

    /**
     * Passes the protocol title and the full tip text, which ends with that title, to the span
     * helper along with a handler that opens PlatformUserProtocolActivity; LinkMovementMethod lets
     * the TextView deliver taps to clickable spans.
     */
    private void initPlatformProtocol() {
        String protocol = "《冷藏联盟平台用户协议》";
        String tips = "点击注册代表同意" + protocol;
        SpannableString spannable = SpannableStringUtils.getSpannableAndClickString(protocol, tips, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), PlatformUserProtocolActivity.class));
            }
        });
        mPlatformUserProtocolTv.setText(spannable);
        mPlatformUserProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Same pattern for the service-line tip: tapping the clickable part dials the number literal
     * through Utils.dial.
     */
    private void initExtensionCodeTips() {
        final String number = "13800000000";
        String tips = "24小时客服电话" + number;
        SpannableString spannable = SpannableStringUtils.getSpannableAndClickString(number, tips, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.dial(number);
            }
        });
        mExtensionCodeTipsTv.setText(spannable);
        mExtensionCodeTipsTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Any other view id falls through with no action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.login_getCode:
            getAuthCode();
            break;
        case R.id.register_layout:
            userRegister();
            break;
        }
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        String mobile = mMobileEt.getText().toString().trim();
        if (!RegexValidateUtil.isRightPhoneNumber(mobile)) {
            ToastUtils.showToast("手机号码错误，请重新输入。");
            return;
        }
        // The success toast and the countdown start before the request is sent; a failed reply
        // re-enables the button but does not take back the toast.
        ToastUtils.showToast("验证码发送成功，请注意查收！");
        mLoginGetCode.startTimer();
        showLoadingDialog();
        // currentTimeMillis is currently a 13-digit millisecond count, so its first 10 characters
        // are the whole seconds: 1234567890123 becomes "1234567890". The same string feeds the
        // token and is sent along with it.
        String timestamp = String.valueOf(System.currentTimeMillis()).substring(0, 10);
        String token = AppCommonUtils.getToken(mobile, timestamp);

        HttpApiImpl.getApi().send_sms(mobile, token, "" + timestamp,
                                      new OkHttpClientManager.ResultCallback<BaseEntity>() {
                                          @Override
                                          public void onError(Request request, Exception e) {
                                              // Null means onDestroy has already unbound the
                                              // views, so the reply is ignored.
                                              if (mLoginGetCode == null) {
                                                  return;
                                              }
                                              ToastUtils.showToast("服务器错误，请重新获取");
                                              mLoginGetCode.setEnabled(true);
                                              dismissLoadingDialog();
                                          }

                                          @Override
                                          public void onResponse(BaseEntity response) {
                                              if (mLoginGetCode == null) {
                                                  return;
                                              }
                                              dismissLoadingDialog();
                                              // Only a status other than 1 counts as failure; on
                                              // status 1 nothing more is done here.
                                              if (response.getStatus() != 1) {
                                                  mLoginGetCode.setEnabled(true);
                                                  ToastUtils.showToast(response);
                                              }
                                          }
                                      });
    }

    /**
     * 用户注册
     */
    private void userRegister() {
        // The checks run in form order and stop at the first failure with its own toast; nothing
        // is sent unless the mobile, code, password and repeated password all pass.
        String mobile = mMobileEt.getText().toString().trim();
        if (!RegexValidateUtil.isRightPhoneNumber(mobile)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }
        request.mobile = mobile;

        String code = mCodeEt.getText().toString().trim();
        if (!RegexValidateUtil.isRightAuthCode(code)) {
            ToastUtils.showToast("请输入正确的验证码");
            return;
        }
        request.code = code;

        String password = mInputPasswordEt.getText().toString().trim();
        if (!RegexValidateUtil.isRightPassword(password)) {
            ToastUtils.showToast(R.string.password_format_tips);
            return;
        }
        request.password = password;

        // The trimmed repeat is compared with the trimmed password already accepted, so spaces
        // around either entry are ignored.
        if (!password.equals(mInputPasswordAgainEt.getText().toString().trim())) {
            ToastUtils.showToast(R.string.not_same_password);
            return;
        }
        // The extension code is not checked and may be empty.
        String extension_code = mExtensionCodeEt.getText().toString().trim();
        request.extension_code = extension_code;
        showLoadingDialog();
        // Disabling the button blocks a second submit while this one is pending; both callbacks
        // enable it again.
        mRegisterLayout.setEnabled(false);

        HttpApiImpl.getApi().user_register(request, new OkHttpClientManager.ResultCallback<LoginMessage>() {
            @Override
            public void onError(Request request, Exception e) {
                if (mRegisterLayout == null) {
                    return;
                }
                mRegisterLayout.setEnabled(true);
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(LoginMessage response) {
                if (mRegisterLayout == null) {
                    return;
                }
                mRegisterLayout.setEnabled(true);
                dismissLoadingDialog();
                // Status 1 means registered: the user is logged in, LoginSuccessEvent is posted to
                // its listeners and this screen closes; any other status is shown to the user.
                if (response.getStatus() == 1) {
                    loginSuccess(response);
                    EventUtils.post(new LoginSuccessEvent());
                    finish();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void loginSuccess(LoginMessage response) {
        ToastUtils.showToast("登录成功");
        UserUtils.saveData(response);
        CacheUtils.setCacheData(true, "has_password");
        // TextUtils.isEmpty also covers null, so a role of null, "" or "0" sends the user to
        // choose a role, while a value such as "3" goes to the main screen.
        boolean isSelectRole = TextUtils.isEmpty(response.getRole_id()) || response.getRole_id().equals("0");
        if (isSelectRole) {// 没有设置用户角色
            startActivity(new Intent(getApplicationContext(), SelectUserRoleActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the views, and that null is the signal the pending callbacks check.
        ButterKnife.unbind(this);
    }
}
