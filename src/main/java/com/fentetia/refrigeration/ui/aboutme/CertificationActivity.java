/*
 * Hosts real-name certification and shows either a cargo-owner form or a vehicle-owner form,
 * chosen by the AUTH_TYPE extra. onCreate binds the views, adds the chosen fragment, then
 * registers for event bus events. A UserInfoChangeEvent closes the screen, and onDestroy
 * unregisters. If no user is cached, the screen closes before any fragment is added.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.fenneren.api.bean.eventbus.UserInfoChangeEvent;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.CarOwnerFragment;
import com.fentetia.refrigeration.fragment.StationFragment;
import com.fentetia.refrigeration.utils.UserUtils;

import org.greenrobot.eventbus.Subscribe;

public class CertificationActivity extends BaseActivity implements TopBar.TopBarClickListener {

    public static final String AUTH_TYPE = "auth_type";

    TopBar mTopBar;

    private int mAuthType;

    @Override
    protected int setStatusColor() {
        return Color.BLACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activitiy_certific);

        // Binding is what assigns mTopBar, so this must run before the listener is set on the next
        // line.
        ButterKnife.bind(this);

        mTopBar.setTopBarClickListener(this);
        // 1 车主认证，2 货主认证
        mAuthType = getIntent().getIntExtra(AUTH_TYPE, 1);
        // Runs before EventUtils.register. When setData calls finish because no user is cached,
        // the registration and the toast still happen, and onDestroy later unregisters.
        setData();

        EventUtils.register(this);

        ToastUtils.showToast("请先进行实名认证");
    }

    private void setData() {

        if (UserUtils.getCacheUserInfo() == null) {
            ToastUtils.showToast("请重新登录");
            finish();
            return;
        }

        Fragment fragment;
        // Only 2 selects the cargo-owner form. The default 1, and any other value, gets the
        // vehicle-owner form.
        if (mAuthType == 2) {
            fragment = new StationFragment();
            mTopBar.setTitle("货主认证");
        } else {
            fragment = new CarOwnerFragment();
            mTopBar.setTitle("车主认证");
        }

        // Hands the whole intent extras bundle, AUTH_TYPE included, on to the fragment.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.container, fragment);
    }

    @Override
    public void leftBtnClick() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    /**
     * Any user-info change posted on the event bus closes this screen.
     */
    @Subscribe
    public void onUserInfoChangeEvent(UserInfoChangeEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.unregister(this);
    }
}
