/*
 * Hosts a TransportProtocolFragment in the container view below a top bar, and passes the
 * activity's launch extras to it as arguments.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.TransportProtocolFragment;

/**
 * 货主运输协议界面
 */
public class TransportProtocolActivity extends BaseActivity {
    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_protocol);
        ButterKnife.bind(this);
        TransportProtocolFragment fragment = new TransportProtocolFragment();
        // The fragment receives exactly the extras the activity was started with.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.container, fragment);
        mTopBar.setTopBarClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears mTopBar through the binder's unbind.
        ButterKnife.unbind(this);
    }

}
