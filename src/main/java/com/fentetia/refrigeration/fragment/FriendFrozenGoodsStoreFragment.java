/*
 * Shows the logged-in user's friends' frozen-goods stock as a paged RecyclerView list inside a
 * lazy-loading fragment. onCreateView binds the view and creates the adapter, and onViewCreated
 * wires up the list and registers for events. The base class's loadData hook then requests one
 * page, sending the cursor from getPid as pre_id, and setData clears the adapter on refresh,
 * appends the page and advances the cursor. Payment events go through the base refresh, while
 * login and user-info events only redraw the rows already loaded.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetFriendFrozenGoodsListRequest;
import com.fenneren.api.bean.GetFrozenGoodsListEntity;
import com.fenneren.api.bean.eventbus.OnPayVipSucceedEvent;
import com.fenneren.api.bean.eventbus.UserInfoChangeEvent;
import com.fenneren.api.bean.eventbus.UserLoginChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FrozenGoodsStoreAdapter;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 好友库存货源列表
 */

public class FriendFrozenGoodsStoreFragment extends BaseNewLazyLoadFragment {

    private static final String TAG = "FriendFrozenGoodsStoreF";
    RecyclerView mListView;

    private FrozenGoodsStoreAdapter mFrozenGoodsStoreAdapter;
    /**
     * Kept across loads, and loadData rewrites only pre_id before each request.
     */
    public GetFriendFrozenGoodsListRequest mGoodsListRequest = new GetFriendFrozenGoodsListRequest();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friends_frozen_goods_store, container, false);
        ButterKnife.bind(this, view);
        // Created here, before onViewCreated attaches it, so loadData and the event handlers find
        // it non-null once the view exists.
        mFrozenGoodsStoreAdapter = new FrozenGoodsStoreAdapter();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView.addItemDecoration(new DividerDecoration(R.color.line));
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setAdapter(mFrozenGoodsStoreAdapter);
        setNoDataContent("暂无好友动态");
        // Registered only after the adapter is attached, so no handler runs against a list without
        // one.
        EventUtils.register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before unbind, so no event handler runs after mListView has been cleared.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onReceivePaySucceed(OnPayVipSucceedEvent event) {
        // Calls the base class refreshUI, unlike the two handlers below, which only redraw the
        // rows the adapter already holds.
        refreshUI();
    }

    @Subscribe
    public void onUserLoginChangeEvent(UserLoginChangeEvent event) {
        // The guard covers an event that arrives before onCreateView has created the adapter, and
        // no new request is made.
        if (mFrozenGoodsStoreAdapter != null) {
            mFrozenGoodsStoreAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onUserInfoChangeEvent(UserInfoChangeEvent event) {
        if (mFrozenGoodsStoreAdapter != null) {
            mFrozenGoodsStoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Being static, one flag is shared by every instance in the process: only the first visible
     * hint that any instance receives is swallowed.
     */
    private static boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        KLog.d(TAG, "setUserVisibleHint = " + isVisibleToUser);
        // A hidden hint returns here without reaching super, so the base class only ever sees true
        // from this override.
        if (!isVisibleToUser) {
            return;
        }
        if (isFirst) {
            isFirst = false;
            return;
        }
        // Only visible hints after the process-wide first one reach the base class.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // When logged out, no request is sent and the load ends through the same call the success
        // path uses, also with true.
        if (!UserUtils.checkLogin()) {
            stopAndDismissAndIsShowEmpty(true, mFrozenGoodsStoreAdapter);
            return;
        }
        // The adapter is null until onCreateView runs, so the load is stopped without touching the
        // list.
        if (mFrozenGoodsStoreAdapter == null) {
            stopAndDismiss(true);
            return;
        }
        // Paging cursor taken from getPid and advanced by setData: if the previous page ended with
        // an item of id 57, this request sends pre_id 57.
        mGoodsListRequest.pre_id = getPid();
        showLoadingDialog();
        OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity> loadCallback = new OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // An error ends the load with false instead of true and adds nothing to the
                // adapter.
                stopAndDismissAndIsShowEmpty(false, mFrozenGoodsStoreAdapter);
            }

            @Override
            public void onResponse(GetFrozenGoodsListEntity getFrozenGoodsListEntity) {
                // setData runs first, so the adapter already holds the new page when it is passed
                // to the end-of-load call.
                setData(getFrozenGoodsListEntity);
                stopAndDismissAndIsShowEmpty(true, mFrozenGoodsStoreAdapter);
            }
        };
        HttpApiImpl.getApi().get_friend_frozen_goods_list(mGoodsListRequest, loadCallback);
    }

    private void setData(GetFrozenGoodsListEntity frozenGoodsListEntity) {
        // Only data that HttpUtils accepts is applied. Anything else is shown as a toast and
        // leaves both the list and the cursor unchanged.
        if (HttpUtils.isRightData(frozenGoodsListEntity)) {
            // A refresh replaces the list, while any other load appends its page to the end.
            if (this.isRefresh()) {
                mFrozenGoodsStoreAdapter.clear();
            }
            List<GetFrozenGoodsListEntity.FrozenGoodsEntity> list = frozenGoodsListEntity.getList();
            mFrozenGoodsStoreAdapter.addAll(list);
            GetFrozenGoodsListEntity.FrozenGoodsEntity last = ListUtils.getLast(list);
            // When getLast yields null, the cursor keeps its previous value.
            if (last != null) {
                setPid(last.getId());
            }
        } else {
            ToastUtils.showToast(frozenGoodsListEntity);
        }
    }

}
