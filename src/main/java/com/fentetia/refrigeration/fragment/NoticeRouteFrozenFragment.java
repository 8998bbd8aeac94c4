/*
 * Shows the logged-in user's frozen-goods route list, switching between a list layout and a
 * no-data layout, plus a voice-announcement switch. onCreateView binds views and may hand the
 * child list to an outer nested scroller. onViewCreated builds the adapter, subscribes to events
 * and starts the first refresh. loadData runs on refresh, on login changes and on route list
 * changes; it replaces the adapter contents from the API, and setIsShowDataView then picks the
 * layout. The voice setting is kept in the cache under "app_setting_voice_remind". It is read at
 * start, flipped in onClick, and pushed to both the label and the adapter.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.IndexRoute;
import com.fenneren.api.bean.IndexRouteEntity;
import com.fenneren.api.bean.eventbus.RouteListChangeEvent;
import com.fenneren.api.bean.eventbus.UserLoginChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewRefreshFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ParentRecyclerView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.NoticeRouteFrozenAdapter;
import com.fentetia.refrigeration.entity.VoiceRemind;
import com.fentetia.refrigeration.ui.index.AddRouteActivity;
import com.fentetia.refrigeration.ui.index.RouteSourceFrozenActivity;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.Subscribe;

public class NoticeRouteFrozenFragment extends BaseNewRefreshFragment {
    /**
     * Must be set through setParentListView before onCreateView runs. A parent set later is never
     * given this fragment's list.
     */
    public ParentRecyclerView mParentListView = null;

    private NoticeRouteFrozenAdapter mRouteListAdapter;

    //listview
    ChildRecyclerView mListView;
    //有数据
    LinearLayout mHasDataLayout;
    //无数据
    LinearLayout mNoDataLayout;

    //开启语音播报
    TextView mOpenCloseVoiceLayout;

    public void setParentListView(ParentRecyclerView parentListView) {
        mParentListView = parentListView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_route_frozen, container, false);
        ButterKnife.bind(this, view);
        // The list is attached only when the parent has no nested child yet. The first fragment to
        // create its view is the one whose list scrolls with the parent.
        if (null != mParentListView && mParentListView.findNestedScrollingChildRecyclerView() == null) {
            mParentListView.setChildRecyclerView(mListView);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRouteListAdapter = new NoticeRouteFrozenAdapter();
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.addItemDecoration(new DividerDecoration(R.color.line));
        mListView.setAdapter(mRouteListAdapter);
        mRouteListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), RouteSourceFrozenActivity.class);
                // The tapped row's item is passed to the detail screen under the "data" key.
                intent.putExtra("data", mRouteListAdapter.getData(position));
                startActivity(intent);
            }
        });

        // Unregistered in onDestroyView, so login and route events reach this fragment only while
        // its views exist.
        EventUtils.register(this);

        // The new adapter is empty, so the no-data layout shows until the first response arrives.
        setIsShowDataView();
        refreshUI();

        // A missing cache entry falls back to OFF, so the label starts as "开启播报".
        updateByVoiceRemind((VoiceRemind) CacheDoubleUtils.getInstance().getSerializable("app_setting_voice_remind", VoiceRemind.OFF));
    }

    /**
     * 根据语音播报更新UI
     *
     * @param remind
     */
    private void updateByVoiceRemind(VoiceRemind remind) {
        // A null value is treated the same as OFF.
        if (null == remind || remind == VoiceRemind.OFF) {
            mOpenCloseVoiceLayout.setText("开启播报");
        } else {
            mOpenCloseVoiceLayout.setText("关闭播报");
        }

        // The adapter gets the same value the label was chosen from, which may be null.
        mRouteListAdapter.setVoiceRemind(remind);
    }

    /**
     * 监听登录事件
     *
     * @param event
     */
    @Subscribe
    public void onUserLoginChangeEvent(UserLoginChangeEvent event) {
        loadData();
    }

    private void setIsShowDataView() {
        // Ends the refresh and loading indicators. Every load outcome passes through here,
        // including the logged-out case.
        stopAndDismiss(true);
        // The layout depends only on the adapter's item count. For example, a successful response
        // with an empty list shows the no-data layout.
        if (mRouteListAdapter.getItemCount() > 0) {
            mHasDataLayout.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
        } else {
            mHasDataLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean hasLoadMore() {
        // No paging; the whole route list arrives in one request.
        return false;
    }

    //加载数据
    @Override
    protected void loadData() {
        //未登录状态不请求数据
        if (!UserUtils.isLogin()) {
            // The null check covers a call made before onViewCreated has created the adapter.
            if (null != mRouteListAdapter) {
                mRouteListAdapter.clear();
            }
            setIsShowDataView();
            return;
        }

        showLoadingDialog();

        OkHttpClientManager.ResultCallback<IndexRouteEntity> callback = new OkHttpClientManager.ResultCallback<IndexRouteEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // mListView is null once ButterKnife.unbind has run, so a reply arriving after the
                // view is destroyed is dropped.
                if (null == mListView) {
                    return;
                }
                // On a network error the previous items stay, and the layout reflects them.
                setIsShowDataView();
            }

            @Override
            public void onResponse(IndexRouteEntity response) {
                if (null == mListView) {
                    return;
                }
                // The list is cleared before the result is checked, so a rejected response leaves
                // it empty: a toast plus the no-data layout.
                mRouteListAdapter.clear();
                if (HttpUtils.isRightData(response)) {
                    mRouteListAdapter.addAll(response.getList());
                } else {
                    ToastUtils.showToast(response);
                }
                setIsShowDataView();
            }
        };
        HttpApiImpl.getApi().get_frozen_goods_line(callback);
    }

    @Subscribe
    public void onRouteListChangeEvent(RouteListChangeEvent event) {
        loadData();
    }

    public void onClick(View v) {
        // Every button here requires checkLogin to pass; otherwise the click does nothing.
        if (!UserUtils.checkLogin()) {
            return;
        }
        switch (v.getId()) {
            case R.id.add_route_1_tv:
            case R.id.add_route_2_tv:
                startActivity(new Intent(getContext(), AddRouteActivity.class));
                break;
            case R.id.open_close_voice_layout: {
                // The value is re-read from the cache rather than taken from the label. For
                // example, cached ON becomes OFF, is stored, and the label turns back to "开启播报".
                VoiceRemind remind = (VoiceRemind) CacheDoubleUtils.getInstance().getSerializable("app_setting_voice_remind", VoiceRemind.OFF);
                if (null == remind || remind == VoiceRemind.OFF) {
                    remind = VoiceRemind.ON;
                } else {
                    remind = VoiceRemind.OFF;
                }
                CacheDoubleUtils.getInstance().put("app_setting_voice_remind", remind);
                updateByVoiceRemind(remind);
                break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbinding stops event handlers from starting loads against views
        // that are being released.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }
}
