/*
 * Shows a screen with a top bar and hosts a UnionBuySaleFragment in container_layout. onCreate
 * binds the views, makes the activity the top bar's click listener, and adds the fragment.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.UnionBuySaleFragment;

public class TodayGoodsSourceActivity extends BaseActivity {


    /**
     * This field is filled by the view binder and nulled on unbind, so it is only valid between
     * those two calls.
     */
    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_goods_source_layout);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        addFragment(R.id.container_layout, new UnionBuySaleFragment());
    }
}
