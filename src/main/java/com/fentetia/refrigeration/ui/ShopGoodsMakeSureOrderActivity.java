/*
 * Confirms a shop goods order before payment. onCreate takes the prepared order request from the
 * intent, registers for event-bus delivery, and fills the product, price and total from the
 * request. It also fetches the user's shipping addresses asynchronously so it can preselect the
 * one chosen last time. Choosing an address, whether through that lookup or through a delivered
 * SelectShouHuoAddressEvent, stores its id in the request and in the cache. Submitting sends the
 * request and, on success, opens the payment screen and closes this one.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.CreateShopGoodsOrderReq;
import com.fenneren.api.bean.CreateShopGoodsOrderResponse;
import com.fenneren.api.bean.GetShippingAddressResponse;
import com.fenneren.api.bean.eventbus.SelectShouHuoAddressEvent;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.ui.caishicahng.SelectShouHuoAddressActivity;
import com.fentetia.refrigeration.ui.lianying.QuZhiFuShopGoodsActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.Subscribe;

public class ShopGoodsMakeSureOrderActivity extends BaseActivity {

    TopBar mTopBar;
    TextView mAddGoodsAddressLayout;
    LinearLayout mHasAddressLayout;
    ImageView mGoodsImageIv;
    TextView mContentTv;
    TextView mNumberTv;
    EditText mMessageEt;
    TextView mAmountTv;
    TextView mShouHuoRenNameTv;
    TextView mShouHuoRenMobileTv;
    TextView mShouHuoRenAddressTv;
    TextView mPriceTv;

    /**
     * The shared order request is filled from the intent, then gets money, address_id and message
     * before it is sent.
     */
    private CreateShopGoodsOrderReq mGoodsOrderReq;
    private String mAmount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods_make_sure_order);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        // The request must be present in the intent under "request", because setData dereferences
        // it right away.
        mGoodsOrderReq = (CreateShopGoodsOrderReq) getIntent().getSerializableExtra("request");
        EventUtils.register(this);
        setData();

        // Errors are ignored here, which leaves no address selected until the user picks one.
        HttpApiImpl.getApi().get_shipping_address(new OkHttpClientManager.ResultCallback<GetShippingAddressResponse>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(GetShippingAddressResponse response) {
                if (HttpUtils.isRightData(response)) {
                    setDefaultAddressData(response);
                }
            }
        });
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddressData(GetShippingAddressResponse response) {
        if (response == null || AppCommonUtils.isEmpty(response.getList())) {
            return;
        }
        // The cached id is the one written by onSelectShouHuoAddressEvent on an earlier selection;
        // without it, nothing is preselected.
        String id = CacheUtils.getCacheData(String.class, "last_select_shou_huo_address_id");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        for (GetShippingAddressResponse.ShippingAddress shouHuoAddress : response.getList()) {
            if (TextUtils.equals(shouHuoAddress.getId(), id)) {
                // Calls the event handler directly so a preselected address updates the request
                // and views exactly as a picked one would.
                onSelectShouHuoAddressEvent(new SelectShouHuoAddressEvent(shouHuoAddress));
                return;
            }
        }
    }

    @Subscribe
    public void onSelectShouHuoAddressEvent(SelectShouHuoAddressEvent event) {
        GetShippingAddressResponse.ShippingAddress shouHuoAddress = event.getShouHuoAddress();
        if (shouHuoAddress == null) {
            return;
        }
        // Swaps the add-address prompt for the filled address block.
        mAddGoodsAddressLayout.setVisibility(View.GONE);
        mHasAddressLayout.setVisibility(View.VISIBLE);
        mGoodsOrderReq.address_id = shouHuoAddress.getId();
        mShouHuoRenNameTv.setText(shouHuoAddress.getConsignee());
        mShouHuoRenMobileTv.setText(shouHuoAddress.getMobile());
        // The parts are joined with no separator, so province, city, area and street simply run
        // together.
        String address = shouHuoAddress.getProvince_name() + shouHuoAddress.getCity_name()
                + shouHuoAddress.getArea_name() + shouHuoAddress.getAddress();
        mShouHuoRenAddressTv.setText(address);
        CacheUtils.setCacheData(shouHuoAddress.getId(), "last_select_shou_huo_address_id");
    }

    private void setData() {
        String imageUrl = "http://images.shop.example" + mGoodsOrderReq.image;
        ImageHelper.display(imageUrl, mGoodsImageIv);
        mContentTv.setText(mGoodsOrderReq.title);
        // When is_sample is 0, price and quantity are labelled per ton; any other value labels
        // them per piece. The total uses the same formula either way.
        if (mGoodsOrderReq.is_sample == 0) {
            mPriceTv.setText(String.format("￥%s元／吨", mGoodsOrderReq.price));
            mNumberTv.setText(String.format("订购数量：%s吨", mGoodsOrderReq.number));
            // A float price times an int quantity is turned into a string: if the parsers give
            // 12.5 and 4, the total is 50.0f and the text reads "50.0".
            mAmount = "" + (AppCommonUtils.parseFloat(mGoodsOrderReq.price)
                    * AppCommonUtils.parseInt(mGoodsOrderReq.number));
        } else {
            mPriceTv.setText(String.format("￥%s元／件", mGoodsOrderReq.price));
            mNumberTv.setText(String.format("订购数量：%s件", mGoodsOrderReq.number));
            mAmount = "" + (AppCommonUtils.parseFloat(mGoodsOrderReq.price)
                    * AppCommonUtils.parseInt(mGoodsOrderReq.number));
        }
        // The same string goes into the request's money field and, after submit, to the payment
        // screen.
        mGoodsOrderReq.money = mAmount;
        mAmountTv.setText("￥" + mAmount);
    }

    public void onClick(View view) {
        // Without a request, no click does anything.
        if (mGoodsOrderReq == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.add_goods_address_layout:
            case R.id.has_address_layout:
            case R.id.goods_address_layout:
                startActivity(new Intent(getContext(), SelectShouHuoAddressActivity.class));
                break;
            case R.id.submit_tv:
                submit();
                break;
        }
    }

    private void submit() {
        // An address must be chosen first, and this id is set only in onSelectShouHuoAddressEvent.
        if (TextUtils.isEmpty(mGoodsOrderReq.address_id)) {
            ToastUtils.showToast("请添加收货地址");
            return;
        }
        mGoodsOrderReq.message = mMessageEt.getText().toString().trim();
        showLoadingDialog();
        HttpApiImpl.getApi().create_shop_goods_order(mGoodsOrderReq, new OkHttpClientManager.ResultCallback<CreateShopGoodsOrderResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(CreateShopGoodsOrderResponse response) {
                dismissLoadingDialog();
                // On success, the payment screen gets both order ids and the amount computed in
                // setData, and finish keeps this screen out of the back stack.
                if (HttpUtils.isRightData(response)) {
                    Intent intent = new Intent(getContext(), QuZhiFuShopGoodsActivity.class);
                    intent.putExtra(Config.ORDER_ID, response.getOrderid());
                    intent.putExtra(Config.SHOP_GOODS_ORDERID, response.getShop_goods_orderid());
                    intent.putExtra(Config.AMOUNT, mAmount);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors onCreate: it unbinds the views and unregisters from the event bus registered
        // there.
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }
}
