/*
 * Screen that hosts BangHuoChePublishGoodsTopBarFragment in R.id.container and hands it the
 * launching Intent's extras as its arguments.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.BangHuoChePublishGoodsTopBarFragment;

/**
 * 货主发货
 */

public class HuoZhuFaHuoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_zhu_fa_huo);
        ButterKnife.bind(this);
        BangHuoChePublishGoodsTopBarFragment fragment = new BangHuoChePublishGoodsTopBarFragment();
        // getExtras returns null when the Intent has no extras, and the fragment then receives
        // null arguments.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.container, fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
