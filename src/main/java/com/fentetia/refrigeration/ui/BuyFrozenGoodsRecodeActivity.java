/*
 * Host screen for BuyFrozenGoodsRecordFragment. It binds the top bar and makes this activity the
 * bar's click listener, then adds the fragment to the container; the binding is released in
 * onDestroy.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.discover.function.BuyFrozenGoodsRecordFragment;

public class BuyFrozenGoodsRecodeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_frozen_goods_recode);
        ButterKnife.bind(this);
        // mTopBar is set only by the ButterKnife.bind call above.
        mTopBar.setTopBarClickListener(this);
        addFragment(R.id.container,new BuyFrozenGoodsRecordFragment());
    }
    TopBar mTopBar;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
