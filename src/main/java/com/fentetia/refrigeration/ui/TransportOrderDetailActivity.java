/*
 * Shows the transport order detail layout without loading any data. It binds a placeholder view,
 * passes it to a helper that sets its height, and returns false from the base class's status bar
 * colour hook.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fentetia.refrigeration.R;

public class TransportOrderDetailActivity extends BaseActivity {

    @Bind(R.id.fake_status_bar_view)
    View mFakeStatusBarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_order_detail);
        ButterKnife.bind(this);
        // Must come after bind, because the field is null until the binder assigns it.
        CommonUtils.setFakeStatusBarViewHeight(mFakeStatusBarView);
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }
}
