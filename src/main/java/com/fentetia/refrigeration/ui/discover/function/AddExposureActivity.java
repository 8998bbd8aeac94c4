/*
 * Hosts the exposure publishing screen: it sets the layout, binds the top bar and listens to its
 * buttons, then places an AddExposureFragment into the container, which does all the form work.
 * The left button closes the screen and the right one does nothing.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

/**
 * 发布曝光台
 */
public class AddExposureActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_exposure_layout);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        addFragment(R.id.container, new AddExposureFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {

    }
}
