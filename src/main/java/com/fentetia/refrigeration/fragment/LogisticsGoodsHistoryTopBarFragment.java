/*
 * Hosts a top bar above a LogisticsGoodsHistoryFragment placed in the container view. It passes
 * its own visibility hint down to that child, so the child's lazy loading follows whether this
 * page is shown.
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

public class LogisticsGoodsHistoryTopBarFragment extends BaseFragment {

    TopBar mTopBar;

    private LogisticsGoodsHistoryFragment mFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_logistics_goods_history_top_bar, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTopBar.setTopBarClickListener(this);
        // setForceLoad is called before addFragment, so the flag is already set when the child
        // starts its lifecycle.
        mFragment = new LogisticsGoodsHistoryFragment();
        mFragment.setForceLoad(true);
        addFragment(R.id.container, mFragment);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // mFragment is created only in onViewCreated, and a visibility hint can arrive before
        // that, hence the null check.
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
