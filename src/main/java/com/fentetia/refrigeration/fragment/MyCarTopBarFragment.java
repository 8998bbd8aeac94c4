/*
 * Shows a top bar above a MyCarFragment, which it creates and adds into its container. It passes
 * its own user-visible hint on to that child, so the child follows this wrapper's visibility.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.goodsmaster.MyCarFragment;

public class MyCarTopBarFragment extends BaseFragment {

    TopBar mTopBar;

    private MyCarFragment mFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_car_top_bar, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTopBar.setTopBarClickListener(this);
        mFragment = new MyCarFragment();
        // The child is created here, so the force-load flag is set on it before addFragment adds
        // it.
        mFragment.setForceLoad(true);
        addFragment(R.id.container, mFragment);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mFragment is null until onViewCreated creates it, so any hint that arrives earlier only
        // reaches super.
        if (mFragment != null) {
            mFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
