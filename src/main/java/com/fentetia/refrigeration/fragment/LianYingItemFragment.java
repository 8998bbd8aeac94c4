/*
 * Shows one category's goods as a paged list. newInstance stores the category id in the arguments,
 * onCreate reads it into mType, and the lazy-load base calls loadData to fetch a page using the
 * base's cursor from getPid. setData appends or replaces rows and moves the cursor to the last
 * item's id, so the next load continues after it. A private adapter renders each item and opens
 * its detail screen on tap, and the callbacks check mListView first because unbind nulls it after
 * onDestroyView.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetShopGoodsListResponse;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.widget.DividerDecoration;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.index.SearchLianYingActivity;
import com.fentetia.refrigeration.ui.lianying.JoinZhiYingActivity;
import com.fentetia.refrigeration.ui.lianying.LianYingGoodsDetailActivity;
import com.fentetia.refrigeration.ui.lianying.ShopGoodsOrderActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.squareup.okhttp.Request;

import java.util.List;

public class LianYingItemFragment extends BaseNewLazyLoadFragment implements View.OnClickListener {

    RecyclerView mListView;
    /**
     * Category id sent with each list request; it stays empty when no arguments are set.
     */
    private String mType = "";
    /**
     * Recreated in every onCreateView, so a rebuilt view starts with an empty list.
     */
    private LianYingItemAdapter mDataAdapter;

    public static LianYingItemFragment newInstance(String type) {
        LianYingItemFragment fragment = new LianYingItemFragment();
        Bundle args = new Bundle();
        // Keeping the category in the arguments rather than only in a field lets it survive the
        // system recreating the fragment.
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_lian_ying_item, container, false);
        ButterKnife.bind(this, inflate);
        mDataAdapter = new LianYingItemAdapter();
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Message the base shows when the list has no items.
        setNoDataContent("该分类暂时没有相关数据");
        mListView.addItemDecoration(new DividerDecoration(R.color.line));
        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setAdapter(mDataAdapter);
    }


    @Override
    public void onClick(View v) {
        // Routes three ids to their activities; any other id is ignored.
        switch (v.getId()) {
            case R.id.search_layout:
                startActivity(new Intent(getContext(), SearchLianYingActivity.class));
                break;
            case R.id.my_order_layout:
                startActivity(new Intent(getContext(), ShopGoodsOrderActivity.class));
                break;
            case R.id.direct_join_shop_layout:
                startActivity(new Intent(getContext(), JoinZhiYingActivity.class));
                break;
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingDialog();
        // Arguments are the paging cursor from the base, an empty second value, and this page's
        // category id.
        HttpApiImpl.getApi().get_shop_goods_list(getPid(), "", mType, new OkHttpClientManager.ResultCallback<GetShopGoodsListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // The view may have been destroyed while the request was in flight; unbind sets
                // mListView to null, so late results are dropped.
                if (mListView == null) {
                    return;
                }
                // On failure the adapter keeps what it already had, and the empty view is updated
                // from that before loading stops with a false result.
                isShowEmptyView(mDataAdapter);
                stopAndDismiss(false);
            }

            @Override
            public void onResponse(GetShopGoodsListResponse response) {
                if (mListView == null) {
                    return;
                }
                // Loading is stopped with a true result, and then the page is applied.
                stopAndDismiss(true);
                setData(response.getList());
            }
        });
    }

    private void setData(List<GetShopGoodsListResponse.GetShopGoods> list) {
        // A refresh replaces the list; any other load appends the page.
        if (isRefresh()) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(list);
        // The cursor moves only for a non-empty page. For example, a page with ids 11, 12 and 13
        // sets it to 13 for the next request, and a following empty page leaves it at 13.
        if (AppCommonUtils.notEmpty(list)) {
            GetShopGoodsListResponse.GetShopGoods last = ListUtils.getLast(list);
            if (last != null) {
                setPid(last.getId());
            }
        }
        // Checked after every update so the empty view follows the adapter's final contents.
        isShowEmptyView(mDataAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Binds one goods row per item from the item layout. Rows are recycled, so each bind sets
     * every view and the click listener again.
     */
    private class LianYingItemAdapter extends CustomQuickRecyclerAdapter<GetShopGoodsListResponse.GetShopGoods> {

        public LianYingItemAdapter() {
            super(R.layout.item_lian_ying_layout);
        }

        @Override
        protected void showData(BaseViewHolder holder, final GetShopGoodsListResponse.GetShopGoods data, int position) {
            holder.setText(R.id.name_tv, data.getName());
            // The label is followed by the province and the city joined with no separator.
            holder.setText(R.id.address_tv, "供货地："+data.getProvince_name()+data.getCity_name());
            // The price is inserted as text; for example, 3200 gives ￥3200元/吨.
            holder.setText(R.id.price_tv, String.format("￥%s元/吨",data.getPrice()));
            ImageView image_iv = holder.getView(R.id.image_iv);
            // The image URL is a fixed host joined directly to the item's thumb path, with nothing
            // added between them.
            ImageHelper.display("http://images.example" + data.getThumb(), image_iv);
            // The listener captures this bind's item, so a recycled row opens the item it now
            // shows and not an earlier one.
            holder.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), LianYingGoodsDetailActivity.class);
                    // The detail screen receives the item id under the key data.
                    intent.putExtra("data", data.getId());
                    startActivity(intent);
                }
            });
        }
    }
}
