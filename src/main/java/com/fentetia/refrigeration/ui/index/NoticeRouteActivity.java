/*
 * Shows a NoticeRouteFragment, created without arguments, in the container below a top bar whose
 * click callbacks go to this activity. The bound top bar is released in onDestroy.
 */
package com.fentetia.refrigeration.ui.index;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.NoticeRouteFragment;

public class NoticeRouteActivity extends BaseActivity implements TopBar.TopBarClickListener {

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_route);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        addFragment(R.id.container, new NoticeRouteFragment());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs after super.onDestroy and clears mTopBar through the generated binder.
        ButterKnife.unbind(this);
    }
}
