/*
 * Runs keyword searches through an embedded UnionBuySaleFragment and keeps a search history.
 * refresh hands the fragment a RouteSearchRequest carrying the keyword. The history list sits in
 * mRecordLayout and is shown again whenever the text changes. The history is stored in the cache
 * under one key, added to by rightBtnClick and emptied by onViewClicked.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.bean.RouteSearchRequest;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EditTextSearchUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SearchRecordAdapter;
import com.fentetia.refrigeration.fragment.UnionBuySaleFragment;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SearchSourceActivity extends BaseActivity {
    WithClearEditText mSearchContentEt;
    TopBar mTopBar;
    FrameLayout mContainer;
    MyListView mListView;
    TextView mClearRecordTv;
    ScrollView mRecordLayout;

    private UnionBuySaleFragment mSaleFragment;
    private SearchRecordAdapter mRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_source);
        ButterKnife.bind(this);
        mTopBar.setTopBarClickListener(this);
        // The fragment is created with show_publish and is_load_data both false and added to the
        // container; searches reach it later only through setRequest.
        mSaleFragment = new UnionBuySaleFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("show_publish", false);
        arguments.putBoolean("is_load_data", false);
        mSaleFragment.setArguments(arguments);
        addFragment(R.id.container, mSaleFragment);
        EditTextSearchUtils.SearchListener searchListener = new EditTextSearchUtils.SearchListener() {
            @Override
            public void onSearch(EditText editText) {
                rightBtnClick();
            }
        };
        // Any edit brings the history list back into view; refresh hides it again.
        mSearchContentEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                mRecordLayout.setVisibility(View.VISIBLE);
            }
        });
        mRecordAdapter = new SearchRecordAdapter();
        List<String> cacheData = CacheUtils.getCacheData(new TypeToken<List<String>>() {
        }, "user_search_logistics_key");
        // History is read from the same cache key that rightBtnClick and onViewClicked write.
        mRecordAdapter.clearAndAddAll(cacheData);
        mListView.setAdapter(mRecordAdapter);
        // Picking a history entry searches it directly without changing the history order.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String data = mRecordAdapter.getData(position);
                mSearchContentEt.setText(data);
                refresh();
            }
        });
        EditTextSearchUtils.setActionSearch(mSearchContentEt, searchListener);
        KeyboardUtils.showSoftInput(mSearchContentEt);
    }

    /**
     * Handles both the top bar's right button and the keyboard search action: it runs the search,
     * then prepends the query to the stored history. An empty query is rejected by refresh and
     * skipped here as well. A query already in the history stays where it is, and the history has
     * no size limit.
     */
    @Override
    public void rightBtnClick() {
        super.rightBtnClick();
        refresh();
        List<String> cacheData = CacheUtils.getCacheData(new TypeToken<List<String>>() {
        }, "user_search_logistics_key");
        if (cacheData == null) {
            cacheData = new ArrayList<>();
        }
        String content = mSearchContentEt.getText().toString().trim();
        if (!TextUtils.isEmpty(content) && !cacheData.contains(content)) {
            cacheData.add(0, content);
            mRecordAdapter.clearAndAddAll(cacheData);
            CacheUtils.setCacheData(cacheData, "user_search_logistics_key");
        }
    }

    /**
     * Needs a non-empty trimmed keyword and the fragment. It then swaps the history panel for the
     * results container, hides the keyboard and hands the fragment a new request carrying only the
     * keyword.
     */
    private void refresh() {
        String content = mSearchContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("搜索关键词为空");
            return;
        }
        if (mSaleFragment == null) {
            return;
        }
        mRecordLayout.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
        KeyboardUtils.hideKeyboard(this);
        RouteSearchRequest request = new RouteSearchRequest();
        request.keyword = content;
        mSaleFragment.setRequest(request);
    }

    /**
     * Bound to the clear-record view: it stores an empty list under the history key and empties
     * the visible list.
     */
    public void onViewClicked() {
        CacheUtils.setCacheData(new ArrayList<String>(), "user_search_logistics_key");
        mRecordAdapter.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
