/*
 * Screen with a top bar whose clicks go to this activity, above container_layout. onCreate places
 * an IndexFrozenGoodsStoreFragment there, built with an empty argument and with forceLoad set
 * before it is added.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.IndexFrozenGoodsStoreFragment;

public class WuLiuQuanActivity extends BaseActivity {

    TopBar mTopBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wu_liu_quan_layout);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        IndexFrozenGoodsStoreFragment fragment = IndexFrozenGoodsStoreFragment.newInstance("");
        fragment.setForceLoad(true);
        addFragment(R.id.container_layout, fragment);
    }
}
