/*
 * Searches a video list by keyword and keeps a short search history. Typing a query or tapping a
 * history tag stores it in mSearchContent and calls refreshUI. loadData sends that keyword
 * together with the paging id from getPid, and setData fills the grid and moves the paging id to
 * the last item received. The history is read from and written back to the cache under one key and
 * shown as tags in mTagFilterLayout. That panel is swapped with the refresh layout so only one of
 * the two is visible after a search.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetFrozenGoodsVideoListResponse;
import com.fenneren.api.bean.XianVideoEntity;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.config.KeyUrl;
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
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.werb.mediautilsdemo.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchShengXianVideoActivity extends BaseRefreshActivity {
    GridView mGridView;
    WithClearEditText mSearchLayout;
    /**
     * Most recent search first; searchContent keeps it to at most five entries, it is persisted
     * under "search_video_list_key", and it is never null once onCreate has run.
     */
    private List<String> mSearchHistoryList;
    TagFlowLayout mTagLayout;
    private SearchVideoTagAdapter mTagAdapter;
    LinearLayout mTagFilterLayout;

    private MyShengXianVideoAdapter mXianVideoAdapter;

    /**
     * Keyword passed to the list request; set by searchContent and by tapping a history tag, and
     * null until one of those runs.
     */
    private String mSearchContent;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_sheng_xian_video);
        ButterKnife.bind(this);
        setBackFinishId(R.id.back);
        mXianVideoAdapter = new MyShengXianVideoAdapter();
        mGridView.setAdapter(mXianVideoAdapter);
        // Opens the detail screen with the tapped index and the whole list loaded so far rather
        // than a single item, flagged as not the user's own videos.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                Intent intent = new Intent(getContext(), HimXianVideoListInfoActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("is_my_video", false);
                intent.putExtra("data_list", (ArrayList) mXianVideoAdapter.getAll());
                startActivity(intent);
            }
        });

        EditTextSearchUtils.setActionSearch(mSearchLayout, new EditTextSearchUtils.SearchListener() {
            @Override
            public void onSearch(EditText editText) {
                searchContent();
            }
        });

        mTagAdapter = new SearchVideoTagAdapter();

        // A missing cache entry yields null, which is replaced by an empty list so the later
        // remove and add calls in searchContent have a list to work on.
        mSearchHistoryList = CacheUtils.getCacheData(new TypeToken<List<String>>() {
        }, "search_video_list_key");
        if (mSearchHistoryList == null) {
            mSearchHistoryList = new ArrayList<>();
        }

        // Tapping the input reopens the history panel in place of the results, but only when there
        // is history to show.
        mSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListUtils.isEmpty(mSearchHistoryList)) {
                    return;
                }
                mTagFilterLayout.setVisibility(View.VISIBLE);
                getRealRefreshLayout().setVisibility(View.GONE);
            }
        });

        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchContent();
            }
        });
        mTagAdapter.addAll(mSearchHistoryList);
        mTagLayout.setAdapter(mTagAdapter);
        // Tapping a tag reruns that search without reordering or re-saving the history, unlike
        // searchContent; the listener returns false in every branch.
        mTagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mTagAdapter == null) {
                    return false;
                }
                mSearchContent = mTagAdapter.getItem(position);
                if (TextUtils.isEmpty(mSearchContent)) {
                    ToastUtils.showToast("搜索内容为空");
                    return false;
                }
                mSearchLayout.setText(mSearchContent);
                KeyboardUtils.hideKeyboard();
                mTagFilterLayout.setVisibility(View.GONE);
                getRealRefreshLayout().setVisibility(View.VISIBLE);
                AppCommonUtils.setEditTextSelectLast(mSearchLayout);
                refreshUI();
                return false;
            }
        });
        // Start on the history panel when there is history; otherwise hide it so only the results
        // area is shown.
        if (ListUtils.isEmpty(mSearchHistoryList)) {
            mTagFilterLayout.setVisibility(View.GONE);
        } else {
            mTagFilterLayout.setVisibility(View.VISIBLE);
        }
        KeyboardUtils.showSoftInput(mSearchLayout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setNoDataContent("没有搜到相关结果");
    }

    /**
     * Grid cells: the thumbnail URL is the uploader's video image path plus video_thumb, with a
     * placeholder resource, and the collect count is turned into a String by concatenation before
     * display.
     */
    public class MyShengXianVideoAdapter extends BaseListAdapter<XianVideoEntity> {
        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder viewHolder, XianVideoEntity xianVideoEntity, int position) {
            viewHolder.setImage(R.id.image_iv,
                    KeyUrl.getVideoImagePath(xianVideoEntity.getUid()) +
                            xianVideoEntity.getVideo_thumb(), R.mipmap.xian_video_placeholder);
            viewHolder.setImage(R.id.user_head_iv, "http://images.example/uploads/pic/" + xianVideoEntity.getPhoto_50());
            viewHolder.setText(R.id.user_name_tv, xianVideoEntity.getTruename());
            viewHolder.setText(R.id.comment_text_layout, xianVideoEntity.getCollect_count() + "");
        }

        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_search_sheng_xian_video_layout;
        }
    }

    /**
     * Validates the trimmed query, puts it at the front of the history with a cap of five, saves
     * the history and starts a fresh search. Example: with history [a,b,c,d,e] and query f, remove
     * finds nothing, size 5 triggers subList(0,4) giving [a,b,c,d], and add yields [f,a,b,c,d].
     * With query c instead, remove leaves [a,b,d,e], no trim happens, and the result is
     * [c,a,b,d,e].
     */
    private void searchContent() {
        String searchStr = mSearchLayout.getText().toString().trim();
        if (TextUtils.isEmpty(searchStr)) {
            ToastUtils.showToast("搜索内容为空");
            return;
        }
        mSearchContent = searchStr;
        KeyboardUtils.hideKeyboard(this);
        // Removing first keeps duplicates out, so a repeated query simply moves to the front.
        mSearchHistoryList.remove(searchStr);
        if (mSearchHistoryList.size() >= 5) {
            mSearchHistoryList = mSearchHistoryList.subList(0, 4);
        }
        mSearchHistoryList.add(0, searchStr);
        CacheUtils.setCacheData(mSearchHistoryList, "search_video_list_key");
        mTagAdapter.clearAndAddAll(mSearchHistoryList);
        mTagFilterLayout.setVisibility(View.GONE);
        getRealRefreshLayout().setVisibility(View.VISIBLE);
        refreshUI();
    }

    /**
     * Sends the user id, an empty second argument, the paging id and the keyword. Each callback
     * returns early when mGridView is null, meaning the views are unbound, before touching the UI.
     */
    @Override
    protected void loadData() {
        showLoadingDialog();
        String userId = CacheUtils.get().getUserId();

        HttpApiImpl.getApi().get_frozen_goods_video_list(userId, "", getPid(),mSearchContent, new OkHttpClientManager.ResultCallback<GetFrozenGoodsVideoListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                if (mGridView == null) {
                    return;
                }
                stopAndDismissAndIsShowEmpty(false, mXianVideoAdapter);
            }

            @Override
            public void onResponse(GetFrozenGoodsVideoListResponse response) {
                if (mGridView == null) {
                    return;
                }
                // On a rejected response the grid is left unchanged and the response is shown as a
                // toast; the loading state is ended in both cases.
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
                stopAndDismissAndIsShowEmpty(true, mXianVideoAdapter);
            }
        });
    }

    /**
     * A refresh replaces the grid contents; otherwise the page is appended. The last entry's id
     * becomes the paging id for the next request, and the first video of the page is preloaded
     * from its uid-based path.
     */
    private void setData(GetFrozenGoodsVideoListResponse response) {
        if (isRefresh()) {
            mXianVideoAdapter.clear();
        }
        List<XianVideoEntity> list = response.getList();
        if (ListUtils.notEmpty(list)) {
            XianVideoEntity last = ListUtils.getLast(list);
            if (last != null) {
                setPid(last.getId());
            }
            mXianVideoAdapter.addAll(list);
            XianVideoEntity firstVideo = list.get(0);
            MediaUtils.preLoadVideo(KeyUrl.getVideoPath(firstVideo.getUid()) + firstVideo.getVideo());
        }
    }

    @Override
    protected int setStatusColor() {
        return Color.BLACK;
    }

    /**
     * Inflates a new tag view for each history string on every call and shows the string in
     * tag_title_tv.
     */
    public class SearchVideoTagAdapter extends TagAdapter<String> {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_video_tag_layout, parent, false);
            TextView tv = (TextView) view.findViewById(R.id.tag_title_tv);
            tv.setText(s);
            return view;
        }
    }
}
