/*
 * Screen fragment that shows a top bar and embeds a FrozenGoodsRecordFragment as a child in the
 * container view. The view is inflated and bound in onCreateView, the child is created and added
 * in onViewCreated, and the bindings are released in onDestroyView.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.discover.function.FrozenGoodsRecordFragment;

public class MyFrozenGoodsRecordFragment extends BaseFragment {
    private FrozenGoodsRecordFragment mGoodsRecordFragment;
    @Bind(R.id.top_bar)
    TopBar mTopBar;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_frozen_goods_record,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTopBar.setTopBarClickListener(this);
        // The child exists only from this point on, which is why setUserVisibleHint checks it for
        // null; a hint that arrives before the view is created is not forwarded.
        mGoodsRecordFragment = new FrozenGoodsRecordFragment();
        mGoodsRecordFragment.setForceLoad(true);
        addFragment(R.id.container,mGoodsRecordFragment);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mGoodsRecordFragment!=null) {
            // The child is always told it is visible, whatever value this fragment received.
            mGoodsRecordFragment.setUserVisibleHint(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
