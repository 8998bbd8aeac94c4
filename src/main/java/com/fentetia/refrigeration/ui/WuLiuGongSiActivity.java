/*
 * Screen with a top bar above a container that gets a NoFunctionFragment at creation. Binding runs
 * right after setContentView because the listener setup on the next line needs topBarLayout
 * assigned.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.NoFunctionFragment;

public class WuLiuGongSiActivity extends BaseActivity {

    TopBar topBarLayout;
    FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wu_liu_gong_si);
        ButterKnife.bind(this);
        topBarLayout.setTopBarClickListener(this);
        addFragment(R.id.container, new NoFunctionFragment());

    }
}
