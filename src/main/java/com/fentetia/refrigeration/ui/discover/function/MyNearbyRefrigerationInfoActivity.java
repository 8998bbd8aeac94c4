/*
 * Hosts the nearby cold-storage detail screen. It inflates a layout with a top bar and places a
 * MyNearbyRefrigerationInfoFragment in the container. The left top-bar button acts as back, and
 * the right button does nothing.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class MyNearbyRefrigerationInfoActivity
        extends BaseActivity
        implements TopBar.TopBarClickListener {
    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_nearby_refrigeration_info);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        MyNearbyRefrigerationInfoFragment instance = new MyNearbyRefrigerationInfoFragment();
        // All intent extras are passed on as the fragment's arguments, including the "id" the
        // fragment reads to load its record.
        instance.setArguments(getIntent().getExtras());
        addFragment(R.id.container, instance);

    }

    @Override
    public void leftBtnClick() {
        onBackPressed();
    }

    @Override
    public void rightBtnClick() {

    }
}
