/*
 * Shows one empty-risk insurance order and lets the user apply for or cancel a claim on it.
 * onCreate reads the order id from the intent, builds the clickable notice text and hands off to
 * the base class's refreshUI. loadData fetches the order by that id into mRiskOrderInfo, and
 * setData fills the text views and picks which claim views show from the order's status. Clicks on
 * the claim button call the apply or cancel endpoint, and a successful call runs refreshUI again
 * and posts a status-change event. mContentId and mRiskOrderInfo are the state shared by all these
 * steps.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetEmptyRiskOrderInfoResponse;
import com.fenneren.api.bean.eventbus.BaoDanStatusChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.goodsmaster.BaoXianTiaoKuanActivity;
import com.fentetia.refrigeration.ui.goodsmaster.BaoXianXuZhiActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;

/**
 * 保单详情
 */

public class InsuranceInfoActivity extends BaseRefreshActivity {
    @Bind(R.id.top_bar)
    TopBar mTopBar;
    @Bind(R.id.order_number_tv)
    TextView mOrderNumberTv;
    @Bind(R.id.add_time_tv)
    TextView mAddTimeTv;
    @Bind(R.id.content_tv)
    TextView mContentTv;
    @Bind(R.id.money_tv)
    TextView mMoneyTv;
    @Bind(R.id.amount_tv)
    TextView mAmountTv;
    @Bind(R.id.start_time_tv)
    TextView mStartTimeTv;
    @Bind(R.id.days_tv)
    TextView mDaysTv;
    @Bind(R.id.car_number_tv)
    TextView mCarNumberTv;
    @Bind(R.id.true_name_tv)
    TextView mTrueNameTv;
    @Bind(R.id.mobile_tv)
    TextView mMobileTv;
    @Bind(R.id.cha_kan_protocol_layout)
    TextView mChaKanProtocolLayout;
    @Bind(R.id.status_layout)
    ImageView mStatusLayout;
    @Bind(R.id.request_pei_chang_layout)
    TextView mRequestPeiChangLayout;
    @Bind(R.id.li_pei_money_layout)
    LinearLayout mLiPeiMoneyLayout;
    @Bind(R.id.li_pei_ju_jue_layout)
    TextView mLiPeiJuJueLayout;
    @Bind(R.id.li_pei_money_tv)
    TextView mLiPeiMoneyTv;
    @Bind(R.id.info_accurate_layout)
    LinearLayout mInfoAccurateLayout;
    @Bind(R.id.start_address_tv)
    TextView mStartAddressTv;
    @Bind(R.id.end_address_tv)
    TextView mEndAddressTv;
    @Bind(R.id.type_tv)
    TextView mTypeTv;
    @Bind(R.id.other_info_tv)
    TextView mOtherInfoTv;
    @Bind(R.id.remark_tv)
    TextView mRemarkTv;

    /**
     * Order id taken from the "data" extra; every request on this screen sends it, and onCreate
     * stops early when it is null or empty.
     */
    private String mContentId;
    /**
     * Null until a load succeeds, and each good response replaces it. setData and onClick both
     * return at once while it is null, so taps before the first load, including on the dial view,
     * do nothing.
     */
    private GetEmptyRiskOrderInfoResponse.EmptyRiskOrderInfo mRiskOrderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_info);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        mContentId = getIntent().getStringExtra("data");
        // An empty id ends setup after a toast, so neither the notice text nor refreshUI runs and
        // the screen shows only its layout.
        if (TextUtils.isEmpty(mContentId)) {
            ToastUtils.showToast("内容的id为空");
            return;
        }
        SpannableString spannableString = new SpannableString("查看《保险须知》和《保险条款》");
        // Both helper calls get the same spannable and full text, each with one bracketed title
        // and the page to open when that title is tapped: the notice page for the first, the terms
        // page for the second.
        SpannableStringUtils.getSpannableAndClickString(spannableString, "《保险须知》", "查看《保险须知》和《保险条款》", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BaoXianXuZhiActivity.class));
            }
        });
        SpannableStringUtils.getSpannableAndClickString(spannableString, "《保险条款》", "查看《保险须知》和《保险条款》", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BaoXianTiaoKuanActivity.class));
            }
        });
        // A TextView does not pass taps to clickable spans unless it has a LinkMovementMethod, so
        // without this line the two titles would not open their pages.
        mChaKanProtocolLayout.setMovementMethod(LinkMovementMethod.getInstance());
        mChaKanProtocolLayout.setText(spannableString);

        refreshUI();
    }

    @Override
    protected boolean hasLoadMore() {
        // The screen shows a single order, so there is nothing to page through.
        return false;
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        // On error only the loading state ends, with no message, and whatever data was shown
        // stays. An answer that HttpUtils rejects is shown as a toast and also leaves the old data
        // in place.
        HttpApiImpl.getApi().get_empty_risk_order_info(mContentId, new OkHttpClientManager.ResultCallback<GetEmptyRiskOrderInfoResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                stopAndDismiss(false);
            }

            @Override
            public void onResponse(GetEmptyRiskOrderInfoResponse response) {
                stopAndDismiss(true);
                if (HttpUtils.isRightData(response)) {
                    mRiskOrderInfo = response.getInfo();
                    setData();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    private void setData() {
        if (mRiskOrderInfo == null) {
            return;
        }
        // Both claim-result views are hidden first, so a status outside 1 to 6 leaves them hidden.
        // The claim button is not reset here, so for such a status it keeps its previous
        // visibility and text.
        mLiPeiMoneyLayout.setVisibility(View.GONE);
        mLiPeiJuJueLayout.setVisibility(View.GONE);

        mOrderNumberTv.setText("订  单  号：" + mRiskOrderInfo.getOrder_number());
        mAddTimeTv.setText("购买时间：" + mRiskOrderInfo.getAddtime());
        mContentTv.setText(mRiskOrderInfo.getContent());
        mMoneyTv.setText("保        费：" + mRiskOrderInfo.getMoney() + "元");
        mAmountTv.setText(String.format("保        额：%s元(以实际赔付金额为准)", mRiskOrderInfo.getAmount()));
        // Coverage start is filled from the same addtime value as the purchase time.
        mStartTimeTv.setText("保障开始：" + mRiskOrderInfo.getAddtime());
        mDaysTv.setText(String.format("保障结束：至货物损失发生为止，保障开始时间后最多%s天内有效", mRiskOrderInfo.getDays()));
        mCarNumberTv.setText("车  牌  号：" + mRiskOrderInfo.getCar_number());
        mTrueNameTv.setText("被保险人：" + mRiskOrderInfo.getTruename());
        mMobileTv.setText("联系方式：" + mRiskOrderInfo.getMobile());
        // Province and city are joined with no separator, and a null part prints as the text null.
        mStartAddressTv.setText(mRiskOrderInfo.getStart_province() + mRiskOrderInfo.getStart_city());
        mEndAddressTv.setText(mRiskOrderInfo.getEnd_province() + mRiskOrderInfo.getEnd_city());
        mTypeTv.setText(String.format("类型  %s/%s/%s/%s", mRiskOrderInfo.getGoods_name(),
                mRiskOrderInfo.getWeight(), mRiskOrderInfo.getLength_name(), mRiskOrderInfo.getType_name()));

        // For freight 500 and pay method X, freightStr is 运费500元 and payMethod is 运费500元/X. The
        // helper receives the freight part and the full text that begins with it, and
        // TextUtils.concat keeps any spans of its result after the 其他 prefix.
        String freightStr = "运费" + mRiskOrderInfo.getFreight() + "元";
        String payMethod = freightStr + "/" + mRiskOrderInfo.getPay_method();
        mOtherInfoTv.setText(TextUtils.concat("其他  ", SpannableStringUtils.getSpannableStringBuilder(freightStr, payMethod)));

        mRemarkTv.setText("备注  " + mRiskOrderInfo.getRemark());

        // Only statuses 1 and 2 show the claim button. Its text decides nothing, since onClick
        // checks the status itself to choose between apply and cancel.
        int status = mRiskOrderInfo.getStatus();
        switch (status) {
            case 1:     //等待理赔
                mRequestPeiChangLayout.setVisibility(View.VISIBLE);
                mRequestPeiChangLayout.setText("申请理赔");
                mLiPeiMoneyLayout.setVisibility(View.GONE);
                mLiPeiJuJueLayout.setVisibility(View.GONE);
                break;

            case 2:     //理赔中
                mRequestPeiChangLayout.setVisibility(View.VISIBLE);
                mRequestPeiChangLayout.setText("取消理赔");
                mLiPeiMoneyLayout.setVisibility(View.GONE);
                mLiPeiJuJueLayout.setVisibility(View.GONE);
                break;

            case 3:     //用户取消理赔
                mRequestPeiChangLayout.setVisibility(View.GONE);
                mLiPeiMoneyLayout.setVisibility(View.GONE);
                mLiPeiJuJueLayout.setVisibility(View.GONE);
                break;

            case 4:     //已理赔金额打款到账
                mRequestPeiChangLayout.setVisibility(View.GONE);
                mLiPeiMoneyLayout.setVisibility(View.VISIBLE);
                mLiPeiJuJueLayout.setVisibility(View.GONE);
                // The paid-out line shows the order's amount, the same value printed as the
                // insured amount above.
                mLiPeiMoneyTv.setText(mRiskOrderInfo.getAmount() + "元");
                break;

            case 5:     //拒绝理赔
                mRequestPeiChangLayout.setVisibility(View.GONE);
                mLiPeiMoneyLayout.setVisibility(View.GONE);
                mLiPeiJuJueLayout.setText("拒赔理由：" + mRiskOrderInfo.getRefuse_reason());
                mLiPeiJuJueLayout.setVisibility(View.VISIBLE);
                break;

            // Status 6 hides all three claim views, the same as status 3.
            case 6:
                mRequestPeiChangLayout.setVisibility(View.GONE);
                mLiPeiMoneyLayout.setVisibility(View.GONE);
                mLiPeiJuJueLayout.setVisibility(View.GONE);
                break;
        }

        // The status image is set for every status, including ones the switch does not list.
        AppCommonUtils.setImageByEmptyInsuranceStatus(status, mStatusLayout);

        // is_exact equal to 1 swaps the free-text content for the accurate-info block; any other
        // value shows the content and hides the block.
        if (mRiskOrderInfo.getIs_exact() == 1) {
            mInfoAccurateLayout.setVisibility(View.VISIBLE);
            mContentTv.setVisibility(View.GONE);
        } else {
            mInfoAccurateLayout.setVisibility(View.GONE);
            mContentTv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.dial_layout, R.id.request_pei_chang_layout})
    public void onClick(View view) {
        if (mRiskOrderInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.dial_layout:
                Utils.dialService();
                break;
            case R.id.request_pei_chang_layout:
                // 状态 1 可申请理赔，其他状态下按钮用于取消理赔
                if (mRiskOrderInfo.getStatus() == 1) {
                    showLiPeiDialog();
                } else {
                    cancelLiPei();
                }
                break;
        }
    }

    private void showLiPeiDialog() {
        // Only the left button gets a listener here; what the right button and any tap outside do
        // is left to CustomDialog's own handling.
        CustomDialog customDialog = new CustomDialog(this);
        customDialog.setCustomMessage("冷藏联盟客服将介入调查后为您理赔");
        customDialog.setLeftText("提交申请");
        customDialog.setRightText("不理赔了");
        customDialog.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lipeiApi();
            }
        });
        customDialog.show();
    }

    /**
     * Sends the claim request for mContentId. On error the loading dialog closes and the error is
     * shown.
     */
    private void lipeiApi() {
        showLoadingDialog();
        HttpApiImpl.getApi().apply_empty_risk(mContentId, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                // On success the order is reloaded through refreshUI and a BaoDanStatusChangeEvent
                // is posted, so other subscribers to that event can update. A rejected response is
                // shown as a toast and nothing is reloaded.
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("提交申请成功");
                    refreshUI();
                    EventUtils.post(new BaoDanStatusChangeEvent());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    /**
     * Mirrors lipeiApi against the cancel endpoint. onClick reaches it for any status other than
     * 1, and setData shows the button only for statuses 1 and 2.
     */
    private void cancelLiPei() {
        showLoadingDialog();
        HttpApiImpl.getApi().cancel_empty_risk(mContentId, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast(e);
            }

            @Override
            public void onResponse(BaseEntity response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("取消理赔成功");
                    refreshUI();
                    EventUtils.post(new BaoDanStatusChangeEvent());
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }
}
