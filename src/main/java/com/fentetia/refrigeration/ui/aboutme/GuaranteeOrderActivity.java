/*
 * Hosts the guarantee order list screen. It inflates a layout with a container, binds the top bar
 * with ButterKnife and places an OtherMasterGuaranteeOrderFragment in that container. The bar's
 * left button closes the activity.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.OtherMasterGuaranteeOrderFragment;

/**
 * 优质货源 - 保号订单页面
 */

public final class GuaranteeOrderActivity extends BaseActivity implements TopBar.TopBarClickListener {

    /**
     * Package-private rather than private so the ButterKnife binder can assign it.
     */
    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guarantee_order_layout);

        // Must come after setContentView, which supplies the views, and before mTopBar is used
        // below, or the field is still null.
        ButterKnife.bind(this);

        Fragment fragment = new OtherMasterGuaranteeOrderFragment();

        addFragment(R.id.container, fragment);

        mTopBar.setTopBarClickListener(this);
    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {

    }
}
