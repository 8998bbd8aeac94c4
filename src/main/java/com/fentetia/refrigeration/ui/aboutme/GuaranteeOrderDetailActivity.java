/*
 * Shows a guarantee order detail by choosing one of two fragments from the launching intent's
 * is_car flag. It hands that fragment all of the intent's extras and places it in the container.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.CarMasterGuaranteeOrderDetailFragment;
import com.fentetia.refrigeration.fragment.OtherMasterGuaranteeOrderDetailFragment;

/**
 * 优质货源 - 保号订单详情页
 */

public class GuaranteeOrderDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guarantee_order_detail);

        Fragment fragment;

        Intent intent = getIntent();

        // A missing extra reads as false, so the other-type detail fragment is the default.
        boolean isCar = intent.getBooleanExtra("is_car", false);

        if (isCar) { // 货车保号订单详情
            fragment = new CarMasterGuaranteeOrderDetailFragment();
        } else { // 其他类型保号订单详情
            fragment = new OtherMasterGuaranteeOrderDetailFragment();
        }

        // Passing the intent's extras as arguments lets the fragment read the same keys the caller
        // put into the intent; with no extras, the arguments are null.
        fragment.setArguments(intent.getExtras());


        addFragment(R.id.container, fragment);
    }
}
