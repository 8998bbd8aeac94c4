/*
 * Hosts the classification pager with a publish button over it. onViewCreated embeds a
 * WanQunTongGoodsClassifyFragment in the container, and visibility and show callbacks are
 * forwarded to it. Two bus events drive the button: one decides whether it is shown, and the
 * other, posted by the child when a tab is selected, relabels it with the classification name and
 * records that classification in AppCache. Registration starts in onViewCreated and ends in
 * onDestroyView, so events only reach a fragment that has its view.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.api.bean.eventbus.CheckUserPublishWanQunTongEvent;
import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.entity.event.IndexFrozenSwitchEvent;
import com.fentetia.refrigeration.ui.PublishWanQunTongGoodsActivity;
import com.fentetia.refrigeration.utils.AppCache;

import org.greenrobot.eventbus.Subscribe;

public class WanQunTongFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wan_qun_tong_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private WanQunTongGoodsClassifyFragment mGoodsFragment;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);
        // The button starts hidden and appears only after a CheckUserPublishWanQunTongEvent allows
        // publishing.
        mIndexPublishBtn.setVisibility(View.GONE);
        mGoodsFragment = new WanQunTongGoodsClassifyFragment();
        addFragment(R.id.container, mGoodsFragment);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mGoodsFragment is created in onViewCreated, so visibility changes before that are not
        // forwarded.
        if (mGoodsFragment != null) {
            mGoodsFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (mGoodsFragment != null) {
            mGoodsFragment.onShow();
        }
    }

    //检测是否能显示发布按钮
    @Subscribe
    public void onCheckUserPublishWanQunTong(CheckUserPublishWanQunTongEvent event) {
        // Events can arrive after ButterKnife.unbind has cleared the button; they are ignored
        // then.
        if (mIndexPublishBtn == null)
            return;
        if (event.isCanPublish()) {
            mIndexPublishBtn.setVisibility(View.VISIBLE);
        } else {
            mIndexPublishBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 切换tab
     */
    @Subscribe
    public void onIndexFrozenSwitchEvent(IndexFrozenSwitchEvent event) {
        FrozenGoodsClassifyEntity entity = event.getEntity();
        if (entity == null) {
            return;
        }
        // Example: a classification named Beef gives the button two lines, Beef and then 发布.
        mIndexPublishBtn.setText(String.format("%s\n发布", entity.getName()));
        AppCache.setCurrentSelectClassify(entity);
    }

    TextView mIndexPublishBtn;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.index_publish_btn:
                startActivity(new Intent(getApplicationContext(), PublishWanQunTongGoodsActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
    }
}
