/*
 * Search screen for news items, with a history of past queries. searchContent checks the typed
 * text, records it in a locally cached history list, stores it as the active query and calls the
 * base class's refreshUI. loadData is the override that requests one page of results for that
 * query. setData fills the adapter and advances the page counter. The history panel is shown while
 * typing or tapping the box, and hidden by a touch on the results or by each load.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetIndexListResponse;
import com.fenneren.api.bean.NewsBean;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EditTextSearchUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SearchRecordAdapter;
import com.fentetia.refrigeration.adapter.ShengXianTouTiaoAdapter;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 头条搜索界面
 */

public class TouTiaoSearchActivity extends BaseRefreshActivity {
    @Bind(R.id.sheng_xian_tou_tiao_list_view)
    ListView mShengXianTouTiaoListView;
    @Bind(R.id.search_layout)
    WithClearEditText mSearchContentEt;
    @Bind(R.id.list_view)
    MyListView mListView;
    @Bind(R.id.clear_record_tv)
    TextView mClearRecordTv;
    @Bind(R.id.record_layout)
    ScrollView mRecordLayout;


    /**
     * Holds the result rows; item clicks read their ids from here.
     */
    private ShengXianTouTiaoAdapter mTouTiaoAdapter;
    /**
     * Shows cached queries, newest first.
     */
    private SearchRecordAdapter mRecordAdapter;
    /**
     * Query sent with every page request; it is set only after validation in searchContent, so
     * later pages keep the last submitted query even if the box text has since changed.
     */
    private String mSearchContent;

    @Override
    protected int setStatusColor() {
        return Color.BLACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tou_tiao_search);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        setNoDataContent("暂时没有相关内容");
        mTouTiaoAdapter = new ShengXianTouTiaoAdapter();
        mShengXianTouTiaoListView.setAdapter(mTouTiaoAdapter);
        mShengXianTouTiaoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NewsBean.ListBean data = mTouTiaoAdapter.getData(position);
                Intent intent = new Intent(getContext(), ShengXianTouTiaoInfoActivity.class);
                // Only the item's id is passed, under the key "data", not the whole item.
                intent.putExtra("data", data.getId());
                startActivity(intent);
            }
        });

        mShengXianTouTiaoListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The panel's visibility is read before hiding it. Returning true consumes the
                // touch only when the panel was showing, so that first touch just dismisses
                // history. Once the panel is hidden, false lets the list scroll and take item
                // clicks.
                int visibility = mRecordLayout.getVisibility();
                mRecordLayout.setVisibility(View.GONE);
                return visibility == View.VISIBLE;
            }
        });

        // The keyboard's search action takes the same path as the search button.
        EditTextSearchUtils.setActionSearch(mSearchContentEt, new EditTextSearchUtils.SearchListener() {
            @Override
            public void onSearch(EditText editText) {
                searchContent();
            }
        });

        mSearchContentEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Any text change re-shows history, including the setText from a history tap; the
                // load that follows hides it again.
                mRecordLayout.setVisibility(View.VISIBLE);
            }
        });

        mSearchContentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecordLayout.setVisibility(View.VISIBLE);
            }
        });

        mRecordAdapter = new SearchRecordAdapter();
        // The same cache key is read and written in saveDataToLocal and cleared in onClick.
        List<String> cacheData = CacheUtils.getCacheData(new TypeToken<List<String>>() {
        }, "user_search_tou_tiao_key");

        mRecordAdapter.clearAndAddAll(cacheData);
        mListView.setAdapter(mRecordAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String data = mRecordAdapter.getData(position);
                // Filling the box and then searching makes searchContent read this text as if it
                // were typed.
                mSearchContentEt.setText(data);
                searchContent();
            }
        });
    }

    @Override
    protected void loadData() {
        // The history panel is hidden on every load, including loads for later pages.
        mRecordLayout.setVisibility(View.GONE);
        showLoadingDialog();
        HttpApiImpl.getApi().get_index_list(getPageIndex(), mSearchContent, new OkHttpClientManager.ResultCallback<GetIndexListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // A null bound field is taken to mean the screen is gone, so the late callback
                // updates nothing.
                if (mShengXianTouTiaoListView == null) {
                    return;
                }
                // Both callbacks end in this base helper, so the loading state is ended with or
                // without data; the error path passes false and the response path passes true.
                stopAndDismissAndIsShowEmpty(false, mTouTiaoAdapter);
            }

            @Override
            public void onResponse(GetIndexListResponse response) {
                if (mShengXianTouTiaoListView == null) {
                    return;
                }
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    // A rejected response shows its message as a toast but still runs the helper
                    // below.
                    ToastUtils.showToast(response);
                }
                stopAndDismissAndIsShowEmpty(true, mTouTiaoAdapter);
            }
        });
    }

    /**
     * A refresh clears the old rows first, so a new query replaces earlier results instead of
     * being appended. The page index advances only when the page had items; an empty or missing
     * list leaves the index and page count unchanged.
     */
    private void setData(GetIndexListResponse response) {
        if (isRefresh()) {
            mTouTiaoAdapter.clear();
        }
        NewsBean news = response.getNews();
        if (news != null) {
            if (AppCommonUtils.notEmpty(news.getList())) {
                mTouTiaoAdapter.addAll(news.getList());
                addPageIndex();
                setPages(news.getPages());
            }
        }

    }

    @OnClick({R.id.back, R.id.search_tv, R.id.clear_record_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_tv:
                searchContent();
                break;
            case R.id.clear_record_tv:
                // An empty list is written rather than the key being removed, so later reads get
                // an empty history.
                CacheUtils.setCacheData(new ArrayList<String>(), "user_search_tou_tiao_key");
                mRecordAdapter.clear();
                break;
        }
    }

    /**
     * Whitespace-only input is rejected with a toast and leaves the active query unchanged.
     * History is saved before the query changes. The keyboard is hidden before the refresh starts.
     */
    private void searchContent() {
        String content = mSearchContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("搜索内容为空");
            return;
        }
        saveDataToLocal();

        mSearchContent = content;
        KeyboardUtils.hideKeyboard(this);
        refreshUI();
    }

    /**
     * Re-reads both the cache and the box on every call. A new query is put at index 0, so [a, b]
     * plus "c" becomes [c, a, b]. Searching "a" again changes nothing: the entry keeps its place
     * and neither the adapter nor the cache is written. The list has no size limit.
     */
    private void saveDataToLocal() {
        List<String> cacheData = CacheUtils.getCacheData(new TypeToken<List<String>>() {
        }, "user_search_tou_tiao_key");
        if (cacheData == null) {
            cacheData = new ArrayList<>();
        }
        String content = mSearchContentEt.getText().toString().trim();
        if (!TextUtils.isEmpty(content) && !cacheData.contains(content)) {
            cacheData.add(0, content);

            mRecordAdapter.clearAndAddAll(cacheData);
            CacheUtils.setCacheData(cacheData, "user_search_tou_tiao_key");
        }
    }
}
