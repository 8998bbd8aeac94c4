/*
 * Lets the user withdraw wallet balance to a bound WeChat or Alipay account. The balance string
 * arrives in the "extra_money" argument, and loadData fetches the bound accounts, which set the
 * label, isBindWx/isBindAli and withdrawType. The withdraw button validates the typed amount
 * against mMoney, asks for confirmation and posts a withdraw order. On success it posts
 * WithDrawSuccessEvent, which this fragment also receives to reload the balance, and then opens
 * the detail screen. Every async callback returns early once mUserBindAccountTv is null, which
 * unbind sets in onDestroyView.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.Balance;
import com.fenneren.api.bean.TransferAccountResponse;
import com.fenneren.api.bean.WithdrawOrderRequest;
import com.fenneren.api.bean.WithdrawOrderResponse;
import com.fenneren.api.bean.eventbus.BindAccountChangeEvent;
import com.fenneren.api.bean.eventbus.WithDrawSuccessEvent;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.dialog.BindAccountDialog;
import com.fentetia.refrigeration.dialog.CommonDialogCallback;
import com.fentetia.refrigeration.ui.aboutme.WithdrawDetailActivity;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.Subscribe;

public class WithdrawFragment extends BaseRefreshFragment {
    TextView mUserBindAccountTv;
    /**
     * loadData resets these to false and setBindData/setBindWx set them true; requestToWithdraw
     * blocks the withdrawal while both are false.
     */
    private boolean isBindWx = false;
    private boolean isBindAli = false;
    EditText mInputWithdrawMoney;
    TextView mTips;
    TextView mWalletLeftMoney;
    /**
     * Balance without the currency suffix; it is the upper limit checked in requestToWithdraw and
     * the value "withdraw all" copies into the input.
     */
    private String mMoney;
    private TransferAccountResponse.TransferAccount mInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        mMoney = arguments.getString("extra_money");
        // e.g. "12.50" is shown as "12.50元"; an empty or missing value leaves the layout's own
        // text.
        if (!TextUtils.isEmpty(mMoney)) {
            mWalletLeftMoney.setText(mMoney + "元");
        }
        startRefresh();
        EventUtils.register(this);
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.scroll_view;
    }

    @Override
    protected void loadData() {
        //获取用户绑定的账户信息
        showDialog();
        // Clearing the old result first means a failed request leaves no stale binding: both flags
        // stay false and requestToWithdraw will prompt to bind.
        mInfo = null;
        isBindWx = false;
        isBindAli = false;

        HttpApiImpl.getApi().get_transfer_account(UserUtils.getUserInfo().getUid(), new OkHttpClientManager.ResultCallback<TransferAccountResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // A response arriving after onDestroyView finds this field nulled by unbind and
                // returns before touching released views.
                if (mUserBindAccountTv == null) {
                    return;
                }
                stopAndDismiss();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(TransferAccountResponse response) {
                if (mUserBindAccountTv == null) {
                    return;
                }
                stopAndDismiss();

                mInfo = response.getInfo();
                setBindData(mInfo);
            }
        });


    }

    @Subscribe
    public void onReceiveBindAccountChange(BindAccountChangeEvent event) {
        refreshUI();
    }

    /**
     * A null info means no account: the label says unbound and withdrawType becomes 0. WeChat wins
     * when both are bound, because setBindWx sets type 2 and isBindWx, so the Alipay branch only
     * sets isBindAli. With Alipay alone, the label shows the Alipay name and the type becomes 1.
     */
    private void setBindData(TransferAccountResponse.TransferAccount info) {
        if (info == null) {
            setNotBind();
            return;
        }

        if (!TextUtils.isEmpty(info.getWx_openid())) {
            setBindWx();
        }

        if (!TextUtils.isEmpty(info.getAli_account())) {
            isBindAli = true;
            if (!isBindWx) {
                //未绑定微信，而绑定支付宝
                setBindAli();

                withdrawType = 1;
            }
        }

    }

    private void setBindAli() {
        // Reads mInfo rather than a parameter, so mInfo must already hold the loaded account.
        mUserBindAccountTv.setText("支付宝：" + mInfo.getAli_name());
    }

    private void setBindWx() {
        mUserBindAccountTv.setText("微信：" + mInfo.getWx_name());
        isBindWx = true;
        // Also records the binding, so a WeChat choice from the account dialog in onViewClicked
        // counts as bound.
        withdrawType = 2;
    }

    private void setNotBind() {
        mUserBindAccountTv.setText("未绑定微信或支付宝");
        withdrawType = 0;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.request_to_withdraw_btn:
                // inputMoney is read later by withdraw and toDetail; an edit typed after "withdraw
                // all" is picked up here only because the button re-reads the field.
                inputMoney = mInputWithdrawMoney.getText().toString();
                requestToWithdraw();
                break;
            case R.id.withdraw_all_tv:
                inputMoney = mMoney;
                mInputWithdrawMoney.setText(inputMoney);  //提现全部
                break;
        }
    }

    private void requestToWithdraw() {
        // Checks run in order: account bound, user present, amounts non-empty, then numeric limit;
        // the first failure shows its message and stops.
        if (!isBindAli && !isBindWx) {
            showBindAccount();
            return;
        }

        if (UserUtils.getUserInfo() == null) {
            return;
        }
        // Only the exact string "0.00" counts as zero balance; "0" or "0.0" pass this check.
        if (TextUtils.isEmpty(inputMoney) || TextUtils.isEmpty(mMoney) || "0.00".equals(mMoney)) {
            ToastUtils.showToast("提现金额为空或者余额为空");
            return;
        }

        try {
            double input = Double.parseDouble(inputMoney);
            double total = Double.parseDouble(mMoney);
            // e.g. balance "12.50" and input "20" give 20.0 > 12.5 and are rejected; input "abc"
            // throws NumberFormatException and reaches the catch; an input equal to the balance
            // passes.
            if (input > total) {
                ToastUtils.showToast("提现金额不能大于钱包余额");
                return;
            }
        } catch (Exception e) {
            ToastUtils.showToast("提现金额格式有误，请重新输入");
            return;
        }


        // The order is posted from the right button's listener, so nothing is sent until the user
        // confirms.
        CustomDialog customDialog = new CustomDialog(getActivity());
        customDialog.setRightText("好的");
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGetCash();
            }
        });
        customDialog.setCustomMessage("确认提现？提现成功后，提现资金会在1个工作日内打入您绑定的支付宝或微信！");
        customDialog.show();
    }

    private void showBindAccount() {
        CustomDialog customDialog = new CustomDialog(getActivity());
        customDialog.setCustomMessage("您还未绑定您的微信或支付宝，请绑定！");
        customDialog.setShowLeft(false);
        customDialog.setShowRight(true);
        customDialog.setRightText("去绑定");
        customDialog.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BindAccountDialog(getActivity()).show();
            }
        });
        customDialog.show();
    }

    private void startGetCash() {
        withdraw();
    }

    private void withdraw() {
        WithdrawOrderRequest request = new WithdrawOrderRequest();
        request.uid = UserUtils.getUserInfo().getUid();
        request.amount = inputMoney;
        // Type 1 is Alipay and 2 is WeChat; the unbound case, type 0, was already rejected by
        // requestToWithdraw.
        request.type = withdrawType;

        HttpApiImpl.getApi().withdraw_order(request, callback);
    }

    final OkHttpClientManager.ResultCallback<WithdrawOrderResponse> callback = new OkHttpClientManager.ResultCallback<WithdrawOrderResponse>() {
        @Override
        public void onError(Request request, Exception e) {
            if (mUserBindAccountTv == null) {
                return;
            }
            CustomDialog.showSimple(getActivity(), e.getMessage());
        }

        @Override
        public void onResponse(WithdrawOrderResponse response) {
            if (mUserBindAccountTv == null) {
                return;
            }
            // Status 1 is success; any other status shows the server message and keeps the
            // fragment open.
            if (response.getStatus() == 1) {
                refreshUI();

                EventUtils.post(new WithDrawSuccessEvent());
                // toDetail finishes the hosting activity right after the event is posted.
                toDetail(response.getOrderid());
            } else {
                CustomDialog.showSimple(getActivity(), response.getMsg());
            }

        }
    };
    private String inputMoney;
    /**
     * The default 2 holds until setBindData or the account dialog changes it.
     */
    private int withdrawType = 2;  //默认选择微信提现

    @Subscribe
    public void onWithDrawSuccessEvent(WithDrawSuccessEvent event) {
        HttpApiImpl.getApi().get_wallet_detail("1", "", new OkHttpClientManager.ResultCallback<Balance>() {
            @Override
            public void onError(Request request, Exception e) {
                if (mUserBindAccountTv == null) {
                    return;
                }
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(Balance response) {
                if (mUserBindAccountTv == null) {
                    return;
                }
                // Only status 1 with a non-empty money value updates mMoney and the label;
                // otherwise the old balance stays.
                if (response != null && response.getStatus() == 1) {
                    mMoney = response.getMoney();
                    if (!TextUtils.isEmpty(mMoney)) {
                        mWalletLeftMoney.setText(mMoney + "元");
                    }
                }
            }
        });
    }

    private void toDetail(String orderId) {
        Intent intent = new Intent(getActivity(), WithdrawDetailActivity.class);
        // The detail screen receives the submitted amount under "data" and the order id under
        // Config.ORDER_ID.
        intent.putExtra("data", inputMoney);
        intent.putExtra(Config.ORDER_ID, orderId);
        startActivity(intent);
        getActivity().finish();
    }

    public void onViewClicked() {
        KeyboardUtils.hideKeyboard(getActivity());
        BindAccountDialog bindAccountDialog = new BindAccountDialog(getActivity());
        // A chosen value of 1 switches the label and type to Alipay, and any other value switches
        // them to WeChat.
        bindAccountDialog.setDialogCallback(new CommonDialogCallback<Integer>() {
            @Override
            public void onResponse(Integer obj) {
                withdrawType = obj; // 1表示支付宝 2表示微信

                if (obj == 1) {
                    setBindAli();
                } else {
                    setBindWx();
                }
                bindAccountDialog.dismiss();
            }
        });
        // mInfo is null if loading failed or has not finished yet.
        bindAccountDialog.setInfo(mInfo);
        bindAccountDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This ordering stops both pending callbacks, through the nulled fields, and further event
        // delivery to this view.
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }


}
