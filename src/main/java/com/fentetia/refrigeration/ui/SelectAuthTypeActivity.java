/*
 * Lets the user choose which role to certify and opens CertificationActivity with "auth_type" 2
 * for the goods role or 1 for the driver role. The activity is registered on an event bus from
 * onCreate to onDestroy, and it closes itself when a UserInfoChangeEvent arrives. Once user info
 * changes, this screen is no longer left behind.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.bean.eventbus.UserInfoChangeEvent;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.aboutme.CertificationActivity;

import org.greenrobot.eventbus.Subscribe;

public class SelectAuthTypeActivity extends BaseActivity {
    TopBar mTopBar;
    TextView mToAuthGoodsRoleLayout;
    TextView mToAuthDriverRoleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_auth_type);
        ButterKnife.bind(this);
        // Registering here must be paired with the unregister in onDestroy, or the bus would keep
        // referring to the finished activity.
        EventUtils.register(this);
        mTopBar.setTopBarClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_auth_goods_role_layout:
                // CertificationActivity reads "auth_type", where 2 means the goods role and 1
                // means the driver role.
                startActivity(new Intent(getContext(), CertificationActivity.class).putExtra("auth_type", 2));
                break;
            case R.id.to_auth_driver_role_layout:
                startActivity(new Intent(getContext(), CertificationActivity.class).putExtra("auth_type", 1));
                break;
        }
    }

    /**
     * Any UserInfoChangeEvent finishes this screen, whatever part of the user info changed.
     */
    @Subscribe
    public void onUserInfoChangeEvent(UserInfoChangeEvent event) {
        finish();
    }
}
