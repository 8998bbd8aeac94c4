/*
 * Hosts one AddWanQunTongGoodsFragment in the container and gives it the launching intent's extras
 * as its arguments. A tap on the top bar's right button is forwarded to the fragment's publish
 * step. The view binding made in onCreate is undone in onDestroy.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.AddWanQunTongGoodsFragment;

/**
 * 万群通发布
 */

public class PublishWanQunTongGoodsActivity extends BaseActivity {


    private AddWanQunTongGoodsFragment mGoodsFragment;

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_wan_qun_tong_goods);
        ButterKnife.bind(this);
        // Passes this activity as the bar's listener, which is how right-button taps reach
        // rightBtnClick below; it relies on the binding above having already filled mTopBar.
        mTopBar.setTopBarClickListener(this);
        mGoodsFragment = new AddWanQunTongGoodsFragment();
        mGoodsFragment.setArguments(this.getIntent().getExtras());
        addFragment(R.id.container, mGoodsFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        if (mGoodsFragment != null) {
            mGoodsFragment.doPublish();
        }
    }
}
