/*
 * Wraps a UnionBuySaleFragment placed in the logistics container of the index union layout,
 * handing it this fragment's own arguments so callers configure the inner list through this
 * wrapper.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.ui.BaseFragment;
import com.fentetia.refrigeration.R;

public class LogisticsGoodsSourcesFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_union, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UnionBuySaleFragment fragment = new UnionBuySaleFragment();
        // The same Bundle is passed on, so if this fragment has no arguments, the child gets null
        // too.
        fragment.setArguments(getArguments());
        addFragment(R.id.logistics_container, fragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
