/*
 * Hosts a FrozenGoodsRecordFragment in the container view, under a top bar whose clicks go to this
 * activity. The fragment is set to force its load before it is added. onDestroy unbinds the top
 * bar field after the base class has been destroyed.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.discover.function.FrozenGoodsRecordFragment;

public class FrozenGoodsRecodeActivity extends BaseActivity {
    TopBar mTopBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frozen_goods_recode);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        FrozenGoodsRecordFragment fragment = new FrozenGoodsRecordFragment();
        fragment.setForceLoad(true);
        addFragment(R.id.container, fragment);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
