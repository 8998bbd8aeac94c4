/*
 * Holds a phone-and-password login form and turns its input into a LoginMessageEntity for a
 * caller; the fragment itself makes no network request. getLoginMessage shows a toast and returns
 * null for an invalid phone or password. It also returns null, with no toast, when the view is not
 * bound.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.RegexValidateUtil;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.entity.LoginMessageEntity;

public class LoginByPasswordFragment extends BaseFragment {
    EditText mEditGetPhone;
    EditText mEditGetCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_by_password, container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public LoginMessageEntity getLoginMessage() {
        // mEditGetPhone is null before onCreateView binds and after onDestroyView unbinds, so a
        // caller may get null without any message.
        if(mEditGetPhone == null) return null;
        String phone = mEditGetPhone.getText().toString().trim();
        boolean isMobileExact = RegexValidateUtil.isRightPhoneNumber(phone);
        if (!isMobileExact) {
            ToastUtils.showToast("手机号码不合法，请重新输入...");
            return null;
        }
        // The password is read from the field named for a code, which the binder ties to
        // R.id.edit_getCode.
        String password = mEditGetCode.getText().toString().trim();
        if(!RegexValidateUtil.isRightPassword(password)){
            ToastUtils.showToast("密码不合法，请重新输入...");
            return null;
        }

        LoginMessageEntity loginMessageEntity = new LoginMessageEntity();
        loginMessageEntity.setPhone(phone);
        loginMessageEntity.setPassword(password);
        return loginMessageEntity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
