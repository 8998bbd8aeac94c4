/*
 * Opens a user-info fragment chosen by the cached user's role and passes it all of this activity's
 * intent extras. Without a cached user it shows a re-login toast and closes before any fragment is
 * added. ButterKnife binds the top bar in onCreate and unbinds it in onDestroy.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.fenneren.api.bean.UserInfo;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.fragment.CarMasterUserInfoFragment;
import com.fentetia.refrigeration.fragment.DistributionStationUserInfoFragment;
import com.fentetia.refrigeration.utils.UserUtils;

public class UserInfoActivity extends BaseActivity {

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        UserInfo mUser = UserUtils.getCacheUserInfo();
        // The return stops onCreate here, so no fragment is created for a closing activity.
        if (mUser == null) {
            ToastUtils.showToast("请重新登录");
            finish();
            return;
        }
        Fragment fragment;
        // A role id equal to Config.ROLE_CAR_MASTER gets the car-master fragment. Every other
        // value, including one that CommonUtils.parseInt maps to something else, gets the
        // distribution-station fragment.
        if (CommonUtils.parseInt(mUser.getRole_id()) == Config.ROLE_CAR_MASTER) {
            fragment = new CarMasterUserInfoFragment();
        } else {
            fragment = new DistributionStationUserInfoFragment();
        }
        // Forwards the caller's extras unchanged, so keys meant for the fragment are set on the
        // intent that starts this activity.
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.container, fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
