/*
 * Form fragment for a direct-join application. The user fills five text fields and taps submit,
 * which checks login, requires every field to be non-blank, and posts the values as a
 * DirectJoinRequest. Views come from the generated binder, so they can be used only between
 * onCreateView and onDestroyView. A loading dialog covers the request and is dismissed in both the
 * error and the response callbacks, and each outcome is reported by a toast.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.DirectJoinRequest;
import com.fenneren.api.bean.GetFrozenGoodsOrderInfoResponse;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

/**
 * 直营加盟
 */

public class JoinZhiYingFragment extends BaseFragment {

    /**
     * Assigned by the generated binder; null before binding and again after unbind.
     */
    WithClearEditText mMerchantNameEt;
    WithClearEditText mProductNameEt;
    WithClearEditText mDescribeEt;
    TextView mSubmitTv;
    TopBar mTopBar;
    WithClearEditText mNameEt;
    WithClearEditText mMobileEt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_join_zhi_ying, container, false);
        // Binding must happen here, before onViewCreated dereferences mTopBar.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment itself is passed as the top bar's click listener, so it must be of a type
        // this setter accepts.
        mTopBar.setTopBarClickListener(this);
    }

    /**
     * Invoked by the binder's debounced listener on the submit button; it takes no view because
     * only that one button is wired to it.
     */
    public void onClick() {
        submit();
    }


    private void submit() {
        // When not logged in, submission stops here and this method shows nothing itself.
        if (!UserUtils.checkLogin()) {
            return;
        }
        // Values are trimmed before the emptiness check, so a field holding only spaces counts as
        // empty. Fields are checked top to bottom and the first blank one shows its own toast and
        // ends the submit; for example, a blank name and a blank mobile report only the name.
        String truename = mNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(truename)) {
            ToastUtils.showToast("请填写您的真实姓名");
            return;
        }
        String mobile = mMobileEt.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请填写您的联系方式");
            return;
        }
        String merchant_name = mMerchantNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(merchant_name)) {
            ToastUtils.showToast("请填写您的企业/商户名称");
            return;
        }
        String product_name = mProductNameEt.getText().toString().trim();
        if (TextUtils.isEmpty(product_name)) {
            ToastUtils.showToast("请填写您的供应产品");
            return;
        }
        String describe = mDescribeEt.getText().toString().trim();
        if (TextUtils.isEmpty(describe)) {
            ToastUtils.showToast("请填写您的优势描述");
            return;
        }
        // Only the trimmed values reach the request.
        DirectJoinRequest request = new DirectJoinRequest();
        request.truename = truename;
        request.mobile = mobile;
        request.merchant_name = merchant_name;
        request.product_name = product_name;
        request.describe = describe;

        // The dialog is shown only after validation passes, so the early returns never leave it
        // open.
        showLoadingDialog();
        HttpApiImpl.getApi().direct_join(request, new OkHttpClientManager.ResultCallback<GetFrozenGoodsOrderInfoResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast("提交申请加盟失败，请稍后重试");
            }

            @Override
            public void onResponse(GetFrozenGoodsOrderInfoResponse response) {
                dismissLoadingDialog();
                // A successful response only shows a toast; the form keeps its contents.
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("提交申请加盟成功");
                } else {
                    // Any other response goes to the toast helper as it is, and the helper chooses
                    // the message.
                    ToastUtils.showToast(response);
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views through the generated unbind.
        ButterKnife.unbind(this);
    }
}
