/*
 * Shows one user's followed list and fans list as two swipeable pages under a sliding tab strip.
 * onCreate reads the user name, uid, starting page and both counts from the launching Intent, and
 * gives the uid to both fragments. The fragments go to the pager adapter before the tab strip is
 * attached to the pager. Views are bound in onCreate and released in onDestroy.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.FlycoTabLayout.SlidingTabLayout;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FragmentAdapter;
import com.fentetia.refrigeration.fragment.UserAttentionFragment;
import com.fentetia.refrigeration.fragment.UserFansFragment;

import java.util.ArrayList;

public class UserFansAndAttentionActivity extends BaseActivity {

    TopBar mTopBar;
    SlidingTabLayout mTabLayout;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_fans_and_attention);
        // Binding has to follow setContentView, because the binder looks the views up in the
        // layout just set, and mTopBar is used on the next line.
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        String user_name = getIntent().getStringExtra("user_name");
        // A missing or empty user_name falls back to the fixed default title.
        if (!TextUtils.isEmpty(user_name)) {
            mTopBar.setTitle(user_name);
        } else {
            mTopBar.setTitle("关注/粉丝");
        }
        // position selects the first page shown: 0 is the followed list and 1 is the fans list,
        // matching the order the fragments are added below.
        int position = getIntent().getIntExtra("position", 0);
        int attention_count = getIntent().getIntExtra("attention_count", 0);
        int fans_count = getIntent().getIntExtra("fans_count", 0);
        String uid = getIntent().getStringExtra("uid");
        ArrayList<Fragment> list = new ArrayList<>();
        UserAttentionFragment userAttentionFragment = new UserAttentionFragment();
        userAttentionFragment.setUid(uid);
        list.add(userAttentionFragment);
        UserFansFragment userFansFragment = new UserFansFragment();
        userFansFragment.setUid(uid);
        list.add(userFansFragment);
        // Titles follow fragment order and append each count, so an attention_count of 3 puts 3 at
        // the end of the first tab's label; missing extras show 0.
        String[] titles = {"关注" + attention_count, "粉丝" + fans_count};
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, titles);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(list.size());
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
