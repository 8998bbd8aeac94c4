/*
 * Shows the car-trade detail screen. After binding the top bar, it creates the detail fragment,
 * gives it the launching intent's extras as arguments so the fragment can read its "id", and adds
 * it to the container. The top bar's left button closes the activity.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

/**
 * 我的车辆转让详情
 */
public class MySaleCarInfoActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sale_car_info);
        // mTopBar stays null until this bind, so the click listener can only be set after it.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        MySaleCarInfoFragment fragment = new MySaleCarInfoFragment();
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.container, fragment);
    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {

    }
}
