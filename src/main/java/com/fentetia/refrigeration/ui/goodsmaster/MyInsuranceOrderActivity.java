/*
 * Hosts MyInsuranceOrderFragment in R.id.container below a TopBar whose clicks come back to this
 * activity; the right button calls Utils.dialService.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.MyInsuranceOrderFragment;
import com.fentetia.refrigeration.utils.Utils;

/**
 * Function：我的保险订单列表信息
 */

public class MyInsuranceOrderActivity extends BaseActivity {
    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_insurance_order);
        // Binding has to come before mTopBar is used on the next line; onDestroy undoes it, which
        // sets mTopBar to null.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        addFragment(R.id.container, new MyInsuranceOrderFragment());
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        Utils.dialService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
