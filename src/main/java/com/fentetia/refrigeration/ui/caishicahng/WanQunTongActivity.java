/*
 * Hosts a WanQunTongFragment under a top bar. onCreate sets the layout, binds the top bar and
 * routes its clicks to this activity, then adds the fragment to the container view. onDestroy
 * undoes the binding.
 */
package com.fentetia.refrigeration.ui.caishicahng;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.WanQunTongFragment;

public class WanQunTongActivity extends BaseActivity {

    // bound by WanQunTongActivity$$ViewBinder
    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wan_qn_tong_layout);
        ButterKnife.bind(this);
        // ButterKnife.bind on the line before must have run, or mTopBar is still null here.
        mTopBar.setTopBarClickListener(this);
        //加到container中
        addFragment(R.id.container, new WanQunTongFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
