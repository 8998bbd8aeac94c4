/*
 * Shows one goods listing, fetched by the id passed in the "data" intent extra, and lets the user
 * pay an information fee with optional empty-truck insurance. onCreate binds the views, wires the
 * fee box and insurance toggle to updateState (which enables the pay button), then starts
 * loadData. A successful response fills mGoodsEntity, and setData then shows either the
 * exact-listing layout or the normal one. Taps reach onViewClicked and do nothing until
 * mGoodsEntity is set. Paying opens a PayForGoodsDialog whose callback either opens the success
 * screen and finishes this one, or offers a retry. The callbacks skip their work once mTopBar has
 * been cleared by unbind.
 */
package com.fentetia.refrigeration.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.BaseIndexEntity;
import com.fenneren.api.bean.GetClassifyDetailResponse;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.callback.PayForInformationCallback;
import com.fentetia.refrigeration.dialog.PayForGoodsDialog;
import com.fentetia.refrigeration.ui.goodsmaster.EmptyGoodsInsuranceActivity;
import com.fentetia.refrigeration.ui.shop.UserHuoYuanHeiBanDetailActivity;
import com.fentetia.refrigeration.utils.AppCache;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.fentetia.refrigeration.widget.SelectImageView;
import com.squareup.okhttp.Request;

public class OnlineGuaranteeTradeInfoActivity extends BaseActivity {

    ImageView mUserPhoto;
    TextView mUserName;
    TextView mTimeAgo;
    TextView mMessage;
    EditText mInformationFeeEt;
    TopBar mTopBar;
    TextView mShippingTypeTv;
    TextView mCompanyNameTv;
    SelectImageView mSelectCb;
    TextView mSureToPay;
    TextView mEmptyRiskPriceTv;
    LinearLayout mNormalGoodsDetailLayout;
    TextView mAccurateShippingTypeTv;
    TextView mAccurateTimeAgo;
    TextView mAccurateTypeTv;
    TextView mAccurateOtherTv;
    TextView mAccurateRemarkTv;
    LinearLayout mAccurateGoodsDetailLayout;
    TextView mStartAddressTv;
    TextView mEndAddressTv;
    ImageView mUserHeadIv;
    LinearLayout mUserIsMemberLayout;
    TextView mUserNameTv;
    TextView mUserCompanyNameTv;
    LinearLayout mUserInfoLayout;
    TextView mLoadingTimeTv;

    /**
     * Listing id taken from the launching intent; it is the only key used to request the detail.
     */
    private String mId;

    /**
     * Stays null until a successful load. onViewClicked and payForInformation check it before
     * acting.
     */
    private GetClassifyDetailResponse.ClassifyDetail mGoodsEntity;

    /**
     * At most one pay dialog is kept. It is replaced on each payment attempt and dismissed on
     * success and in onDestroy.
     */
    private PayForGoodsDialog mGoodsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_guarantee_trade_info);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // Starts with insurance unselected, so the pay button's state depends on the fee alone
        // until the user opts in.
        mSelectCb.setSelect(false);

        mId = getIntent().getStringExtra("data");
        // With no id the screen is left as laid out. Listeners are not attached and no load
        // happens, so mGoodsEntity stays null and every click is ignored.
        if (TextUtils.isEmpty(mId)) {
            ToastUtils.showToast("id为空");
            return;
        }
        mShippingTypeTv.setVisibility(View.GONE);
        // The pay button starts disabled and greyed, and updateState is the only place that
        // enables it.
        mSureToPay.setEnabled(false);
        mSureToPay.setBackgroundResource(R.color.color_99);
        mSelectCb.setCheckedChangeListener(new SelectImageView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SelectImageView iv, boolean select) {
                updateState();
            }
        });
        mInformationFeeEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateState();
            }
        });

        // Called last, so the listeners are already in place when data and user input arrive.
        loadData();
    }

    /**
     * Choosing insurance enables payment even with no fee entered. Without it, the trimmed fee
     * must parse to a value above zero: "  12 " parses to 12 and enables the button, while "0"
     * keeps it disabled and grey.
     */
    private void updateState() {
        if (mSelectCb.isChecked()) {
            mSureToPay.setBackgroundResource(R.color.main_color);
            mSureToPay.setEnabled(true);
        } else {
            double parseDouble = AppCommonUtils.parseDouble(mInformationFeeEt.getText().toString().trim());
            if (parseDouble <= 0) {
                mSureToPay.setBackgroundResource(R.color.color_99);
                mSureToPay.setEnabled(false);
            } else {
                mSureToPay.setBackgroundResource(R.color.main_color);
                mSureToPay.setEnabled(true);
            }
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        showLoadingDialog();
        // The response arrives asynchronously, possibly after the activity has been destroyed.
        HttpApiImpl.getApi().get_classify_detail(mId,
                new OkHttpClientManager.ResultCallback<GetClassifyDetailResponse>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // After onDestroy, unbind leaves mTopBar null, so the callback stops
                        // before touching the dialog or views. Errors only dismiss the loading
                        // dialog and show no message.
                        if (mTopBar == null) return;
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(GetClassifyDetailResponse response) {
                        if (mTopBar == null) return;
                        dismissLoadingDialog();
                        // Only a response that HttpUtils accepts is stored. Otherwise the server
                        // response is shown as a toast and mGoodsEntity stays null, which keeps
                        // clicks disabled.
                        if (HttpUtils.isRightData(response)) {
                            mGoodsEntity = response.getInfo();
                            setData();
                        } else {
                            ToastUtils.showToast(response);

                        }
                    }
                });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // mUserName being null means the views are already unbound, so nothing is written to them.
        if (mGoodsEntity == null || mUserName == null) {
            return;
        }
        // An is_exact value of 1 shows the exact-listing layout and the user info row. Any other
        // value, including 0, shows the normal layout and hides that row.
        if (mGoodsEntity.getIs_exact() == 1) {
            mAccurateGoodsDetailLayout.setVisibility(View.VISIBLE);
            mNormalGoodsDetailLayout.setVisibility(View.GONE);
            mUserInfoLayout.setVisibility(View.VISIBLE);
        } else {
            mAccurateGoodsDetailLayout.setVisibility(View.GONE);
            mNormalGoodsDetailLayout.setVisibility(View.VISIBLE);
            mUserInfoLayout.setVisibility(View.GONE);
        }

        // The photo_50 value is appended directly to a fixed base URL, and the same image fills
        // both the normal avatar and the exact-layout avatar, falling back to R.mipmap.touxiang.
        ImageHelper.display("http://sy.example/uploads/pic/" + mGoodsEntity.getPhoto_50(), mUserPhoto, R.mipmap.touxiang);
        ImageHelper.display("http://sy.example/uploads/pic/" + mGoodsEntity.getPhoto_50(), mUserHeadIv, R.mipmap.touxiang);
        mUserName.setText(mGoodsEntity.getTruename());
        mUserNameTv.setText(mGoodsEntity.getTruename());
        mCompanyNameTv.setText(mGoodsEntity.getCompany_name());
        mUserCompanyNameTv.setText(mGoodsEntity.getCompany_name());
        mTimeAgo.setText(mGoodsEntity.getDateline());
        // Time and distance are combined into one line: dateline "3分钟前" and distance "5km" give
        // "3分钟前 约 5km".
        mAccurateTimeAgo.setText(String.format("%s 约 %s", mGoodsEntity.getDateline(), mGoodsEntity.getDistance()));
        String s = CommonUtils.removeFirstWhiteChar(mGoodsEntity.getDetail());
        // An empty detail leaves mMessage unchanged. A non-empty one becomes a span built from the
        // text and the listing's uid, and the LinkMovementMethod set below is what lets taps on
        // that span in the TextView respond.
        if (!TextUtils.isEmpty(s)) {
            SpannableString telSpan = SpannableStringUtils.getTelSpan(s, mGoodsEntity.getUid());
            mMessage.setMovementMethod(LinkMovementMethod.getInstance());
            mMessage.setText(telSpan);
        }
        // The label hidden in onCreate is shown again only once data has arrived.
        mShippingTypeTv.setVisibility(View.VISIBLE);
        mShippingTypeTv.setText(mGoodsEntity.getShipping_type());
        mAccurateShippingTypeTv.setText(mGoodsEntity.getShipping_type());
        BaseIndexEntity indexEntity = AppCache.getIndexEntity();
        // The insurance price comes from the app-wide cache, not from this response, so a missing
        // cache leaves the label as laid out.
        if (indexEntity != null) {
            mEmptyRiskPriceTv.setText(String.format("%s元", indexEntity.getEmpty_risk_money()));
        }
        // is_member_layout is looked up directly here because bind does not store it; both member
        // badges follow the same is_member value.
        UserUtils.showMember(mGoodsEntity.getIs_member(), findViewById(R.id.is_member_layout));
        UserUtils.showMember(mGoodsEntity.getIs_member(), mUserIsMemberLayout);
        // The three parts are joined with no separator, for example "广东省" + "深圳市" + "南山区" gives
        // "广东省深圳市南山区".
        mStartAddressTv.setText(String.format("%s%s%s", mGoodsEntity.getStart_province(), mGoodsEntity.getStart_city(), mGoodsEntity.getStart_area()));
        mEndAddressTv.setText(String.format("%s%s%s", mGoodsEntity.getEnd_province(), mGoodsEntity.getEnd_city(), mGoodsEntity.getEnd_area()));


        // Name, weight, length and type are joined with slashes, for example "冻肉/10/9.6米/冷藏车".
        String goodsSummary = String.format("%s/%s/%s/%s", mGoodsEntity.getGoods_name(), mGoodsEntity.getWeight(),
                mGoodsEntity.getLength_name(), mGoodsEntity.getType_name());
        mAccurateTypeTv.setText(String.format("类型  %s", goodsSummary));
        mLoadingTimeTv.setText(String.format("装车时间  %s", mGoodsEntity.getLoading_time()));
        // The freight phrase ("运费" + amount + "元") is passed separately and is also embedded in
        // the full "其他" line with the payment method.
        String 其他 = "运费" + mGoodsEntity.getFreight() + "元";
        SpannableString 其他1 = SpannableStringUtils.getSpannableStringBuilder(其他,
                "其他" + "  " + 其他 + "/" + mGoodsEntity.getPay_method() + "(请优先通过平台支付)");
        mAccurateOtherTv.setText(其他1);

        mAccurateRemarkTv.setText(String.format("备注  %s", mGoodsEntity.getRemark()));
    }

    public void onViewClicked(View view) {
        if (mGoodsEntity == null) {
            return;
        }
        // Handles all five views wired in bind; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.user_photo:
            case R.id.user_info_layout:
                // 查看他的信息
                Intent intent = new Intent(getContext(), UserHuoYuanHeiBanDetailActivity.class);
                intent.putExtra("uid", mGoodsEntity.getUid());
                startActivity(intent);
                break;
            case R.id.sure_to_pay:
                payForInformation();
                break;
            case R.id.dial_layout:
                Utils.dial(mGoodsEntity.getMobile());
                break;
            case R.id.insurance_info_layout:
                // 空车险说明
                Intent intent1 = new Intent(getContext(), EmptyGoodsInsuranceActivity.class);
                // The whole listing is passed as the extra, which Intent.putExtra only accepts if
                // ClassifyDetail is Serializable or Parcelable.
                intent1.putExtra("data", mGoodsEntity);
                startActivity(intent1);
                break;
        }
    }

    /**
     * 支付信息费
     */
    private void payForInformation() {
        // Also guards against a loaded listing that has no id, which the payment dialog needs.
        if (mGoodsEntity == null || TextUtils.isEmpty(mGoodsEntity.getId())) {
            ToastUtils.showToast("货物信息为空");
            return;
        }
        // The fee is passed exactly as typed, without the trim that updateState applies before
        // parsing.
        String informationFee = mInformationFeeEt.getText().toString();
        boolean buyInsurance = mSelectCb.isChecked();
        // Any earlier dialog is dismissed first, so a retry from the error prompt replaces the old
        // dialog instead of stacking another one.
        if (mGoodsDialog != null) {
            mGoodsDialog.dismiss();
            mGoodsDialog = null;
        }
        mGoodsDialog = new PayForGoodsDialog(OnlineGuaranteeTradeInfoActivity.this);
        mGoodsDialog.setPayCallback(mPayCallback);
        mGoodsDialog.setGoodsId(mGoodsEntity.getId());
        mGoodsDialog.setInformationFee(informationFee);
        BaseIndexEntity indexEntity = AppCache.getIndexEntity();
        // Without the cached index the dialog gets no insurance price, but the buy-insurance flag
        // is still set below.
        if (indexEntity != null) {
            mGoodsDialog.setEmpty_risk_price(indexEntity.getEmpty_risk_money());
        }
        mGoodsDialog.setIs_buy_risk_money(buyInsurance);
        mGoodsDialog.show();
    }

    /**
     * Callback passed to every pay dialog. On success it leaves this screen; on failure it offers
     * another attempt.
     */
    PayForInformationCallback mPayCallback = new PayForInformationCallback() {
        @Override
        public void onSuccess(BaseEntity response) {
            String orderId = getOrderId();
            // The success screen opens only if views are still bound and the order id is not
            // empty; otherwise this screen stays open and nothing is shown.
            if (mTopBar != null && !TextUtils.isEmpty(orderId)) {
                if (mGoodsDialog != null && mGoodsDialog.isShowing()) {
                    mGoodsDialog.dismiss();
                    mGoodsDialog = null;
                }
                Activity activity = OnlineGuaranteeTradeInfoActivity.this.getActivity();
                Intent intent1 = new Intent(activity, PayForInformationSucceedActivity.class);
                intent1.putExtra("data", orderId);
                activity.startActivity(intent1);
                // Finishing means the back button from the success screen does not return to this
                // listing.
                OnlineGuaranteeTradeInfoActivity.this.finish();
            }
        }

        @Override
        public void onError(BaseEntity response) {
            ToastUtils.showToast(response);
            CustomDialog customDialog = new CustomDialog(OnlineGuaranteeTradeInfoActivity.this.getActivity());
            customDialog.setCustomMessage("您的信息费尚未支付成功，现在放弃很可能会被其他用户抢走该货源，是否继续支付？");
            customDialog.setLeftText("放弃支付");
            customDialog.setRightText("继续支付");
            // Only the continue button gets a listener here. It calls payForInformation again,
            // which builds a fresh dialog with the current fee and insurance choice.
            customDialog.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payForInformation();
                }
            });
            customDialog.show();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the event bus before the views are released.
        EventUtils.unregister(this);
        // Dismisses any pay dialog still showing so it does not outlive the activity's window.
        if (mGoodsDialog != null) {
            mGoodsDialog.dismiss();
            mGoodsDialog = null;
        }
        // Clears the bound fields. The async callbacks then see mTopBar and mUserName as null and
        // return early.
        ButterKnife.unbind(this);
    }
}
