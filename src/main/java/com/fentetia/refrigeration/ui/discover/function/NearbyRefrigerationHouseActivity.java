/*
 * Hosts NearbyRefrigerationHouseFragment inside the container under a top bar. The bar's right
 * button opens the screen for adding a cold storage entry, but only after a login check.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.UserUtils;

public class NearbyRefrigerationHouseActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_refrigeration_house);
        ButterKnife.bind(this);
        NearbyRefrigerationHouseFragment fragment = new NearbyRefrigerationHouseFragment();
        // The force-load flag is set before addFragment, so the fragment already carries it when
        // it is attached.
        fragment.setForceLoad(true);
        addFragment(R.id.container, fragment);
        mTopBar.setTopBarClickListener(this);
    }

    @Override
    public void rightBtnClick() {
        // If checkLogin reports no login, the click does nothing further here.
        if (!UserUtils.checkLogin()) {
            return;
        }
        startActivity(new Intent(getApplicationContext(), AddNearbyRefrigerationHouseActivity.class));
    }
}
