/*
 * Lists the user's saved routes and switches between a has-data layout and a no-data layout. It
 * also lets the user add routes or toggle a voice-reminder setting. onViewCreated builds the
 * adapter, makes row clicks open a route screen with the clicked item, registers for events and
 * applies the cached voice setting. loadData fetches the member's routes and replaces the list.
 * Login changes and route-list changes both call loadData again. The voice setting is cached under
 * one key and copied into both the toggle label and the adapter.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.CacheDoubleUtils;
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
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.NoticeRouteListAdapter;
import com.fentetia.refrigeration.entity.VoiceRemind;
import com.fentetia.refrigeration.ui.index.AddRouteActivity;
import com.fentetia.refrigeration.ui.index.RouteSourceActivity;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import org.greenrobot.eventbus.Subscribe;

public class NoticeRouteFragment extends BaseNewRefreshFragment {
    ListView mListView;
    LinearLayout mHasDataLayout;
    LinearLayout mNoDataLayout;
    TextView mOpenCloseVoiceLayout;
    private NoticeRouteListAdapter mRouteListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_route_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRouteListAdapter = new NoticeRouteListAdapter();
        mListView.setAdapter(mRouteListAdapter);
        // The clicked row's IndexRoute is passed to the next screen under the "data" extra.
        mListView.setOnItemClickListener((parent, view1, position, id) -> {
            Intent intent = new Intent(getContext(), RouteSourceActivity.class);
            IndexRoute item = mRouteListAdapter.getData(position);
            intent.putExtra("data", item);
            startActivity(intent);
        });
        EventUtils.register(this);
        // The new adapter is empty, so this first shows the no-data layout until the load started
        // by refreshUI finishes.
        setIsShowDataView();
        refreshUI();

        // The OFF default means a missing cache entry reads as reminders off.
        VoiceRemind voiceRemind = (VoiceRemind) CacheDoubleUtils.getInstance().getSerializable("app_setting_voice_remind", VoiceRemind.OFF);
        updateByVoiceRemind(voiceRemind);
    }

    /**
     * null and OFF are both treated as off. The label offers the opposite action, "开启播报" when off
     * and "关闭播报" when on. The adapter receives the raw value, null included.
     */
    private void updateByVoiceRemind(VoiceRemind voiceRemind) {
        if (voiceRemind == null || voiceRemind == VoiceRemind.OFF) {
            mOpenCloseVoiceLayout.setText("开启播报");
        } else {
            mOpenCloseVoiceLayout.setText("关闭播报");
        }
        mRouteListAdapter.setVoiceRemind(voiceRemind);
    }

    @Subscribe
    public void onUserLoginChangeEvent(UserLoginChangeEvent event) {
        loadData();
    }

    private void setIsShowDataView() {
        // Every load path ends here, so stopping the refresh and loading state in this method also
        // dismisses the dialog shown by loadData.
        stopAndDismiss(true);
        if (mRouteListAdapter.getCount() > 0) {
            mHasDataLayout.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
        } else {
            mHasDataLayout.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
        // When logged out, no request is sent; the list is emptied and the no-data layout is
        // shown.
        if (!UserUtils.isLogin()) {
            if (mRouteListAdapter != null) mRouteListAdapter.clear();
            setIsShowDataView();
            return;
        }
        showLoadingDialog();
        OkHttpClientManager.ResultCallback<IndexRouteEntity> indexRouteEntityResultCallback = new OkHttpClientManager.ResultCallback<IndexRouteEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                if (mListView == null) return;
                setIsShowDataView();
            }

            @Override
            public void onResponse(IndexRouteEntity result) {
                if (mListView == null) return;
                // Clearing before the data check means a rejected response leaves an empty list
                // and the no-data layout, not stale routes.
                mRouteListAdapter.clear();
                if (HttpUtils.isRightData(result)) {
                    mRouteListAdapter.addAll(result.getList());
                } else {
                    ToastUtils.showToast(result);
                }
                setIsShowDataView();
            }
        };
        HttpApiImpl.getApi().get_member_line(indexRouteEntityResultCallback);
    }

    @Subscribe
    public void onRouteListChangeEvent(RouteListChangeEvent event) {
        loadData();
    }

    public void onClick(View view) {
        // Every click first passes checkLogin; when it returns false the click does nothing here.
        if (!UserUtils.checkLogin()) return;
        switch (view.getId()) {
            case R.id.add_route_1_tv:
            case R.id.add_route_2_tv:
                startActivity(new Intent(getContext(), AddRouteActivity.class));
                break;
            case R.id.open_close_voice_layout:
                // The current value is read back from the cache, not from the label. A missing or
                // OFF value becomes ON, and ON becomes OFF. The new value is stored before the
                // label and adapter are updated.
                VoiceRemind voiceRemind = (VoiceRemind) CacheDoubleUtils.getInstance().getSerializable("app_setting_voice_remind", VoiceRemind.OFF);
                VoiceRemind val;
                if (voiceRemind == null || voiceRemind == VoiceRemind.OFF) {
                    val = VoiceRemind.ON;
                } else {
                    val = VoiceRemind.OFF;
                }
                CacheDoubleUtils.getInstance().put("app_setting_voice_remind", val);
                updateByVoiceRemind(val);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbinding stops event handlers, which reach the views through
        // loadData, before those fields are nulled.
        EventUtils.unregister(this);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    protected boolean hasLoadMore() {
        return false;
    }
}
