/*
 * Screen that hosts a ShengXianQuanFragment in its container and reports opaque black (ARGB
 * 0xff000000) as its status bar colour.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.ShengXianQuanFragment;

public class BusinessCircleActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_circle);
        ShengXianQuanFragment shengXianQuanFragment = new ShengXianQuanFragment();
        addFragment(R.id.container,shengXianQuanFragment);
    }
    @Override
    protected int setStatusColor() {
        return 0xff000000;
    }
}
