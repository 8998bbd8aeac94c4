/*
 * Lets the user search groups by keyword and pages through the matches; tapping a match opens
 * GroupInfoActivity with the group's id and eid. Recent search terms are loaded from a cache under
 * SEARCH_GROUP_KEY, kept newest first, and shown as tags in a flow layout. Typing a term and
 * pressing search, or tapping a tag, sets mSearchContent, hides the tag panel and starts a
 * refresh. loadData then sends mSearchContent to the server, and setData switches between the
 * result list and the no-data panel. mSearchHistoryList is shared by the tag adapter, the
 * search-field click handler and searchContent.
 */
package com.fentetia.refrigeration.ui.chat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetSearchGroupListResponse;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.utils.HttpUtils;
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
import com.fentetia.refrigeration.config.Config;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索群聊
 */
public class SearchGroupChatActivity extends BaseRefreshActivity {

    //搜索布局
    WithClearEditText mSearchLayout;
    ListView mListView;
    LinearLayout mNoDataLayout;
    TagFlowLayout mTagLayout;
    /**
     * Holds the history tags and is shown in place of the results while the history is visible.
     */
    LinearLayout mTagFilterLayout;
    //显示历史搜索的标签adapter
    private SearchGroupTagAdapter mTagAdapter;
    //历史记录缓存key
    private final static String SEARCH_GROUP_KEY = "search_group_list_key";

    /**
     * Newest term first. After onCreate it is never null, even when the cache is empty.
     */
    private List<String> mSearchHistoryList;

    private SearchGroupAdapter mGroupAdapter;
    /**
     * The keyword loadData sends with each page request. Later pages reuse it until a new search
     * or tag tap replaces it.
     */
    private String mSearchContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group_chat);
        ButterKnife.bind(this);
        setBackFinishId(R.id.back_to_finish);

        mGroupAdapter = new SearchGroupAdapter();
        mListView.setAdapter(mGroupAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetSearchGroupListResponse.SearchGroupEntity data = mGroupAdapter.getData(position);
                Intent intent = new Intent(getContext(), GroupInfoActivity.class);
                // Both the group id and its eid are passed, because the info screen reads each
                // under its own key.
                intent.putExtra("gid", data.getId());
                intent.putExtra("eid", data.getEid());
                startActivity(intent);
            }
        });
        // The keyboard's search action runs the same path as the search button.
        EditTextSearchUtils.setActionSearch(mSearchLayout, new EditTextSearchUtils.SearchListener() {
            @Override
            public void onSearch(EditText editText) {
                searchContent();
            }
        });
        mTagAdapter = new SearchGroupTagAdapter();
        // The cache returns null before anything has been saved, so an empty list is used instead.
        // This lets later contains, size and add calls work.
        mSearchHistoryList = CacheUtils.getCacheData(new TypeToken<List<String>>() {
        }, SEARCH_GROUP_KEY);
        if (mSearchHistoryList == null) {
            mSearchHistoryList = new ArrayList<>();
        }
        mSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no history there is nothing to show, so the results stay visible.
                if (ListUtils.isEmpty(mSearchHistoryList)) {
                    return;
                }
                mTagFilterLayout.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                mNoDataLayout.setVisibility(View.GONE);
            }
        });
        mTagAdapter.addAll(mSearchHistoryList);
        mTagLayout.setAdapter(mTagAdapter);
        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mTagAdapter == null) {
                    return false;
                }
                // Searching from a tag reuses the stored term and skips searchContent, so the
                // history order is not changed.
                mSearchContent = mTagAdapter.getItem(position);
                if (TextUtils.isEmpty(mSearchContent)) {
                    ToastUtils.showToast("搜索内容为空");
                    return false;
                }
                mSearchLayout.setText(mSearchContent);
                //收起键盘
                KeyboardUtils.hideKeyboard();
                //隐藏历史标签布局
                mTagFilterLayout.setVisibility(View.GONE);
                getRealRefreshLayout().setVisibility(View.VISIBLE);
                //光标移动到末尾
                AppCommonUtils.setEditTextSelectLast(mSearchLayout);
                refreshUI();
                // Returning false reports the tap as not consumed.
                return false;
            }
        });
        // The history panel is shown at start only when there are saved terms.
        if (ListUtils.isEmpty(mSearchHistoryList)) {
            mTagFilterLayout.setVisibility(View.GONE);
        } else {
            mTagFilterLayout.setVisibility(View.VISIBLE);
        }
        KeyboardUtils.showSoftInput(mSearchLayout);
    }

    /**
     * Wired by the view binder for both search_btn and create_group_chat_layout.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                searchContent();
                break;
            case R.id.create_group_chat_layout:
                startActivity(new Intent(getContext(), AddNewGroupActivity.class));
                break;
        }
    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        // The list is made visible before each request, even while the history panel or no-data
        // panel was showing.
        mListView.setVisibility(View.VISIBLE);
        HttpApiImpl.getApi().get_search_group_list(mSearchContent, getPageIndex() + "", new OkHttpClientManager.ResultCallback<GetSearchGroupListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // ButterKnife.unbind in onDestroy nulls mSearchLayout, so a late callback for a
                // destroyed screen returns without updating views.
                if (mSearchLayout == null) {
                    return;
                }
                stopAndDismissAndIsShowEmpty(false, mGroupAdapter);
            }

            @Override
            public void onResponse(GetSearchGroupListResponse response) {
                if (mSearchLayout == null) {
                    return;
                }
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
                stopAndDismissAndIsShowEmpty(true, mGroupAdapter);
            }
        });
    }

    private void setData(GetSearchGroupListResponse data) {
        // A refresh replaces the old results; a later page is appended to them.
        if (isRefresh()) {
            mGroupAdapter.clear();
        }
        List<GetSearchGroupListResponse.SearchGroupEntity> list = data.getList();
        if (ListUtils.notEmpty(list)) {
            mGroupAdapter.addAll(list);
            addPageIndex();
        }
        // The choice depends on the total rows held, not this page. A refresh with no matches
        // shows the no-data panel, while an empty later page keeps the earlier rows.
        if (mGroupAdapter.getCount() > 0) {
            mNoDataLayout.setVisibility(View.GONE);
            getRealRefreshLayout().setVisibility(View.VISIBLE);
        } else {
            mNoDataLayout.setVisibility(View.VISIBLE);
            getRealRefreshLayout().setVisibility(View.GONE);
        }
    }

    /**
     * 搜索群聊
     */
    private void searchContent() {
        // Surrounding spaces are trimmed, so input of only spaces counts as empty and stops with a
        // toast.
        String searchContent = mSearchLayout.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.showToast("搜索内容为空");
            return;
        }
        mSearchContent = searchContent;
        //收起键盘
        KeyboardUtils.hideKeyboard(this);
        //保存历史搜索记录
        if (mSearchHistoryList.contains(searchContent)) {
            mSearchHistoryList.remove(searchContent);
        }
        // Once the limit is reached, only the first four entries are kept; with the new term
        // inserted, the history then holds five.
        if (mSearchHistoryList.size() >= Config.SEARCH_GROUP_CACHE_KEY_COUNT) {
            mSearchHistoryList = mSearchHistoryList.subList(0, 4);
        }
        mSearchHistoryList.add(0, searchContent);
        // The history is saved before the tags are redrawn, so the cache and the tags show the
        // same order.
        CacheUtils.setCacheData(mSearchHistoryList, SEARCH_GROUP_KEY);
        mTagAdapter.clearAndAddAll(mSearchHistoryList);

        mTagFilterLayout.setVisibility(View.GONE);
        getRealRefreshLayout().setVisibility(View.VISIBLE);
        refreshUI();
    }

    @Override
    protected int setStatusColor() {
        // Sets the status bar color for this screen to black.
        return Color.BLACK;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 历史搜索tag
     */
    public class SearchGroupTagAdapter extends TagAdapter<String> {

        /**
         * A new tag view is inflated for each term. Passing false for attach leaves adding it to
         * the FlowLayout.
         */
        @Override
        public View getView(FlowLayout parent, int position, String content) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_group_tag_layout, parent, false);
            TextView tagTitle = (TextView) view.findViewById(R.id.tag_title_tv);
            tagTitle.setText(content);
            return view;
        }
    }

    /**
     * 搜索结果
     */
    public class SearchGroupAdapter extends BaseListAdapter<GetSearchGroupListResponse.SearchGroupEntity> {

        /**
         * Each result row shows only the group name.
         */
        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, GetSearchGroupListResponse.SearchGroupEntity data, final int position) {
            holder.setText(R.id.name_tv, data.getName());
        }

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_search_group_adapter;
        }
    }
}
