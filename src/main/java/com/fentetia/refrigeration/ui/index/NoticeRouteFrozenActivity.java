/*
 * Shows a NoticeRouteFrozenFragment, created without arguments, in its own layout's container
 * below a top bar whose click callbacks go to this activity. The bound top bar is released in
 * onDestroy.
 */
package com.fentetia.refrigeration.ui.index;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.NoticeRouteFrozenFragment;

public class NoticeRouteFrozenActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_route_frozen);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // A new fragment instance is added each time onCreate runs.
        addFragment(R.id.container, new NoticeRouteFrozenFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
