/*
 * Login shell: shows a top bar, places a LoginByAuthCodeFragment in the container and registers on
 * the event bus so that a LoginSuccessEvent posted elsewhere closes this screen.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.api.bean.eventbus.LoginSuccessEvent;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.LoginByAuthCodeFragment;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {
    TopBar mTopBar;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        addFragment(R.id.container, new LoginByAuthCodeFragment());
        // The matching unregister in onDestroy keeps the bus from delivering to this activity
        // after it is gone.
        EventUtils.register(this);
    }

    /**
     * Any LoginSuccessEvent closes the activity, whatever the event holds.
     */
    @Subscribe public void onLoginSuccessEvent(LoginSuccessEvent event) {
        finish();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
    }
}
