/*
 * Lets a user sign in with a phone number and an SMS code. One tap requests a code; a second tap
 * submits the phone, the code and an optional invite code, and a successful reply stores the user
 * and opens the main screen. onClick, reached through the generated binder, dispatches by view id
 * to getAuthCode or loginByAuthCode. Each of these disables its button before the network call and
 * re-enables it on its failure paths. The view fields are cleared on unbind, which lets late
 * network replies detect a destroyed view and return early.
 */
package com.fentetia.refrigeration.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.LoginMessage;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.ui.CustomProgressDialog;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.RegexValidateUtil;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TimerTextView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.entity.LoginMessageEntity;
import com.fentetia.refrigeration.ui.MainActivity;
import com.fentetia.refrigeration.ui.PlatformUserProtocolActivity;
import com.fentetia.refrigeration.ui.WebViewActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.CrashUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.SelectImageView;
import com.squareup.okhttp.Request;
import com.tencent.bugly.crashreport.CrashReport;

public class LoginByAuthCodeFragment extends BaseFragment {
    EditText mEditGetPhone;
    EditText mEditGetCode;
    TimerTextView mLoginGetCode;
    TextView mLogin;
    TextView mPlatformUserProtocolTv;
    TextView mServiceTelTv;
    EditText mInviteCodeEt;
    SelectImageView selectImageView;

    public CustomProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_by_auth_code, container,false);
        // Binding after inflation fills the view fields; they are null before this call and again
        // after onDestroyView.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPlatformProtocol();
        mServiceTelTv.setText("13800000000");
        // Opens the keyboard on the phone field and starts with the agreement box unticked, which
        // loginByAuthCode requires the user to tick.
        KeyboardUtils.showSoftInput(mEditGetPhone);
        selectImageView.setSelect(false);
    }
    /**
     * Builds one line of agreement text with two tappable spans. The app name is inserted into
     * both the whole sentence and the platform-protocol span, so the span text occurs inside the
     * sentence. LinkMovementMethod is what lets the TextView deliver taps to those spans.
     */
    private void initPlatformProtocol() {
        mPlatformUserProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        String app_name = getResources().getString(R.string.app_name);
        final String platformUserProtocolName = String.format("《%s平台用户协议》", app_name);
        String string = String.format("同意《%s平台用户协议》和《隐私政策》", app_name);
        SpannableString spanDetailText = new SpannableString(string);
        SpannableStringUtils.getSpannableAndClickString(spanDetailText,
                platformUserProtocolName, string, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), PlatformUserProtocolActivity.class);
                        startActivity(intent);
                    }
                });
        SpannableStringUtils.getSpannableAndClickString(spanDetailText,
                "《隐私政策》", string, new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        // Starts from the manager's current activity rather than this fragment,
                        // and passes the title and page address to WebViewActivity as extras.
                        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
                        Intent to = new Intent(activity, WebViewActivity.class);
                        to.putExtra("title", "隐私政策");
                        to.putExtra("url", "http://privacy.example/Disclaimer.html");
                        activity.startActivity(to);
                    }
                });
        mPlatformUserProtocolTv.setText(spanDetailText);

    }

    /**
     * @description :   点击获取验证码
     **/

    public void getAuthCode() {
        // A code is requested only for a phone number that passes RegexValidateUtil. Invalid input
        // or no network shows a toast and re-enables the button without sending a request.
        String phone = mEditGetPhone.getText().toString().trim();
        boolean check = RegexValidateUtil.isRightPhoneNumber(phone);
        if (check) {
            if (NetUtils.isNetworkConnected()) {
                //禁止重发
                mLoginGetCode.setEnabled(false);
                // Takes the first ten digits of the millisecond clock, which is the time in
                // seconds while the clock has thirteen digits: 1234567890123 becomes "1234567890".
                // The same string is passed to both getToken and send_sms.
                String time = String.valueOf(System.currentTimeMillis()).substring(0, 10);
                String token = AppCommonUtils.getToken(phone, time);
                HttpApiImpl.getApi().send_sms(phone, token, time + "", new OkHttpClientManager.ResultCallback<BaseEntity>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showToast("请求异常，请重新获取");
                        e.printStackTrace();
                        CrashUtils.postCatchException(e);
                        // The view may already be unbound when the error arrives, so the button is
                        // touched only while it is still bound.
                        if (mLoginGetCode != null) {
                            //允许重发
                            mLoginGetCode.setEnabled(true);
                        }
                    }

                    @Override
                    public void onResponse(BaseEntity response) {
                        if (mLoginGetCode == null) return;
                        if (HttpUtils.isRightData(response)) {
                            ToastUtils.showToast("验证码发送成功，请注意查收！");
                            // On success the button is not re-enabled here and startTimer takes
                            // over. On a rejected reply the button is re-enabled at once so the
                            // user can retry.
                            mLoginGetCode.startTimer();
                        } else {
                            //允许重发
                            mLoginGetCode.setEnabled(true);
                            ToastUtils.showToast(response);
                        }
                    }
                });

            } else {
                ToastUtils.toastNetworkError();
                //允许重发
                mLoginGetCode.setEnabled(true);
            }

        } else {
            ToastUtils.showToast("手机号码错误，请重新输入");
            //允许重发
            mLoginGetCode.setEnabled(true);
        }

    }

    /**
     * @description :  验证手机号和验证码合法性
     **/

    public LoginMessageEntity getLoginMessage() {

        // Validates the phone first and then the code, stopping at the first failure with its own
        // toast and a null result. The invite code is not checked and may be empty.
        String phone = mEditGetPhone.getText().toString().trim();
        boolean isMobileExact = RegexValidateUtil.isRightPhoneNumber(phone);
        if (!isMobileExact) {
            ToastUtils.showToast("手机号码不合法，请重新输入...");
            return null;
        }

        String authcode = mEditGetCode.getText().toString().trim();
        if (!RegexValidateUtil.isRightAuthCode(authcode)) {
            ToastUtils.showToast("验证码不合法，请重新输入...");
            return null;
        }
        String extensionCode = mInviteCodeEt.getText().toString().trim();

        LoginMessageEntity loginMessageEntity = new LoginMessageEntity();
        loginMessageEntity.setPhone(phone);
        loginMessageEntity.setAuthCode(authcode);
        loginMessageEntity.setExtension_code(extensionCode);

        return loginMessageEntity;
    }

    //登录接口回调
    final OkHttpClientManager.ResultCallback<LoginMessage> loginMessageResultCallback = new OkHttpClientManager.ResultCallback<LoginMessage>() {
        // Shared by every login request. It returns early once unbinding has nulled mLogin;
        // otherwise it reports the exception, re-enables the login button and closes the dialog.
        @Override
        public void onError(Request request, Exception e) {
            if(mLogin == null) return;
            e.printStackTrace();
            ToastUtils.showToast("请求异常,错误信息:" +e.getMessage());
            CrashReport.postCatchedException(e);
            mLogin.setEnabled(true);
            dismiss();
        }

        @Override
        public void onResponse(LoginMessage response) {
            if(mLogin == null) return;
            // dismiss runs before the result is checked, so it is reached on every bound response.
            // The button is re-enabled on each failure branch, including a success reply with an
            // empty token, and stays disabled only when loginSuccess proceeds.
            dismiss();
            if (HttpUtils.isRightData(response)) {
                if (TextUtils.isEmpty(response.getToken())) {
                    mLogin.setEnabled(true);
                    ToastUtils.showToast("token为空，无法登录！");
                    return;
                }
                // The token is stored on the shared API object before loginSuccess saves the user
                // data and leaves this screen.
                HttpApiImpl.getApi().setToken(response.getToken());
                loginSuccess(response);
            } else {
                mLogin.setEnabled(true);
                ToastUtils.showToast(response);
            }
        }
    };


    /**
     * Target of all four click listeners in the binder; ids not listed here are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_getCode:
                getAuthCode();
                break;
            case R.id.login:
                loginByAuthCode();
                break;
            case R.id.service_tel_tv:
                Utils.dial("service_tel");
                break;
            case R.id.invite_code_tv:
                // Fills the invite field with a fixed code, which getLoginMessage then sends as
                // the extension code.
                mInviteCodeEt.setText("9999");
                break;
        }
    }

    /**
     * @description :  点击登录
     **/

    private void loginByAuthCode() {
        // Checks run in order: input validity, then the agreement box, then the network. An
        // unticked box returns without touching mLogin, which is still enabled at that point
        // because only the network branch disables it.
        LoginMessageEntity loginMessageEntity = getLoginMessage();//获取信息
        if (loginMessageEntity == null) {
            mLogin.setEnabled(true);
            return;
        }
        if (!selectImageView.isChecked()) {
            ToastUtils.showToast("请勾选同意协议否则将不能继续使用本软件");
            return;
        }
        if (NetUtils.isNetworkConnected()) {
            //禁止多次点击
            mLogin.setEnabled(false);
            String phone = loginMessageEntity.getPhone();//手机号码
            String authcode = loginMessageEntity.getAuthCode();//验证码
            String extension_code = loginMessageEntity.getExtension_code();//推广码
            // showDialog is paired with the dismiss calls in loginMessageResultCallback.
            showDialog();
            HttpApiImpl.getApi().user_code_login(phone, authcode, extension_code, loginMessageResultCallback);
        } else {
            ToastUtils.toastNetworkError();
            //允许多次点击
            mLogin.setEnabled(true);
        }
    }


    //登录成功

    private void loginSuccess(LoginMessage loginMessage) {
        ToastUtils.showToast("登录成功");
        UserUtils.saveData(loginMessage);
        startActivity(new Intent(getContext(), MainActivity.class));
        finish();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the generated binder's unbind; the network callbacks rely
        // on this to ignore late replies.
        ButterKnife.unbind(this);
    }
}
