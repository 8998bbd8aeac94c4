/*
 * Screen for inviting friends. onCreate sets the layout, binds the top bar, registers the activity
 * as its click listener and puts a new InvitationFragment into the container view.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.InvitationFragment;

/**
 * 邀请好友
 */
public class InvitationActivity extends BaseActivity implements TopBar.TopBarClickListener{

    @Bind(R.id.top_bar)
    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);

        addFragment(R.id.container,new InvitationFragment());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after the base teardown clears the top bar field so the activity drops its
        // reference to that view.
        ButterKnife.unbind(this);
    }
}
