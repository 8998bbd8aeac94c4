/*
 * Hosts the recruitment list screen: it binds the top bar, handles its two buttons and places a
 * DriverRecruitmentFragment in the container view.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.UserUtils;

public class DriverRecruitmentActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_recruitment);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // Loading and paging of the list happen in the fragment. The activity only supplies the
        // frame and the top bar actions.
        addFragment(R.id.container, new DriverRecruitmentFragment());
    }

    @Override
    public void leftBtnClick() {
        finish();
    }

    @Override
    public void rightBtnClick() {
        // Opening the add form requires a logged-in user, and nothing is started when
        // UserUtils.checkLogin returns false. The fragment's publish button follows the same rule.
        if (!UserUtils.checkLogin()) return;
        startActivity(new Intent(getApplicationContext(), AddDriverRecruitmentActivity.class));
    }
}
