/*
 * Shows the cached user's goods entries in a paged, refreshable list with a footer and a no-data
 * layout. loadData requests a page for the user's uid and the current pid. The shared callback
 * passes valid responses to setData, which appends the items and stores the last item's id as the
 * pid for the next page. Publish and history-refresh events from EventBus reload the list. A
 * driver-count label gets a new random number on every visibility change. Two publish buttons act
 * only when the user is logged in.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BuySaleEntity;
import com.fenneren.api.bean.GoodsEntity;
import com.fenneren.api.bean.eventbus.HistoryGoodsRefreshEvent;
import com.fenneren.api.bean.eventbus.UnionPublishEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewRefreshFragment;
import com.fenneren.thirdpartlibrary.common.utils.DpUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.FaHuoZhongAdapter;
import com.fentetia.refrigeration.ui.fahuo.FaHuoZhongGoodsDetailActivity;
import com.fentetia.refrigeration.utils.FaHuoUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FaHuoZhongFragment extends BaseNewRefreshFragment {

    TextView mDriverCountTv;

    /**
     * Created in onCreate, so the same adapter and its data outlive view recreation between
     * onDestroyView and onViewCreated.
     */
    private FaHuoZhongAdapter mFaHuoZhongAdapter;
    /**
     * Keeps a recreated view from adding a second footer to the long-lived adapter.
     */
    private boolean mFooterAdded;
    RecyclerView mRecyclerView;
    LinearLayout mNoDataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFaHuoZhongAdapter = new FaHuoZhongAdapter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fa_huo_zhong_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDriverCount();
        // Paired with unregister in onDestroyView, so events reach refreshUI only while the view
        // exists.
        EventUtils.register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerDecoration(R.color.trans, DpUtils.dp2px(10)));
        mRecyclerView.setAdapter(mFaHuoZhongAdapter);
        // A footer is inflated on every view creation, but only the first one is added.
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_view_fa_huo_zhong_layout, null);
        if (!mFooterAdded) {
            mFaHuoZhongAdapter.addFooterView(footerView);
            mFooterAdded = true;
        }
        mFaHuoZhongAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // 跳转
            GoodsEntity entity = mFaHuoZhongAdapter.getData(position);
            Intent intent = new Intent(getContext(), FaHuoZhongGoodsDetailActivity.class);
            // The detail screen needs both the entry id and its owner's uid.
            intent.putExtra("id", entity.getId());
            intent.putExtra("uid", entity.getUid());
            startActivity(intent);
        });

        refreshUI();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView, when the label is still null; setDriverCount returns
        // early in that case.
        setDriverCount();
    }

    private void setData(BuySaleEntity responseEntity) {
        // On a refresh the old rows are cleared, so the first page replaces the list instead of
        // being appended to it.
        if (isRefresh()) mFaHuoZhongAdapter.clear();
        List<GoodsEntity> list = responseEntity.getList();
        if (null != list && list.size() > 0) {
            mFaHuoZhongAdapter.addAll(list);
            // The last item's id becomes the cursor. For example, if a page ends with id 57, the
            // next loadData sends "57" as the pid.
            GoodsEntity entity = getLast(list);
            if (null != entity)
                setPid(entity.getId());
        }
        // Load-more stays enabled whenever the adapter holds any item, even if this page added
        // none.
        enableLoadMore(ListUtils.notEmpty(mFaHuoZhongAdapter.getData()));
    }


    @Override
    protected void loadData() {
        showLoadingDialog();
        // Without a cached user the request is sent with an empty uid.
        String uid = "";
        if (UserUtils.getCacheUserInfo() != null)
            uid = UserUtils.getCacheUserInfo().getUid();
        HttpApiImpl.getApi().get_member_goods_source_list(uid, "" + getPid(), callback);
    }

    private void setIsShowEmptyView() {
        if (mFaHuoZhongAdapter.getData().size() > 0)
            mNoDataLayout.setVisibility(View.GONE);
        else
            mNoDataLayout.setVisibility(View.VISIBLE);
    }


    /**
     * One callback serves every request. A null mRecyclerView means ButterKnife.unbind has run, so
     * replies that arrive after the view is gone are dropped.
     */
    OkHttpClientManager.ResultCallback<BuySaleEntity> callback = new OkHttpClientManager.ResultCallback<BuySaleEntity>() {
        @Override
        public void onError(Request request, Exception e) {
            if (mRecyclerView == null) return;
            stopAndDismiss(false);
            // The no-data layout appears only if the adapter is empty, so a failed later page
            // keeps the rows already loaded.
            setIsShowEmptyView();
        }

        @Override
        public void onResponse(BuySaleEntity response) {
            if (mRecyclerView == null) return;
            if (HttpUtils.isRightData(response))
                setData(response);
            else
                ToastUtils.showToast(response);
            // The success path passes true even when the response was rejected and only shown as a
            // toast.
            stopAndDismiss(true);
            setIsShowEmptyView();
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A new random count is drawn each time the fragment is shown or hidden.
        setDriverCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        setDriverCount();
    }

    // Shows a random count between 100000 and 110000
    private void setDriverCount() {
        if (mDriverCountTv == null) return;
        // Math.random() is below 1, so the result stays under 110000. For example, 0.25 gives
        // 100000 + 2500 = 102500, and the cast drops any fraction.
        int count = (int) (100000 + Math.random() * 10000);
        mDriverCountTv.setText(String.format("%d", count));
    }

    @Subscribe
    public void onUnionPublishEvent(UnionPublishEvent event) {
        // A new publish reloads the list through the same refreshUI that onViewCreated calls.
        refreshUI();
    }

    @Subscribe
    public void onHistoryGoodsRefreshEvent(HistoryGoodsRefreshEvent event) {
        // A shipment was cancelled on its detail.
        refreshUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering comes before unbinding the views, so no event handler runs against nulled
        // fields.
        EventUtils.unregister(this);
        // Nulls the bound views, which is what the callback's null check relies on.
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        boolean isLogin = UserUtils.checkLogin();
        // When checkLogin is false, neither button does anything here.
        if (!isLogin) return;
        // Only the two publish layout ids are wired to this method; any other id falls through the
        // switch.
        switch (view.getId()) {
            case R.id.publish_single_layout:// 单品发货
                FaHuoUtils.fahuo();
                break;
            case R.id.publish_multi_layout://多品物流券
                FaHuoUtils.publishWuLiuQuan();
                break;
        }
    }
}
