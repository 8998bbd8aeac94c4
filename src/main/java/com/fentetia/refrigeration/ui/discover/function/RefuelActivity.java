/*
 * Hosts the petrol station list fragment under a top bar. The left button hides the keyboard and
 * closes the screen; the right button opens the add-station screen, but only for a logged-in user.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.UserUtils;

public class RefuelActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuel);
        // Binding must follow setContentView so that mTopBar exists before its click listener is
        // set.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        addFragment(R.id.container,new RefuelFragment());
    }

    @Override
    public void leftBtnClick() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public void rightBtnClick() {
        // When the login check fails the add screen is not opened.
        if(!UserUtils.checkLogin()){
            return ;
        }
        startActivity(new Intent(getApplicationContext(), AddRefuelActivity.class));
    }
}
