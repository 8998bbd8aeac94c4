/*
 * Hosts the posting-edit fragment in the container view and lets the top bar's left button close
 * the screen, while the right button does nothing.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

/**
 * | 编辑司机招聘信息
 */
public class EditDriverRecruitmentActivity extends BaseActivity implements TopBar.TopBarClickListener {


    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_driver_recruitment_layout);
        ButterKnife.bind(this);
        // Passing the launching intent's extras through lets the fragment read the posting "id"
        // and load it; with no extras the fragment gets null arguments and skips that load.
        EditDriverRecruitmentFragment editDriverRecruitmentFragment = new EditDriverRecruitmentFragment();
        editDriverRecruitmentFragment.setArguments(getIntent().getExtras());
        addFragment(R.id.container, editDriverRecruitmentFragment);
        // mTopBar is only set by ButterKnife.bind above, so this call must come after it.
        mTopBar.setTopBarClickListener(this);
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
