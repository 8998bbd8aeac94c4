/*
 * A dialog anchored at the bottom of the screen that collects an order amount for a frozen goods
 * item and passes it to the order confirmation screen. setInfo must be called before the user
 * confirms, because onClick reads the item's id from mInfo. onCreate binds the views, opens the
 * keyboard on the amount field and attaches a watcher that recolours the confirm view on every
 * edit. Confirming with a non-empty trimmed amount builds a request, starts the next screen with
 * it and dismisses, which also hides the keyboard through the dismiss listener.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.bean.CreateFrozenGoodsOrderReq;
import com.fenneren.api.bean.GetFrozenGoodsInfoResponse;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.FrozenGoodsMakeSureOrderActivity;

public class DanBaoDingHuoDialog extends BaseDialog {

    EditText mAmountEt;
    TextView mMakeSureTv;

    private GetFrozenGoodsInfoResponse.FrozenGoodsInfo mInfo;

    public DanBaoDingHuoDialog(Activity pActivity) {
        super(pActivity);
    }

    public void setInfo(GetFrozenGoodsInfoResponse.FrozenGoodsInfo pInfo) {
        mInfo = pInfo;
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        setContentView(R.layout.dialog_dan_bao_ding_huo_layout);
        // Binding must come after setContentView, or the required views cannot be found.
        ButterKnife.bind(this);
        matchParent();

        SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The watcher fires only on edits, so the confirm view keeps the layout's own
                // background until the first keystroke.
                updateState();
            }
        };
        mAmountEt.addTextChangedListener(textWatcher);

        KeyboardUtils.showSoftInput(mAmountEt);

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideKeyboard();

            }
        });
    }

    /**
     * Only the background colour changes here; the view stays clickable when empty, so onClick
     * repeats the emptiness check itself.
     */
    private void updateState() {
        String trim = mAmountEt.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            mMakeSureTv.setBackgroundResource(R.color.color_cc);
        } else {
            mMakeSureTv.setBackgroundResource(R.color.main_color);
        }
    }

    // 点击确定好提交
    public void onClick() {
        // Trimming means input such as "  " counts as empty and shows the prompt instead of
        // building a request.
        String amount = mAmountEt.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showToast("请填写订单金额");
            return;
        }

        KeyboardUtils.hideKeyboard(getActivity());

        CreateFrozenGoodsOrderReq request = new CreateFrozenGoodsOrderReq();
        request.money = amount;
        request.goods_id = mInfo.getId();

        Intent intent = new Intent(getActivity(), FrozenGoodsMakeSureOrderActivity.class);
        // The confirmation screen has to read these extras under the same keys, "request" and
        // "goods_info".
        intent.putExtra("request", request);
        intent.putExtra("goods_info", mInfo);
        getActivity().startActivity(intent);
        // Dismissing after the activity starts also runs the dismiss listener set in onCreate, so
        // the keyboard is hidden a second time.
        dismiss();
    }
}
