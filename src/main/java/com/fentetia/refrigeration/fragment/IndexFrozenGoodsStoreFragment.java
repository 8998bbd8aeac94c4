/*
 * Shows a paged list of frozen-goods stores on the home screen, nested inside a parent
 * RecyclerView. onCreateView binds the views, links this list into the parent's nested scrolling
 * when the parent has no child yet, and creates the adapter; onViewCreated sets up the list and
 * registers for bus events. loadData passes the search keyword to the adapter for highlighting,
 * sends the inherited pid cursor as pre_id and requests one page; setData appends the rows and
 * moves the cursor to the last row's id. Payment, store-refresh and type-selection events reload
 * the list, and login or user-info changes only redraw the rows already shown. Events are
 * registered in onViewCreated and unregistered in onDestroyView.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetFrozenGoodsListEntity;
import com.fenneren.api.bean.GetFrozenGoodsListRequest;
import com.fenneren.api.bean.eventbus.OnPayVipSucceedEvent;
import com.fenneren.api.bean.eventbus.RefreshSellFrozenStoresEvent;
import com.fenneren.api.bean.eventbus.UserInfoChangeEvent;
import com.fenneren.api.bean.eventbus.UserLoginChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ChildRecyclerView;
import com.fenneren.thirdpartlibrary.common.widget.nestscroll.ParentRecyclerView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.IndexFrozenGoodsStoreAdapter;
import com.fentetia.refrigeration.entity.event.SelectShengXianTypeEvent;
import com.fentetia.refrigeration.ui.SearchFrozenGoodsResultActivity;
import com.fentetia.refrigeration.utils.FaHuoUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页-冻品门店
 */
public class IndexFrozenGoodsStoreFragment extends BaseNewLazyLoadFragment {

    /**
     * Set by the view binder and set back to null on unbind; the request callbacks test it to
     * learn whether the view still exists.
     */
    public ChildRecyclerView mListView;

    private IndexFrozenGoodsStoreAdapter mFrozenGoodsStoreAdapter;
    /**
     * Created once per instance and reused for every page request, so keyword and pre_id carry
     * over from one load to the next.
     */
    public GetFrozenGoodsListRequest mGoodsListRequest;

    /**
     * Must be set before onCreateView runs, or this list is never linked into the parent's nested
     * scrolling.
     */
    public ParentRecyclerView mParentListView;
    public void setParentListView(ParentRecyclerView parentListView) {
        this.mParentListView = parentListView;
    }

    public IndexFrozenGoodsStoreFragment() {
        mGoodsListRequest = new GetFrozenGoodsListRequest();
    }

    /**
     * Puts cid into the arguments bundle under the key "cid".
     */
    public static IndexFrozenGoodsStoreFragment newInstance(String cid) {
        IndexFrozenGoodsStoreFragment newFragment = new IndexFrozenGoodsStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    protected boolean autoLoadMore() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_index_frozen_goods_store, container, false);
        ButterKnife.bind(this, rootView);
        // Only the first child list claims the parent's slot; if a child is already registered,
        // this list is left unlinked.
        if (mParentListView != null && mParentListView.findNestedScrollingChildRecyclerView() == null) {
            mParentListView.setChildRecyclerView(mListView);
        }
        // loadData tests this adapter for null, so a load that starts before the view is created
        // only stops the loading state.
        mFrozenGoodsStoreAdapter = new IndexFrozenGoodsStoreAdapter();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView.addItemDecoration(new DividerDecoration(R.color.line));
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setAdapter(mFrozenGoodsStoreAdapter);
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventUtils.register(this);
    }

    @Subscribe
    public void onReceivePaySucceed(OnPayVipSucceedEvent event) {
        refreshUI();
    }

    /**
     * Redraws the rows already loaded and sends no new request.
     */
    @Subscribe
    public void onUserLoginChangeEvent(UserLoginChangeEvent event) {
        if(mFrozenGoodsStoreAdapter != null){
            mFrozenGoodsStoreAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onUserInfoChangeEvent(UserInfoChangeEvent event) {
        if(mFrozenGoodsStoreAdapter != null){
            mFrozenGoodsStoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (mFrozenGoodsStoreAdapter == null) {
            stopAndDismiss();
            return;
        }
        String searchContent = mGoodsListRequest.keyword;
        // A non-empty keyword is passed as a one-element list, e.g. "fish" gives ["fish"]; a null
        // or empty keyword clears the highlighting.
        if (!TextUtils.isEmpty(searchContent)) {
            ArrayList<String> searchContentList = new ArrayList<>();
            searchContentList.add(searchContent);
            mFrozenGoodsStoreAdapter.setSearchContent(searchContentList);
        } else {
            mFrozenGoodsStoreAdapter.setSearchContent(null);
        }
        // Cursor paging: setData stores the last row's id through setPid, so the next request
        // continues after that row.
        mGoodsListRequest.pre_id = getPid();
        OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity> callback = new OkHttpClientManager.ResultCallback<GetFrozenGoodsListEntity>() {

            @Override
            public void onError(Request request, Exception e) {
                // The response can arrive after onDestroyView has unbound the views; in that case
                // the UI is left alone.
                if (mListView == null) {
                    return;
                }
                stopAndDismiss();
            }

            @Override
            public void onResponse(GetFrozenGoodsListEntity response) {
                if (mListView == null) {
                    return;
                }
                // Invalid data shows a toast instead of rows; in both cases the loading state is
                // ended afterwards.
                if(HttpUtils.isRightData(response)) {
                    setData(response);
                }else{
                    ToastUtils.showToast(response);
                }
                stopAndDismiss();
            }
        };
        showLoadingDialog();
        HttpApiImpl.getApi().get_frozen_goods_list(mGoodsListRequest, callback);
    }

    private void setData(GetFrozenGoodsListEntity response) {
        // A refresh clears the old rows first, so an empty refresh result leaves the list empty
        // and the cursor where it was.
        if(isRefresh()){
            mFrozenGoodsStoreAdapter.clear();
        }
        List<GetFrozenGoodsListEntity.FrozenGoodsEntity> data = response.getList();
        if(ListUtils.isEmpty(data)){
            return;
        }
        mFrozenGoodsStoreAdapter.addData(data);
        // For a page with ids 10, 11 and 12, the cursor becomes 12.
        GetFrozenGoodsListEntity.FrozenGoodsEntity lastGoods = ListUtils.getLast(data);
        if(lastGoods != null){
            setPid(lastGoods.getId());
        }
    }

    @Subscribe
    public void onRefreshSellFrozenStoresEvent(RefreshSellFrozenStoresEvent event) {
        refreshUI();
    }

    @Subscribe
    public void onSelectShengXianTypeEvent(SelectShengXianTypeEvent event) {
        refreshUI();
    }

    /**
     * Bound to both layouts by the view binder; a user who is not logged in gets no action.
     */
    public void onViewClicked(View view) {
        if (!UserUtils.checkLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.search_layout:// 点击搜索
                Intent intent = new Intent(getContext(), SearchFrozenGoodsResultActivity.class);
                startActivity(intent);
                break;
            case R.id.wu_liu_publish_layout:// 点击发布
                FaHuoUtils.publishWuLiuQuan();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views are unbound, so no event handler runs against cleared
        // fields.
        EventUtils.unregister(this);
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
