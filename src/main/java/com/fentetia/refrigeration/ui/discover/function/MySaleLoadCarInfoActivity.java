/*
 * Sets up the detail screen: it binds the top bar, makes the bar's left button close the activity,
 * and places the fragment into the container view.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

/**
 * Hosts {@link MySaleLoadCarInfoFragment}, passing the intent extras on as its arguments.
 */
public class MySaleLoadCarInfoActivity extends BaseActivity implements TopBar.TopBarClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sale_load_car_info);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        MySaleLoadCarInfoFragment fragment = new MySaleLoadCarInfoFragment();
        // Without extras the fragment gets null arguments and loads nothing, since it reads the
        // "id" string from them.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.container, fragment);
    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {

    }


    /**
     * Set by the view binder during ButterKnife.bind, so it can be used right after that call.
     */
    TopBar mTopBar;
}
