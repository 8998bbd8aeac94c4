/*
 * Hosts one child order-list fragment, chosen from the cached user info, below an optional top
 * bar. onViewCreated adds a service-hall order list for users whose is_service is 1 and a
 * transport order list for other users, then applies the top-bar flag and the title from the
 * arguments. loadData, startRefresh and setUserVisibleHint all forward to the child when one
 * exists. getChildRecyclerView exposes the child's list so a parent can drive nested scrolling.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.api.bean.UserInfo;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.base.BaseNewRefreshFragment;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.utils.Utils;

/**
 * 信息大厅
 */
public class InformationHallFragment extends BaseNewRefreshFragment{
    TopBar mTopBar;
    /**
     * Stays null when there is no cached user info, so every forwarding method checks it first.
     */
    private BaseNewLazyLoadFragment mFragment;

    /**
     * Kept as a field so that a setShowTopBar call made before the view exists is applied in
     * onViewCreated.
     */
    private boolean showTopBar = false;

    public static InformationHallFragment newInstance(String title) {
        InformationHallFragment newFragment = new InformationHallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    public InformationHallFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_information_hall, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Returns null when there is no child or when the child is neither of the two known types.
     */
    public ChildRecyclerView getChildRecyclerView() {
        if (mFragment == null) {
            return null;
        }
        if(mFragment instanceof UserServiceHallOrderFragment){
            return ((UserServiceHallOrderFragment)mFragment).mListView;
        }else if(mFragment instanceof TransportOrderItemFragment){
            return ((TransportOrderItemFragment)mFragment).mListView;
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 服务方显示服务大厅订单，其他用户显示运输订单
        UserInfo loginInfo = UserUtils.getCacheUserInfo();
        // Without cached user info no child is added and the container stays empty.
        if(loginInfo != null){
            if (loginInfo.getIs_service() == 1) {
                mFragment = new UserServiceHallOrderFragment();
            } else {
                mFragment = TransportOrderItemFragment.newInstance("");
            }
            addFragment(R.id.container, mFragment);
        }
        if(showTopBar)
            mTopBar.setVisibility(View.VISIBLE);
        else
            mTopBar.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        // Reads the arguments directly, so the fragment must be created through newInstance.
        mTopBar.setTitle(bundle.getString("title"));
        mTopBar.setTopBarClickListener(this);
    }

    @Override
    protected void loadData() {
        if (mFragment != null) {
            mFragment.refreshUI();
        }
    }

    @Override
    public void startRefresh() {
        if (mFragment != null) {
            mFragment.startRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void setShowTopBar(boolean showTopBar) {
        this.showTopBar = showTopBar;
        // Before the view exists only the flag is stored.
        if(mTopBar == null)
            return;
        if(showTopBar)
            mTopBar.setVisibility(View.VISIBLE);
        else
            mTopBar.setVisibility(View.GONE);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarded so the child sees the same visibility as this fragment.
        if (mFragment != null) {
            mFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        // After the base handling, the right button of the top bar dials the service line.
        Utils.dialService();
    }
}
