/*
 * Puts a top bar above a UnionPublishGoodsFragment child. After the view is inflated and bound,
 * the top bar reports clicks to this fragment, and a child that receives this fragment's arguments
 * is added into R.id.container. Visibility hints are passed on to the child.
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
import com.fentetia.refrigeration.ui.index.UnionPublishGoodsFragment;

public class FastPublishGoodsTopBarFragment extends BaseFragment {

    TopBar mTopBar;

    private UnionPublishGoodsFragment mGoodsFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fast_publish_goods_top_bar, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTopBar.setTopBarClickListener(this);
        // A new child is built on each view creation and gets the same arguments this fragment was
        // given.
        mGoodsFragment = new UnionPublishGoodsFragment();
        mGoodsFragment.setArguments(getArguments());
        addFragment(R.id.container, mGoodsFragment);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The child exists only after onViewCreated, so hints that arrive earlier are not
        // forwarded.
        if (mGoodsFragment != null) {
            mGoodsFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mTopBar once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
