/*
 * Job search screen: the user enters a keyword, and past keywords are kept newest-first in the
 * cache under "user_search_job_key". Each search is handed to an embedded FindWorkItemFragment,
 * which reloads with it. onCreate binds views, attaches the fragment with the search flag and
 * fills the history list. Typing in or tapping the field shows the history panel. The keyboard
 * action, the search button and a history row all go through startSearch, which stores the
 * keyword, hides the panel and refreshes the fragment.
 */
package com.fentetia.refrigeration.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.fenneren.api.cache.CacheUtils;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EditTextSearchUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SearchRecordAdapter;
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.fragment.FindWorkItemFragment;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SearchJobResultActivity extends BaseActivity {
    /**
     * Package-visible so the view binder can fill them; they are null outside the bind and unbind
     * window.
     */
    EditText mSearchContentEt;
    MyListView mListView;
    ScrollView mRecordLayout;

    private FindWorkItemFragment mStoreFragment;
    private SearchRecordAdapter mRecordAdapter;

    @Override
    protected int setStatusColor() {
        return Color.BLACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_job_result);
        // Binding has to happen before the soft input call and listeners below touch the view
        // fields.
        ButterKnife.bind(this);

        KeyboardUtils.showSoftInput(mSearchContentEt);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mStoreFragment = new FindWorkItemFragment();
        Bundle args = new Bundle();
        // Marks the fragment as running inside a search screen; its keyword is filled in later by
        // startSearch.
        args.putBoolean(Config.IS_SEARCH, true);
        mStoreFragment.setArguments(args);
        addFragment(R.id.container, mStoreFragment);

        EditTextSearchUtils.setActionSearch(mSearchContentEt, new EditTextSearchUtils.SearchListener() {
            @Override
            public void onSearch(EditText editText) {
                startSearch();
            }
        });
        // Fires on every edit, including setText from a history row, and brings the history panel
        // back.
        mSearchContentEt.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                mRecordLayout.setVisibility(View.VISIBLE);
            }
        });
        mSearchContentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecordLayout.setVisibility(View.VISIBLE);
            }
        });

        //初始化搜索记录
        mRecordAdapter = new SearchRecordAdapter();
        // Shares its key with saveDataToLocal and the clear action, so they read and write one
        // list.
        List<String> record = CacheUtils.getCacheData(new TypeToken<List<String>>() {
        }, "user_search_job_key");
        mRecordAdapter.clearAndAddAll(record);
        mListView.setAdapter(mRecordAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String key = mRecordAdapter.getData(position);
                // Setting the text first makes the watcher show the panel, and startSearch then
                // hides it and reads this keyword.
                mSearchContentEt.setText(key);
                startSearch();
            }
        });
    }

    /**
     * Handles the search and clear-record views; any other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                startSearch();
                break;
            case R.id.clear_record_tv:
                // Empties the stored history and the shown rows together so they match.
                CacheUtils.setCacheData(new ArrayList<String>(), "user_search_job_key");
                mRecordAdapter.clear();
                break;
        }
    }

    private void startSearch() {
        // Trimming makes a field of only spaces count as empty; that case shows a toast and stops.
        String keyword = mSearchContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast("请输入搜索关键词");
            return;
        }
        saveDataToLocal();
        mRecordLayout.setVisibility(View.GONE);
        if (mStoreFragment != null) {
            // The keyword is set on the fragment's request before refreshUI, so the refresh uses
            // it.
            mStoreFragment.mGoodsListRequest.keyword = keyword;
            mStoreFragment.refreshUI();
        }
    }

    /**
     * Example: cached ["cook"] and a field of " driver " gives ["driver", "cook"]. Searching
     * "cook" again changes nothing, since an existing keyword is not re-added or moved. A missing
     * cache entry starts an empty list.
     */
    private void saveDataToLocal() {
        List<String> cacheData = CacheUtils.getCacheData(new TypeToken<List<String>>() {
        }, "user_search_job_key");
        if (cacheData == null) {
            cacheData = new ArrayList<>();
        }
        String newKey = mSearchContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(newKey)) {
            return;
        }
        if (!cacheData.contains(newKey)) {
            cacheData.add(0, newKey);
            mRecordAdapter.clearAndAddAll(cacheData);
            CacheUtils.setCacheData(cacheData, "user_search_job_key");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields after the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
