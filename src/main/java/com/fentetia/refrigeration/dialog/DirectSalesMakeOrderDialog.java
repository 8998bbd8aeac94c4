/*
 * A dialog anchored at the bottom of the screen for ordering a shop goods item, either as a
 * regular order counted in tons or, when the item supports samples, as a sample order counted in
 * pieces. setInfo must be called before the dialog is shown: with no item, onCreate returns right
 * after binding, leaving the views unfilled and without listeners. The radio group switches which
 * price, stock and minimum are displayed. A text watcher and the minus and plus buttons keep the
 * quantity between mLeastNumber and mStockInt. Submitting packs the quantity, price, first image,
 * title and id into a request for the confirmation screen.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.bean.CommonImageEntity;
import com.fenneren.api.bean.CreateShopGoodsOrderReq;
import com.fenneren.api.bean.GetShopGoodsInfoResponse;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.ShopGoodsMakeSureOrderActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;

public class DirectSalesMakeOrderDialog extends BaseDialog {

    TextView mPriceTv;
    TextView mStockTv;
    TextView mAddressTv;
    TextView mLeastNumberTv;
    RadioGroup mRadioGroup;
    RelativeLayout mMakeOrderTypeLayout;
    TextView mSubTv;
    EditText mInputNumberEt;
    TextView mUnitTv;
    TextView mAddTv;
    TextView mSubmitTv;

    private GetShopGoodsInfoResponse.ShopGoodsInfo mInfo;
    /**
     * Lower and upper bounds used by every quantity clamp in this class; they are set once in
     * onCreate.
     */
    private int mLeastNumber;
    private int mStockInt;

    public DirectSalesMakeOrderDialog(Activity pActivity) {
        super(pActivity);
    }

    public void setInfo(GetShopGoodsInfoResponse.ShopGoodsInfo pInfo) {
        mInfo = pInfo;
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setContentView(R.layout.dialog_direct_sales_make_order_layout);
        ButterKnife.bind(this);

        if (mInfo == null) {
            return;
        }

        // The content is filled before the watcher is attached, so setting the initial quantity
        // here triggers no clamping.
        setRealMakeOrderContent();

        // These bounds are parsed from the regular minimum and stock, and all later clamps use
        // them whichever mode is selected.
        mLeastNumber = AppCommonUtils.parseInt(mInfo.getLeast_number());
        mStockInt = AppCommonUtils.parseInt(mInfo.getStock());

        // The default mode is selected before the listener is registered, so this call does not
        // refill the content a second time.
        mRadioGroup.check(R.id.radio_button_1);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_button_1) {
                    setRealMakeOrderContent();
                } else {
                    setTrialMakeOrderContent();
                }
            }
        });

        mInputNumberEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String trim = mInputNumberEt.getText().toString().trim();
                int value = AppCommonUtils.parseInt(trim);
                // Calling setText inside afterTextChanged runs the watcher again, and that pass
                // finds the value already at the bound. Example: with a minimum of 5 and stock of
                // 20, typing "30" rewrites the text to "20", and the second pass leaves it
                // unchanged.
                if (value < mLeastNumber) {
                    value = mLeastNumber;
                    mInputNumberEt.setText("" + value);
                    // The cursor is moved to the end after the replacement so that typing
                    // continues after the clamped number.
                    mInputNumberEt.setSelection(mInputNumberEt.getText().length());
                } else if (value > mStockInt) {
                    value = mStockInt;
                    mInputNumberEt.setText("" + value);
                    mInputNumberEt.setSelection(mInputNumberEt.getText().length());
                }
            }
        });

        // Only items flagged with 1 show the mode chooser; otherwise the group stays on the
        // regular choice that was checked above.
        if (mInfo.getIs_support_sample() == 1) {
            mMakeOrderTypeLayout.setVisibility(View.VISIBLE);
        } else {
            mMakeOrderTypeLayout.setVisibility(View.GONE);
        }
    }

    private void setRealMakeOrderContent() {
        mPriceTv.setText(String.format("价格：%s/吨", mInfo.getPrice()));
        mStockTv.setText(String.format("库存：%s吨", mInfo.getStock()));
        mAddressTv.setText(String.format("供货地：%s",
                mInfo.getProvince_name() + mInfo.getCity_name()));
        mLeastNumberTv.setText(String.format("起批：%s吨", mInfo.getLeast_number()));
        // Every switch back to this mode resets the quantity to the item's minimum, and this
        // setText also passes through the watcher.
        mInputNumberEt.setText(mInfo.getLeast_number());
        mUnitTv.setText("吨");
    }

    private void setTrialMakeOrderContent() {
        mPriceTv.setText(String.format("价格：%s/件", mInfo.getSample_price()));
        mStockTv.setText(String.format("库存：%s件", mInfo.getSample_stock()));
        // In sample mode the address line is reused to show the weight per piece.
        mAddressTv.setText(String.format("每件：%s", mInfo.getSample_weight()));
        mLeastNumberTv.setText(String.format("起批：%s件", mInfo.getSample_least_number()));
        mInputNumberEt.setText(mInfo.getSample_least_number());
        mUnitTv.setText("件");
    }


    /**
     * Without an item none of the buttons do anything.
     */
    public void onClick(View v) {

        if (mInfo == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.sub_tv:
                String trim = mInputNumberEt.getText().toString().trim();
                int value = AppCommonUtils.parseInt(trim);
                // Example with a minimum of 5: a quantity of 6 becomes 5, and a quantity of 5
                // becomes 4, which is clamped back to 5.
                int subInt = value - 1;
                if (subInt < mLeastNumber) {
                    subInt = mLeastNumber;
                }
                mInputNumberEt.setText("" + subInt);
                mInputNumberEt.setSelection(mInputNumberEt.getText().length());
                break;
            case R.id.add_tv:
                String trim2 = mInputNumberEt.getText().toString().trim();
                int value2 = AppCommonUtils.parseInt(trim2);
                // Example with stock of 20: a quantity of 19 becomes 20, and a quantity of 20
                // becomes 21, which is capped back to 20.
                int addInt = value2 + 1;
                if (addInt > mStockInt) {
                    addInt = mStockInt;
                }
                mInputNumberEt.setText("" + addInt);
                mInputNumberEt.setSelection(mInputNumberEt.getText().length());
                break;
            case R.id.submit_tv:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        String trim = mInputNumberEt.getText().toString().trim();
        // Only emptiness is checked here; the range was already enforced while the user typed or
        // tapped.
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showToast("请输入购买数量");
            return;
        }
        CreateShopGoodsOrderReq request = new CreateShopGoodsOrderReq();
        // The quantity is sent as the trimmed text, not as the parsed integer.
        request.number = trim;
        int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
        // The selected radio button decides whether the order uses the regular price with
        // is_sample 0 or the sample price with is_sample 1.
        if (checkedRadioButtonId == R.id.radio_button_1) {
            request.is_sample = 0;
            request.price = mInfo.getPrice();
        } else {
            request.is_sample = 1;
            request.price = mInfo.getSample_price();
        }
        // The first image's 135-size picture is attached only when the image list is not empty;
        // otherwise the request has no image.
        if (AppCommonUtils.notEmpty(mInfo.getImgs())) {
            CommonImageEntity commonImageEntity = mInfo.getImgs().get(0);
            request.image = commonImageEntity.getPicture_135();
        }
        request.title = mInfo.getName();
        request.goods_id = mInfo.getId();

        Intent intent = new Intent(getActivity(), ShopGoodsMakeSureOrderActivity.class);
        intent.putExtra("request", request);
        getActivity().startActivity(intent);
        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.unbind(this);
    }
}
