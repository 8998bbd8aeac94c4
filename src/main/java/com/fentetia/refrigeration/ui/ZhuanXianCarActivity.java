/*
 * Shows a screen that hosts ZhuanXianCarFragment under a top bar. onCreate must bind views before
 * it registers the activity as the top bar's click listener, since mTopBar is null until binding.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.ZhuanXianCarFragment;

/**
 * 专线车
 */
public class ZhuanXianCarActivity extends BaseActivity {
    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_xian_car);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        ZhuanXianCarFragment fragment = new ZhuanXianCarFragment();
        addFragment(R.id.container, fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
