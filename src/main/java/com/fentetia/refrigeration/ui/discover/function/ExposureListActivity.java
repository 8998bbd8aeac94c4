/*
 * Shows the exposure list fragment in the container view; the top bar's left button closes the
 * screen and its right button opens AddExposureActivity for signed-in users.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.UserUtils;

/**
 * 暴光台列表界面
 */
public class ExposureListActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exposure_list_layout);
        ButterKnife.bind(this);
        ExposureListFragment listFragment = new ExposureListFragment();
        addFragment(R.id.container, listFragment);
        // This follows ButterKnife.bind because mTopBar is null until then.
        mTopBar.setTopBarClickListener(this);
    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {
        // When checkLogin returns false, nothing is started here.
        if (!UserUtils.checkLogin()) return;
        startActivity(new Intent(this, AddExposureActivity.class));
    }
}
