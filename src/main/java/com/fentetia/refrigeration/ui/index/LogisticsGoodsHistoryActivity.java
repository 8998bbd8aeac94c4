/*
 * Hosts a NewGoodsHistoryFragment and hands it the launching intent's extras, unchanged, as its
 * arguments, with force loading on. The fragment is kept in mFragment, so an intent delivered
 * later through onNewIntent refreshes the existing fragment instead of adding a new one.
 */
package com.fentetia.refrigeration.ui.index;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.NewGoodsHistoryFragment;

public class LogisticsGoodsHistoryActivity extends BaseActivity implements TopBar.TopBarClickListener {

    private NewGoodsHistoryFragment mFragment;

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_goods_history_layout);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        mFragment = new NewGoodsHistoryFragment();
        mFragment.setArguments(getIntent().getExtras());
        mFragment.setForceLoad(true);
        addFragment(R.id.container, mFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is neither stored with setIntent nor forwarded to the fragment; only
        // refreshUI is called.
        if (mFragment != null) mFragment.refreshUI();
    }
}
