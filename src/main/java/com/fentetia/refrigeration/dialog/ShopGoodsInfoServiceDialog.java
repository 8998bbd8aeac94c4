/*
 * Bottom-anchored dialog that only sets the shop goods service layout, with no listeners or data
 * of its own.
 */
package com.fentetia.refrigeration.dialog;

import android.app.Activity;
import android.os.Bundle;

import com.fentetia.refrigeration.R;

public class ShopGoodsInfoServiceDialog extends BaseDialog {

    public ShopGoodsInfoServiceDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_goods_info_service_layout);
    }

    @Override
    protected boolean fromBottom() {
        return true;
    }

}
