/*
 * Shows the user's paged list of favorited goods and opens a goods detail screen for a tapped row.
 * onCreate binds views, installs the adapter, registers on the event bus and starts the first
 * refresh. loadData's server callback hands each page to setData, which clears the list on a
 * refresh, appends the page, advances the page index and updates the empty view. A
 * CancelFavoriteEvent triggers another refresh. onDestroy unbinds views and unregisters, and the
 * callbacks check mListView so that responses arriving after that are ignored.
 */
package com.fentetia.refrigeration.ui.lianying;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetMyGoodsFavoriteResponse;
import com.fenneren.api.bean.eventbus.CancelFavoriteEvent;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.squareup.okhttp.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的联营商品收藏
 */

public class MyFavoriteShopGoodsActivity extends BaseRefreshActivity {

    ListView mListView;
    TopBar mTopBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_favorite_shop_goods);
        ButterKnife.bind(this);
        // The activity itself is passed as the top bar's click listener; the handling comes from
        // the base class.
        mTopBar.setTopBarClickListener(this);

        initRefreshView();

        // The adapter must exist before refreshUI below, because the load callbacks write into it.
        mDataAdapter = new LianYingItemAdapter();
        mListView.setAdapter(mDataAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetMyGoodsFavoriteResponse.MyGoodsFavorite data = mDataAdapter.getData
                    (position);
                Intent intent = new
                    Intent(getApplicationContext(), LianYingGoodsDetailActivity.class);
                // Only the goods id is passed, under the key "data", so the detail screen must
                // read it under that key.
                intent.putExtra("data", data.getGoods_id());
                startActivity(intent);
            }
        });
        // Registration comes before the first refresh and is undone in onDestroy; without it
        // onCancelFavoriteEvent is never called.
        EventUtils.register(this);
        refreshUI();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the empty-view text is applied again whenever the screen
        // becomes visible.
        setNoDataContent("暂时没有相关数据");
    }

    private LianYingItemAdapter mDataAdapter;

    @Subscribe
    public void onCancelFavoriteEvent(CancelFavoriteEvent event) {
        // Repeats the refresh that onCreate starts, so a favorite cancelled elsewhere drops out of
        // this list.
        refreshUI();
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        HttpApiImpl.getApi().get_my_goods_favorite(getPageIndex(),
            new OkHttpClientManager.ResultCallback<GetMyGoodsFavoriteResponse>() {
                @Override
                public void onError(Request request, Exception e) {
                    // ButterKnife.unbind in onDestroy sets mListView to null, so a response
                    // arriving after the screen is gone returns without touching released views.
                    if (mListView == null) {
                        return;
                    }
                    // On failure the rows already loaded stay; only the empty view and the refresh
                    // state are updated.
                    isShowEmptyView(mDataAdapter);
                    stopAndDismiss(false);
                }

                @Override
                public void onResponse(GetMyGoodsFavoriteResponse response) {
                    if (mListView == null) {
                        return;
                    }
                    stopAndDismiss(true);
                    setData(response.getList());
                }
            });
    }

    private void setData(List<GetMyGoodsFavoriteResponse.MyGoodsFavorite> list) {
        // A refresh replaces the list; otherwise the new page is appended after the rows already
        // shown.
        if (isRefresh()) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(list);
        // The page index advances only when the page had items. For example, a page of 10 moves
        // the next request one page on, while an empty page leaves the index where it is, so the
        // same page is requested again next time.
        if (AppCommonUtils.notEmpty(list)) {
            addPageIndex();
        }
        isShowEmptyView(mDataAdapter);
    }

    private class LianYingItemAdapter extends BaseListAdapter<GetMyGoodsFavoriteResponse
        .MyGoodsFavorite> {

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder viewHolder, final GetMyGoodsFavoriteResponse
            .MyGoodsFavorite data, int position) {
            viewHolder.setText(R.id.name_tv, data.getGoods_name());
            // Province and city are joined with no separator; the price is shown in yuan per ton.
            viewHolder.setText(R.id.address_tv, "供货地：" + data.getProvince_name() + data
                .getCity_name());
            viewHolder.setText(R.id.price_tv, String.format("￥%s元/吨", data
                .getGoods_price()));
            // The thumbnail field is a path appended to a fixed host prefix to form the image URL.
            viewHolder.setImage(R.id.image_iv, "http://images.example" + data.getGoods_thumb());

        }

        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_lian_ying_layout;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls mListView, which is the signal that the pending callbacks in loadData
        // check.
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }
}
