/*
 * Shows the order list by placing a MyCaiShiChangOrderFragment in the container view. On destroy
 * it unregisters this activity from EventUtils and then unbinds its views.
 */
package com.fentetia.refrigeration.ui.caishicahng;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.MyCaiShiChangOrderFragment;

public class CaiShiChangOrderActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cai_shi_chang_order);
        ButterKnife.bind(this);
        addFragment(R.id.container, new MyCaiShiChangOrderFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
