/*
 * Hosts AddNearbyRefrigerationFragment in R.id.container beneath a top bar. The left bar button
 * closes the activity, and the right button does nothing. The fragment also finishes this activity
 * itself after a successful publish.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

/*
添加冷库Act
 */
public class AddNearbyRefrigerationHouseActivity extends BaseActivity implements TopBar.TopBarClickListener {


    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_nearby_refrigeration);
        ButterKnife.bind(this);
        // The listener has to be attached after ButterKnife.bind, because mTopBar is null before
        // that call.
        mTopBar.setTopBarClickListener(this);

        addFragment(R.id.container, new AddNearbyRefrigerationFragment());
    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {

    }
}
