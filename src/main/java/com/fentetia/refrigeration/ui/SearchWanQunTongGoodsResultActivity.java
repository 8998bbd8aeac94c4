/*
 * Lets the user type a keyword that filters the goods list shown by an embedded store fragment,
 * and keeps a keyword history in the cache under "user_search_wan_qun_tong_key". onCreate reads a
 * request from the intent and the current classify from AppCache, and only when both exist does it
 * show the classify name, add the fragment and wire the search listeners. A search can start from
 * the keyboard search action, the search button or a tap on a history item. Each search trims the
 * text, saves it to the front of the history, hides the history panel, writes the keyword into the
 * fragment's request and refreshes it. Typing in the field or tapping it shows the history panel
 * again.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.bean.FrozenGoodsClassifyEntity;
import com.fenneren.api.bean.GetFrozenGoodsWxListRequest;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EditTextSearchUtils;
import com.fenneren.thirdpartlibrary.common.utils.KeyboardUtils;
import com.fenneren.thirdpartlibrary.common.utils.SimpleTextWatcher;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SearchRecordAdapter;
import com.fentetia.refrigeration.fragment.WanQunTongGoodsStoreFragment;
import com.fentetia.refrigeration.utils.AppCache;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SearchWanQunTongGoodsResultActivity extends BaseActivity {

    EditText mSearchContentEt;
    TextView mFilterRequestList;
    MyListView mListView;
    TextView mClearRecordTv;
    ScrollView mRecordLayout;

    /**
     * Backs the history list and is set only after onCreate passes both null checks.
     */
    private SearchRecordAdapter mRecordAdapter;
    // 货源fragment
    private WanQunTongGoodsStoreFragment mStoreFragment;

    @Override
    protected int setStatusColor() {
        return Color.BLACK;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_wan_qun_tong_goods_result);
        // Binding must come before any use of the view fields below, starting with showing the
        // keyboard.
        ButterKnife.bind(this);

        KeyboardUtils.showSoftInput(mSearchContentEt);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request is only checked for presence here, and the fragment receives it through the
        // copied extras.
        GetFrozenGoodsWxListRequest mGoodsListRequest = (GetFrozenGoodsWxListRequest) getIntent().getSerializableExtra("data");

        // Returning early leaves mStoreFragment null and the history adapter and search listeners
        // unset, while the back button still works.
        if (mGoodsListRequest == null) {
            return;
        }

        FrozenGoodsClassifyEntity mTypeSelectEntity = AppCache.getCurrentSelectClassify();

        if (mTypeSelectEntity == null) {
            return;
        }
        String fcType = mTypeSelectEntity.getName();
        mFilterRequestList.setText(fcType);

        mStoreFragment = new WanQunTongGoodsStoreFragment();
        // The fragment gets the same extras, including "data", and startSearch later changes the
        // keyword on the fragment's mGoodsListRequest.
        mStoreFragment.setArguments(getIntent().getExtras());
        addFragment(R.id.container, mStoreFragment);


        EditTextSearchUtils.setActionSearch(mSearchContentEt, new EditTextSearchUtils.SearchListener() {
            @Override
            public void onSearch(EditText view) {
                startSearch();
            }
        });

        // Any text change reopens the history panel, including setText from a history tap, but
        // startSearch hides the panel again right after.
        mSearchContentEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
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
        List<String> mRecordList = CacheUtils.getCacheData(new TypeToken<List<String>>() {
        }, "user_search_wan_qun_tong_key");
        mRecordAdapter.clearAndAddAll(mRecordList);
        mListView.setAdapter(mRecordAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Filling the field and then searching sends the tapped keyword through the same
                // trim and save path, and because it is already in the history it is not added
                // twice.
                String content = mRecordAdapter.getData(position);
                mSearchContentEt.setText(content);
                startSearch();
            }
        });

    }

    /**
     * Receives the clicks that the view binder wires for the search button and the clear-history
     * text.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                startSearch();
                break;
            case R.id.clear_record_tv:
                // An empty list is stored under the key instead of removing it, so later reads get
                // an empty list.
                CacheUtils.setCacheData(new ArrayList<String>(), "user_search_wan_qun_tong_key");
                mRecordAdapter.clear();
                break;
        }
    }

    /**
     * Input that is empty or only whitespace shows a toast and stops before any save or fragment
     * change. For example, "  ice  " is searched and saved as "ice".
     */
    private void startSearch() {
        String content = mSearchContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入搜索关键词");
            return;
        }
        saveDataToLocal();

        mRecordLayout.setVisibility(View.GONE);

        // When onCreate returned early the fragment is null, and a search then only records
        // history.
        if (mStoreFragment != null) {
            mStoreFragment.mGoodsListRequest.keyword = content;
            mStoreFragment.refreshUI();

        }
    }

    /**
     * Re-reads the cached list on each call, with null treated as empty, and puts new keywords
     * first. Searching "a" and then "b" stores ["b","a"]. Searching "a" again changes neither the
     * order nor the adapter, because duplicates are skipped, and the list has no size limit.
     */
    private void saveDataToLocal() {
        List<String> mRecordList = CacheUtils.getCacheData(new TypeToken<List<String>>() {
        }, "user_search_wan_qun_tong_key");
        if (mRecordList == null) {
            mRecordList = new ArrayList<>();
        }
        String content = mSearchContentEt.getText().toString().trim();
        if (!TextUtils.isEmpty(content) && !mRecordList.contains(content)) {
            mRecordList.add(0, content);
            mRecordAdapter.clearAndAddAll(mRecordList);
            CacheUtils.setCacheData(mRecordList, "user_search_wan_qun_tong_key");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields after the activity is torn down.
        ButterKnife.unbind(this);
    }
}
