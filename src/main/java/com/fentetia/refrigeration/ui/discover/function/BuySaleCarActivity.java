/*
 * A host activity that places BuySaleCarFragment into its container and handles the top bar's
 * buttons. The left button closes the screen, and the right one opens AddSaleCarActivity when
 * checkLogin passes.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.UserUtils;

public class BuySaleCarActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_sale_car);
        ButterKnife.bind(this);
        // The top bar listener is set after binding, because mTopBar is null until
        // ButterKnife.bind runs.
        addFragment(R.id.container, new BuySaleCarFragment());
        mTopBar.setTopBarClickListener(this);
    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {
        // When checkLogin returns false, the click does nothing more here.
        if (!UserUtils.checkLogin()) {
            return;
        }
        startActivity(new Intent(getApplicationContext(), AddSaleCarActivity.class));
    }

}
