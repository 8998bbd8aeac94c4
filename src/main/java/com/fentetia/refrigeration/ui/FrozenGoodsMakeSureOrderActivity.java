/*
 * Shows an order-confirmation screen for a frozen-goods purchase and submits the order. onCreate
 * takes a CreateFrozenGoodsOrderReq and a FrozenGoodsInfo from the intent. Only when both are
 * present does it register for events, fill the shop, goods and amount views, and fetch the
 * shipping addresses so the last chosen one can be preselected. An address arrives through
 * onSelectShouHuoAddressEvent, either posted on the event bus or called from the cached-address
 * path, and it writes address_id into the shared request. submit requires that id, adds the typed
 * message, creates the order and opens the payment screen with the returned ids.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.CreateFrozenGoodsOrderReq;
import com.fenneren.api.bean.CreateFrozenGoodsOrderResponse;
import com.fenneren.api.bean.GetFrozenGoodsInfoResponse;
import com.fenneren.api.bean.GetShippingAddressResponse;
import com.fenneren.api.bean.eventbus.SelectShouHuoAddressEvent;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CustomLinkMovementMethod;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.ui.caishicahng.QuZhiFuShengXianActivity;
import com.fentetia.refrigeration.ui.caishicahng.SelectShouHuoAddressActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.Subscribe;

public class FrozenGoodsMakeSureOrderActivity extends BaseActivity {
    /**
     * These view fields are package-private so the ViewBinder can assign them in bind and null
     * them in unbind.
     */
    TopBar mTopBar;
    TextView mAddGoodsAddressLayout;
    LinearLayout mHasAddressLayout;
    ImageView mUserHeadIv;
    LinearLayout mIsMemberLayout;
    TextView mUserNameTv;
    TextView mCompanyNameTv;
    ImageView mGoodsImageIv;
    TextView mContentTv;
    EditText mMessageEt;
    TextView mAmountTv;
    TextView mShouHuoRenNameTv;
    TextView mShouHuoRenMobileTv;
    TextView mShouHuoRenAddressTv;
    TextView mLianXiMaiJiaLayout;
    TextView mSubmitTv;
    LinearLayout mUserLayout;


    /**
     * Request that arrives in the intent; this screen fills in address_id and message before
     * sending it.
     */
    private CreateFrozenGoodsOrderReq mGoodsOrderReq;
    private GetFrozenGoodsInfoResponse.FrozenGoodsInfo mInfo;
    /**
     * Formatted order amount from setData, shown with a currency sign and passed unchanged to the
     * payment screen.
     */
    private String mAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen_goods_make_sure_order);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        Intent intent = getIntent();
        mGoodsOrderReq = (CreateFrozenGoodsOrderReq) intent.getSerializableExtra("request");
        mInfo = (GetFrozenGoodsInfoResponse.FrozenGoodsInfo) intent.getSerializableExtra("goods_info");
        // With either extra missing, only a toast is shown. Nothing registers for events, no views
        // are filled, no addresses are fetched, and onClick later ignores every click.
        if (mInfo == null || mGoodsOrderReq == null) {
            ToastUtils.showToast("商品信息为空或者订单信息为空，请重新填写订单！");
        } else {
            EventUtils.register(this);
            setData();
            // The address list is loaded only to restore the previously chosen address. A failed
            // request is ignored, and the user then picks an address by hand.
            HttpApiImpl.getApi().get_shipping_address(new OkHttpClientManager.ResultCallback<GetShippingAddressResponse>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(GetShippingAddressResponse response) {
                    // unbind in onDestroy nulls mAddGoodsAddressLayout, so this check drops a
                    // response that arrives after the screen is gone.
                    if (HttpUtils.isRightData(response) && mAddGoodsAddressLayout != null) {
                        setDefaultAddressData(response);
                    }
                }
            });
        }
    }

    /**
     * Returns without change when the list is empty, no id is cached, or the cached id is not in
     * the list. A match goes through the same handler as a manual pick, so both paths update the
     * views and the request the same way.
     */
    private void setDefaultAddressData(GetShippingAddressResponse response) {
        if (response == null || AppCommonUtils.isEmpty(response.getList())) return;
        String lastAddressId = CacheUtils.getCacheData(String.class, "last_select_shou_huo_address_id");
        if (TextUtils.isEmpty(lastAddressId)) return;
        for (GetShippingAddressResponse.ShippingAddress address : response.getList()) {
            if (TextUtils.equals(address.getId(), lastAddressId)) {
                onSelectShouHuoAddressEvent(new SelectShouHuoAddressEvent(address));
                return;
            }
        }

    }

    /**
     * Receives a picked address from the event bus once onCreate has registered this activity;
     * setDefaultAddressData also calls it directly. It swaps the empty-address prompt for the
     * filled address block and stores the id on the request, where submit checks it. It also
     * caches the id under the key setDefaultAddressData reads on the next visit.
     */
    @Subscribe
    public void onSelectShouHuoAddressEvent(SelectShouHuoAddressEvent event) {
        GetShippingAddressResponse.ShippingAddress shouHuoAddress = event.getShouHuoAddress();
        if (shouHuoAddress == null) return;
        mAddGoodsAddressLayout.setVisibility(View.GONE);
        mHasAddressLayout.setVisibility(View.VISIBLE);
        mGoodsOrderReq.address_id = shouHuoAddress.getId();
        mShouHuoRenNameTv.setText(shouHuoAddress.getConsignee());
        mShouHuoRenMobileTv.setText(shouHuoAddress.getMobile());
        // The parts are joined with no separator: province, city, area, then street address.
        String format = String.format("%s%s%s%s", shouHuoAddress.getProvince_name(), shouHuoAddress.getCity_name(), shouHuoAddress.getArea_name(), shouHuoAddress.getAddress());
        mShouHuoRenAddressTv.setText(format);

        CacheUtils.setCacheData(shouHuoAddress.getId(), "last_select_shou_huo_address_id");
    }

    /**
     * mInfo is non-null here because onCreate checks it before calling this.
     */
    private void setData() {
        GetFrozenGoodsInfoResponse.FrozenGoodsInfo.UserShopInfo shopInfo = mInfo.getShop();
        mUserLayout.setVisibility(View.VISIBLE);
        mUserNameTv.setText(shopInfo.getTruename());
        mCompanyNameTv.setText(shopInfo.getCompany_name());
        String url = "http://img.example/uploads/pic/" + shopInfo.getPhoto_100();
        ImageHelper.display(url, mUserHeadIv, R.mipmap.touxiang_placeholder);
        UserUtils.showMember(shopInfo.getIs_member(), mIsMemberLayout);

        // Picture choice: a video thumbnail wins. Otherwise the 135 size of the first image is
        // used. With neither, the image view is left as the layout set it.
        if (!TextUtils.isEmpty(mInfo.getVideo_thumb_400())) {
            url = KeyUrl.getVideoImagePath(mInfo.getUid());
            ImageHelper.display(url + mInfo.getVideo_thumb_400(), mGoodsImageIv, R.mipmap.xian_video_placeholder);
        } else if (AppCommonUtils.notEmpty(mInfo.getImgs())) {
            CommonImageEntity entity = mInfo.getImgs().get(0);
            String urlFormat = "http://img.example/uploads/frozen_goods/%s/";
            url = String.format(urlFormat, mInfo.getUid());

            ImageHelper.display(url + entity.getPicture_135(), mGoodsImageIv, R.mipmap.xian_video_placeholder);
        }

        SpannableString sequence = SpannableStringUtils.getTelSpan2(mInfo.getContent(), mInfo.getUid());

        mContentTv.setText(sequence);
        // A movement method is needed for clickable spans in the text to respond to taps.
        mContentTv.setMovementMethod(CustomLinkMovementMethod.getInstance());
        // money is parsed and reformatted once here. The same string is shown and later sent as
        // the amount extra, so both screens show identical text.
        double x = AppCommonUtils.parseDouble(mGoodsOrderReq.money);
        mAmount = AppCommonUtils.format(x);
        mAmountTv.setText(String.format("￥%s", mAmount));
    }

    public void onClick(View view) {
        // Every click is ignored when onCreate found an extra missing. Three ids open the address
        // picker, one dials the shop's mobile number and one submits.
        if (mInfo == null || mGoodsOrderReq == null) return;
        switch (view.getId()) {
            case R.id.add_goods_address_layout:
                startActivity(new Intent(getContext(), SelectShouHuoAddressActivity.class));
                break;
            case R.id.lian_xi_mai_jia_layout:
                if (mInfo == null) return;
                Utils.dial(mInfo.getMobile());
                break;
            case R.id.has_address_layout:
            case R.id.goods_address_layout:
                startActivity(new Intent(getContext(), SelectShouHuoAddressActivity.class));
                break;
            case R.id.submit_tv:
                submit();
                break;
        }
    }

    /**
     * Submission is blocked until an address has set address_id. The message is trimmed, so input
     * of only spaces is sent as an empty string. The loading dialog is dismissed on both outcomes,
     * and on success this screen finishes after opening the payment screen.
     */
    private void submit() {
        if (TextUtils.isEmpty(mGoodsOrderReq.address_id)) {
            ToastUtils.showToast("请添加收货地址");
            return;
        }
        mGoodsOrderReq.message = mMessageEt.getText().toString().trim();

        showLoadingDialog();
        HttpApiImpl.getApi().create_frozen_goods_order(mGoodsOrderReq, new OkHttpClientManager.ResultCallback<CreateFrozenGoodsOrderResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
                ToastUtils.showToast("订单提交失败，请检查网络后重试");
            }

            @Override
            public void onResponse(CreateFrozenGoodsOrderResponse response) {
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    Intent intent = new Intent(getContext(), QuZhiFuShengXianActivity.class);
                    intent.putExtra(Config.ORDER_ID, response.getOrderid());
                    intent.putExtra(Config.FROZEN_GOODS_ORDERID, response.getFrozen_goods_orderid());

                    intent.putExtra(Config.AMOUNT, mAmount);
                    startActivity(intent);
                    finish();
                } else {
                    // When the server rejects the order, the response itself goes to the toast
                    // helper and the screen stays open, so the user can try again.
                    ToastUtils.showToast(response);
                }
            }
        });

    }

    /**
     * Fields are unbound before unregistering. A late address callback therefore sees a null
     * mAddGoodsAddressLayout and stops at its check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }
}
