/*
 * Hosts the load car buy and sale list. onCreate binds the top bar, adds a LoadCarBuySaleFragment
 * flagged with setForceLoad(true) into the container view, and then listens for top bar clicks.
 * The left button closes the activity and the right button opens the add sale screen.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.UserUtils;

public class LoadCarBuySaleActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_car_buy_sale);
        ButterKnife.bind(this);
        LoadCarBuySaleFragment loadCarBuySaleFragment = new LoadCarBuySaleFragment();
        loadCarBuySaleFragment.setForceLoad(true);
        addFragment(R.id.container, loadCarBuySaleFragment);
        mTopBar.setTopBarClickListener(this);
    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {
        // Does nothing unless UserUtils.checkLogin reports a logged-in user.
        if (!UserUtils.checkLogin()) {
            return;
        }
        startActivity(new Intent(getApplicationContext(), AddSaleLoadCarActivity.class));
    }
}
