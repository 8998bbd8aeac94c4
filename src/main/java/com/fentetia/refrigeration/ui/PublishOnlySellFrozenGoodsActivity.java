/*
 * Hosts a single AddFrozenGoodsFragment in the container and hands it the launching intent's
 * extras as its arguments. A tap on the top bar's right button asks that fragment to publish. A
 * FrozenGoodsRePublishEvent received while the activity is registered pushes the event's goods
 * data into the same fragment. Registration happens in onCreate and is undone in onDestroy, along
 * with the view binding.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenneren.api.bean.GetFrozenGoodsListEntity;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.entity.event.FrozenGoodsRePublishEvent;
import com.fentetia.refrigeration.ui.discover.function.AddFrozenGoodsFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * 发布仅供应
 */

public class PublishOnlySellFrozenGoodsActivity extends BaseActivity {

    private AddFrozenGoodsFragment mGoodsFragment;

    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_only_sell_frozen_goods);
        // Must run after setContentView so that top_bar exists, and before mTopBar is used on the
        // next lines, where it would otherwise still be null.
        ButterKnife.bind(this);
        EventUtils.register(this);
        // Passes this activity as the bar's listener, so taps on the right button reach the
        // rightBtnClick override below.
        mTopBar.setTopBarClickListener(this);
        mGoodsFragment = new AddFrozenGoodsFragment();
        mGoodsFragment.setArguments(this.getIntent().getExtras());
        addFragment(R.id.container, mGoodsFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Subscribe
    public void onFrozenGoodsRePublishEvent(FrozenGoodsRePublishEvent event) {
        GetFrozenGoodsListEntity.FrozenGoodsEntity data = event.getData();
        // Events without goods data are ignored, and the fragment keeps its current input.
        if (data == null) {
            return;
        }
        if (mGoodsFragment != null) {
            mGoodsFragment.setData(data);
        }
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
