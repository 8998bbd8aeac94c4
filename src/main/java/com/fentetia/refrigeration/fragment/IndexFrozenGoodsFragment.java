/*
 * Shows the frozen-goods store inside a wrapper fragment: it inflates and binds its own layout,
 * then places a new FrozenGoodsStoreFragment, created with an empty string, into the
 * content_container view. The binding is released when the view is torn down.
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
import com.fentetia.refrigeration.ui.discover.function.FrozenGoodsStoreFragment;

public class IndexFrozenGoodsFragment extends BaseFragment implements TopBar.TopBarClickListener {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_index_frozen_goods, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adding the child in onViewCreated means content_container already exists in the inflated
        // layout when the child is placed.
        addFragment(R.id.content_container, FrozenGoodsStoreFragment.newInstance(""));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding follows super, matching the order used in the video fragment's teardown.
        ButterKnife.unbind(this);
    }
}
