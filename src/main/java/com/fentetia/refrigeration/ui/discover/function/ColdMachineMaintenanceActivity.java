/*
 * Hosts the cold machine maintenance list fragment under a top bar. onCreate sets the layout,
 * binds mTopBar, adds the fragment to the container, and then attaches this activity as the bar's
 * click listener. The left button hides the keyboard and closes the screen, and the right button
 * opens the add screen for logged-in users.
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

public class ColdMachineMaintenanceActivity extends BaseActivity implements TopBar.TopBarClickListener {
    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cold_machine_maintenance);
        ButterKnife.bind(this);
        // The fragment must be added after setContentView, so that R.id.container exists.
        addFragment(R.id.container, new ColdMachineMaintenanceFragment());

        mTopBar.setTopBarClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void leftBtnClick() {
        // Hides the soft keyboard first so it does not stay open after the screen finishes.
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public void rightBtnClick() {
        // Opening the add screen requires a login; otherwise the tap does nothing.
        if (!UserUtils.checkLogin()) {
            return;
        }
        startActivity(new Intent(getApplicationContext(), AddColdMachineActivity.class));
    }
}
