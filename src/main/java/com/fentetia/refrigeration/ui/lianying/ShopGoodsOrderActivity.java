/*
 * Hosts the goods order list. It sets a layout with a container and adds a new
 * ShopGoodsOrderFragment into it, leaving the list itself to that fragment.
 */
package com.fentetia.refrigeration.ui.lianying;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.ShopGoodsOrderFragment;

public class ShopGoodsOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_order);
        ButterKnife.bind(this);
        addFragment(R.id.container, new ShopGoodsOrderFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with ButterKnife.bind in onCreate, releasing whatever the binder set.
        ButterKnife.unbind(this);
    }
}
