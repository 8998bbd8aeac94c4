/*
 * Shows the user's membership status and wallet balance, lists membership plans for single
 * selection, and buys the chosen plan. On submit it reads the payment method and asks the server
 * for an order with the plan id and a deposit flag. If the server reports the order already paid,
 * the success path runs; otherwise a WeChat or Alipay order is created and handed to PayUtils with
 * payCallback. The success path reloads user info and balance, posts OnPayVipSucceedEvent and
 * caches the new user info. The isCanClick flag blocks a second order request until the current
 * request chain reaches a callback or stops early.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.AliPay;
import com.fenneren.api.bean.Balance;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.MemberConfigResponse;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.VipOrderEntity;
import com.fenneren.api.bean.WxPay;
import com.fenneren.api.bean.eventbus.OnPayVipSucceedEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.AbsAdapter;
import com.fentetia.refrigeration.adapter.BaseSingleSelectAdapter;
import com.fentetia.refrigeration.utils.PayCallback;
import com.fentetia.refrigeration.utils.PayUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.SelectImageView;
import com.fentetia.refrigeration.widget.SelectPayMethodView;
import com.squareup.okhttp.Request;

public class MyVipActivity extends BaseActivity implements TopBar.TopBarClickListener {
    TopBar mTopBar;
    TextView mVipDeadline;
    TextView mLeftMoneyTv;
    SelectImageView mSelectImageView;
    SelectPayMethodView mSelectPayMethodView;
    MyListView mListView;
    /**
     * Cleared when an order request starts. It is set again in every callback of the order, WeChat
     * and Alipay requests, and on each early return after it was cleared.
     */
    private boolean isCanClick = true;
    /**
     * The last order that still needs an external payment. The create_vip_* methods read its order
     * id and do nothing while it is null.
     */
    private VipOrderEntity mVipOrderEntity;
    private MemberConfigAdapter mConfigAdapter;
    private SelectPayMethodView.SelectPayMethodEntity mSelectData;
    /**
     * Hands external-payment results back to this screen. A success runs the same refresh as a
     * payment made from the wallet balance.
     */
    PayCallback payCallback = new PayCallback() {
        @Override
        public void onSuccess(BaseEntity baseEntity) {
            onReceivePaySucceed();
        }

        @Override
        public void onError(BaseEntity baseEntity) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip);
        // Binding has to come before any use of the view fields below.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        UserInfo userInfo = UserUtils.getCacheUserInfo();
        // With no cached user, the status line keeps its layout text until a later refresh.
        if (userInfo != null) setTopData(userInfo);
        getLeftMoney();
        // The adapter is attached before getMemberConfig runs, because the response adds its plans
        // straight into it.
        mConfigAdapter = new MemberConfigAdapter(this);
        mListView.setAdapter(mConfigAdapter);
        getMemberConfig();
    }

    private void getMemberConfig() {
        HttpApiImpl.getApi().member_config(new OkHttpClientManager.ResultCallback<MemberConfigResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(MemberConfigResponse response) {
                mConfigAdapter.addAll(response.getList());
            }
        });
    }

    /**
     * Both page arguments are empty strings, so only the balance figure is used here. This call
     * also closes the loading dialog opened by onReceivePaySucceed.
     */
    private void getLeftMoney() {
        HttpApiImpl.getApi().get_wallet_detail("", "", new OkHttpClientManager.ResultCallback<Balance>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(Balance response) {
                // A response that arrives after onDestroy finds the view unbound and is dropped.
                if (mLeftMoneyTv == null || response == null) return;
                dismissLoadingDialog();
                String money = response.getMoney();
                mLeftMoneyTv.setText(money);
            }
        });
    }

    /**
     * A user with is_member 1 and a non-empty member_time sees the formatted expiry date. Any
     * other user, including a member with an empty member_time, sees the prompt to join.
     */
    private void setTopData(UserInfo userInfo) {
        if (userInfo.getIs_member() == 1) {
            String member_time = userInfo.getMember_time();
            if (!TextUtils.isEmpty(member_time)) {
                mVipDeadline.setText(String.format("有效期：%s", member_time));
            } else {
                mVipDeadline.setText("您还不是会员，请立即开通！");
            }
        } else {
            mVipDeadline.setText("您还不是会员，请立即开通！");
        }
    }

    /**
     * Entry point for the submit view's debounced click. It is ignored while an order request is
     * in flight.
     */
    public void onClick() {
        if (!isCanClick) return;
        mSelectData = mSelectPayMethodView.getSelectData();
        getOrderId();
    }

    private void getOrderId() {
        // With no payment method selected nothing happens and isCanClick stays unchanged.
        if (mSelectData == null) return;
        showLoadingDialog();
        isCanClick = false;
        OkHttpClientManager.ResultCallback<VipOrderEntity> resultCallback = new OkHttpClientManager.ResultCallback<VipOrderEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast(e);
                isCanClick = true;
            }

            @Override
            public void onResponse(VipOrderEntity entity) {
                isCanClick = true;
                dismissLoadingDialog();
                // An entity that is null or has a status other than 1 only closes the dialog, with
                // no message.
                if (entity != null && entity.getStatus() == 1) {
                    //先用余额支付  再去吊支付
                    if (entity.getIs_pay() == 1) {//1支付成功
                        // Screen already closed: the success handling runs now, so the member
                        // data is still refreshed and stored.
                        if (mListView == null) {
                            onReceivePaySucceed();
                            ToastUtils.showToast("支付成功,费用已从您的钱包余额中扣除!");
                            return;
                        }
                        // The success handling waits 500 ms, posted on the list view so it runs on
                        // the UI thread.
                        mListView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                onReceivePaySucceed();
                                ToastUtils.showToast("支付成功,费用已从您的钱包余额中扣除!");
                            }
                        }, 500);
                    } else {
                        mVipOrderEntity = entity;
                        // With no stored selection WeChat is used. Otherwise an id equal to
                        // WE_CHAT_PAY_FLAG picks WeChat and any other id picks Alipay.
                        if (mSelectData == null) {
                            create_vip_wxpay_order();
                        } else {
                            if (mSelectData.getId() == SelectPayMethodView.WE_CHAT_PAY_FLAG) create_vip_wxpay_order();
                            else create_vip_alipay_order();
                        }
                    }
                } else {
                    dismissLoadingDialog();
                }
            }
        };
        // The deposit flag sent to the server is 1 when the select image view is checked, else 0.
        int isDeposit = 0;
        if (mSelectImageView.isChecked()) isDeposit = 1;
        UserInfo userInfo = UserUtils.getCacheUserInfo();
        // The callback above is only built here and is sent only if a plan is selected and the
        // cached user passes isRightData. Each early exit resets isCanClick, because no callback
        // will do it. The loading dialog opened earlier stays up in these cases.
        MemberConfigResponse.ListBean configBean = mConfigAdapter.getSelectData();
        if (configBean == null) {
            isCanClick = true;
            return;
        }
        if (HttpUtils.isRightData(userInfo)) {
            HttpApiImpl.getApi().user_order(userInfo.getUid(), isDeposit, configBean.getId(), resultCallback);
        } else {
            isCanClick = true;
        }
    }

    /**
     * 支付成功
     */
    public void onReceivePaySucceed() {
        // The dialog is closed by whichever of the two requests below answers, so the second close
        // does nothing visible.
        showLoadingDialog();
        refreshUserInfo();
        getLeftMoney();
    }

    private void refreshUserInfo() {
        HttpApiImpl.getApi().member_index(new OkHttpClientManager.ResultCallback<UserInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(UserInfo userInfo) {
                dismissLoadingDialog();
                // Only valid user data posts the event, redraws the status line (if the view is
                // still bound) and replaces the cached user.
                if (HttpUtils.isRightData(userInfo)) {
                    EventUtils.post(new OnPayVipSucceedEvent());
                    if (mVipDeadline != null) setTopData(userInfo);
                    UserUtils.setUserInfo(userInfo);
                }
            }
        });
    }

    /**
     * Uses the order id saved by getOrderId and the plan selected now in the list. The price goes
     * to the server as its decimal string; for example a price of 30 is sent as "30".
     */
    private void create_vip_wxpay_order() {
        if (mVipOrderEntity == null) return;
        String orderid = mVipOrderEntity.getOrderid();
        MemberConfigResponse.ListBean configBean = mConfigAdapter.getSelectData();
        HttpApiImpl.getApi().create_wxpay_user_order(orderid, "" + configBean.getPrice(), new OkHttpClientManager.ResultCallback<WxPay>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(request.toString());
                isCanClick = true;
            }

            @Override
            public void onResponse(WxPay wxPay) {
                if (HttpUtils.isRightData(wxPay)) {
                    PayUtils.startWxPay(wxPay.getResult(), payCallback);
                } else {
                    ToastUtils.showToast(wxPay);
                }
                // Reset after either outcome, so the user can submit again while the WeChat app
                // handles the payment.
                isCanClick = true;
            }
        });
    }

    /**
     * Works like create_vip_wxpay_order but for Alipay. A reply with status 1 starts the payment;
     * any other reply shows the server's message.
     */
    private void create_vip_alipay_order() {
        if (mVipOrderEntity == null) return;
        String orderid = mVipOrderEntity.getOrderid();
        MemberConfigResponse.ListBean configBean = mConfigAdapter.getSelectData();
        HttpApiImpl.getApi().create_alipay_user_order(orderid, "" + configBean.getPrice(), new OkHttpClientManager.ResultCallback<AliPay>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast("请求失败");
                isCanClick = true;
            }

            @Override
            public void onResponse(AliPay aliPay) {
                if (aliPay.getStatus() == 1) {
                    PayUtils.startAliPay(aliPay, payCallback);
                } else {
                    ToastUtils.showToast(aliPay.getMsg());
                }
                isCanClick = true;
            }
        });
    }

    /**
     * Unbinding sets the view fields to null, and the network callbacks test for that.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }

    /**
     * Shows each plan's price and intro in one row and marks the selected row with the "s" image.
     * The plan at the adapter's select position is the one getSelectData returns for ordering.
     */
    private class MemberConfigAdapter extends BaseSingleSelectAdapter<MemberConfigResponse.ListBean> {

        public MemberConfigAdapter(Context ctx) {
            super(ctx, R.layout.item_member_config_layout);
        }

        @Override
        public void showData(AbsAdapter<MemberConfigResponse.ListBean>.ViewHolder holder, MemberConfigResponse.ListBean memberConfig, final int position) {
            ImageView imageView = holder.getView(R.id.select_flag_view);
            if (position == getSelectPosition()) {
                imageView.setImageResource(R.mipmap.xuanze_s);
            } else {
                imageView.setImageResource(R.mipmap.xuanze_d);
            }
            TextView textView = holder.getView(R.id.intro_layout);
            // LinkMovementMethod lets any clickable spans in the built text respond to taps.
            textView.setText(SpannableStringUtils.getSpannableStringBuilder("" + memberConfig.getPrice(), memberConfig.getIntro()));
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            // Tapping anywhere in the row makes that position the selection.
            holder.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectPosition(position);
                }
            });
        }
    }
}
