/*
 * Searches shop goods by keyword, shows the results in a grid and keeps a persisted history of
 * past keywords as tappable tags. The screen switches between two states: an input state that
 * shows the search box and history tags, and a result state that shows the refreshable results and
 * a query chip. A search from the keyboard action, the search button or a history tag stores the
 * query in mSearchContent, switches to the result state and calls the base class's refreshUI.
 * loadData sends that query together with the id of the last received item, and setData adds the
 * returned goods to the grid. Tapping the chip returns to the input state.
 */
package com.fentetia.refrigeration.ui.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetShopGoodsListResponse;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EditTextSearchUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.FlowLayout;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.TagAdapter;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.TagFlowLayout;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.lianying.LianYingGoodsDetailActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class SearchLianYingActivity extends BaseRefreshActivity {
    WithClearEditText mSearchLayout;
    TextView mSearchTv;
    GridView mGridView;

    private SearchLianYingAdapter mDataAdapter;
    /**
     * Query sent by loadData. It is set by searchContent and by history tag taps, and it stays
     * unchanged when the user goes back to the input state.
     */
    private String mSearchContent;
    LinearLayout mTagFilterLayout;
    TagFlowLayout mTagLayout;
    private SearchLianYingTagAdapter mTagAdapter;//筛选框搜索标签
    TextView mTopTagLayout;
    /**
     * Past keywords, newest first and without duplicates. The list is loaded from the cache in
     * onCreate and written back after each typed search.
     */
    private List<String> mSearchHistoryList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_lian_ying);
        ButterKnife.bind(this);

        initRefreshView();
        mDataAdapter = new SearchLianYingAdapter();
        mGridView.setAdapter(mDataAdapter);

        // Tapping the search box switches back to the input state and forces focus and the soft
        // keyboard, so typing can resume while the results are hidden.
        mSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTagFilterLayout.setVisibility(View.VISIBLE);
                getRealRefreshLayout().setVisibility(View.GONE);
                mSearchLayout.setFocusable(true);
                mSearchLayout.setFocusableInTouchMode(true);
                mSearchLayout.requestFocus();
                mSearchLayout.requestFocusFromTouch();
                InputMethodManager imm = (InputMethodManager) mSearchLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mSearchLayout, 0);
            }
        });
        EditTextSearchUtils.setActionSearch(mSearchLayout, new EditTextSearchUtils.SearchListener() {
            @Override
            public void onSearch(EditText editText) {
                searchContent();
            }
        });

        mTagAdapter = new SearchLianYingTagAdapter();
        mSearchHistoryList = CacheUtils.getCacheData(new TypeToken<List<String>>() {
        }, "search_lian_ying_content_key");
        // A null cache result is replaced with an empty list so that searchContent can add to it
        // without a null check.
        if (mSearchHistoryList == null) {
            mSearchHistoryList = new ArrayList<>();
        }
        mTagAdapter.addAll(mSearchHistoryList);
        mTagLayout.setAdapter(mTagAdapter);
        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mTagAdapter == null) return false;
                // The tapped tag's text becomes the query directly. Unlike a typed search, a tag
                // tap does not reorder or re-save the history.
                mSearchContent =  mTagAdapter.getItem(position);

                if (TextUtils.isEmpty(mSearchContent)) {
                    ToastUtils.showToast("搜索内容为空");
                    return false;
                }
                KeyboardUtils.hideKeyboard(SearchLianYingActivity.this);
                mTagFilterLayout.setVisibility(View.GONE);
                mSearchLayout.setVisibility(View.GONE);
                getRealRefreshLayout().setVisibility(View.VISIBLE);
                mTopTagLayout.setVisibility(View.VISIBLE);
                // The chip shows the query followed by spaces and an X. Tapping it, handled in
                // onClick, leaves the result state.
                mTopTagLayout.setText(mSearchContent + "   X");
                refreshUI();

                return false;
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetShopGoodsListResponse.GetShopGoods data = mDataAdapter.getData(position);
                Intent intent = new Intent(getApplicationContext(), LianYingGoodsDetailActivity.class);
                // Only the item's id is passed to the detail screen, under the "data" extra.
                intent.putExtra("data", data.getId());
                startActivity(intent);
            }
        });
        KeyboardUtils.showSoftInput(mSearchLayout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The empty-result message is set again on every start.
        setNoDataContent("没有搜到相关结果");
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        // The first argument is the id stored by setPid in setData. The third argument is sent
        // empty.
        HttpApiImpl.getApi().get_shop_goods_list(getPid(), mSearchContent, "", new OkHttpClientManager.ResultCallback<GetShopGoodsListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // Returns early when the grid field is null, for example after the binder's unbind
                // has cleared it.
                if (mGridView == null) return;
                isShowEmptyView(mDataAdapter);
                stopAndDismiss(false);
            }

            @Override
            public void onResponse(GetShopGoodsListResponse response) {
                if (mGridView == null) return;
                stopAndDismiss(true);
                setData(response.getList());
            }
        });
    }

    private void setData(List<GetShopGoodsListResponse.GetShopGoods> list) {
        // A refresh replaces the current results; any other load appends the new page.
        if (isRefresh()) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(list);
        if (AppCommonUtils.notEmpty(list)) {
            // The last item's id is stored with setPid, and loadData sends getPid() as its first
            // request argument.
            GetShopGoodsListResponse.GetShopGoods last = ListUtils.getLast(list);
            if (last != null) {
                setPid(last.getId());
            }
        }
        isShowEmptyView(mDataAdapter);
    }

    /**
     * Single handler for the three clickable views wired by the binder. Ids not listed here are
     * ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_tv:
                searchContent();
                break;
            // Leaves the result state and restores the search box and history tags, keeping
            // mSearchContent as it was.
            case R.id.top_tag_layout:
                mTopTagLayout.setVisibility(View.GONE);
                getRealRefreshLayout().setVisibility(View.GONE);
                mTagFilterLayout.setVisibility(View.VISIBLE);
                mSearchLayout.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput(mSearchLayout);
                break;
        }
    }

    private void searchContent() {
        // The input is trimmed, so whitespace-only input counts as empty and is rejected with a
        // toast.
        String key = mSearchLayout.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showToast("搜索内容为空");
            return;
        }
        mSearchContent = key;
        KeyboardUtils.hideKeyboard(this);
        // Removing the keyword and then inserting it at the front moves a repeated keyword to the
        // top instead of duplicating it. For example, history [a, b, c] plus a search for b gives
        // [b, a, c].
        if (mSearchHistoryList.contains(key)) {
            mSearchHistoryList.remove(key);
        }
        mSearchHistoryList.add(0, key);
        // The whole list is persisted on each search, and the tag view is then rebuilt from it.
        CacheUtils.setCacheData(mSearchHistoryList, "search_lian_ying_content_key");
        mTagAdapter.clearAndAddAll(mSearchHistoryList);
        mTagFilterLayout.setVisibility(View.GONE);
        mSearchLayout.setVisibility(View.GONE);
        getRealRefreshLayout().setVisibility(View.VISIBLE);
        mTopTagLayout.setVisibility(View.VISIBLE);
        mTopTagLayout.setText(key + "   X");
        refreshUI();
    }

    @Override
    protected int setStatusColor() {
        return Color.BLACK;
    }

    /**
     * Grid adapter for search results; each cell shows the item's name, price and thumbnail.
     */
    private class SearchLianYingAdapter extends BaseListAdapter<GetShopGoodsListResponse.GetShopGoods> {

        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_search_lian_ying_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder helper, GetShopGoodsListResponse.GetShopGoods getShopGoods, int position) {
            helper.setText(R.id.name_tv, getShopGoods.getName());
            // The price string is wrapped with a currency sign and per-ton units, so a price of
            // 1200 renders as ￥1200元/吨.
            helper.setText(R.id.price_tv, String.format("￥%s元/吨", getShopGoods.getPrice()));
            // The item's thumb path is appended to a fixed image host prefix.
            helper.setImage(R.id.image_iv, "http://shop-images.example" + getShopGoods.getThumb());
        }
    }

    /* 搜索历史搜索框Tag Adapter */
    public class SearchLianYingTagAdapter extends TagAdapter<String> {

        @Override
        public View getView(FlowLayout parent, int position, String s) {

            // Inflates a new tag view for every position, with no reuse, and fills its title with
            // the keyword.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_lian_ying_tag_layout, parent, false);
            TextView titleTv = (TextView) view.findViewById(R.id.tag_title_tv);
            titleTv.setText(s);
            return view;
        }
    }
}
