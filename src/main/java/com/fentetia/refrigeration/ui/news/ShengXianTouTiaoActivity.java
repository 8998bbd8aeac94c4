/*
 * Shows a paged list of news items filled from the index-list API, and opens a detail screen for a
 * tapped item. Pages are fetched in the loadData override. setData then uses the base class's
 * refresh flag, page index and page count: a refresh clears the adapter, and each non-empty page
 * is appended and moves the index forward. Back and search clicks come in through the view binder
 * to onViewClicked.
 */
package com.fentetia.refrigeration.ui.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetIndexListResponse;
import com.fenneren.api.bean.NewsBean;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ShengXianTouTiaoAdapter;
import com.fentetia.refrigeration.ui.ShengXianTouTiaoInfoActivity;
import com.fentetia.refrigeration.ui.TouTiaoSearchActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.squareup.okhttp.Request;

public class ShengXianTouTiaoActivity extends BaseRefreshActivity {

    /**
     * Set by the view binder during ButterKnife.bind, so it is null before that call in onCreate.
     */
    ListView mShengXianTouTiaoListView;

    private ShengXianTouTiaoAdapter mTouTiaoAdapter;

    @Override
    protected int setStatusColor() {
        return Color.BLACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheng_xian_tou_tiao);
        ButterKnife.bind(this);

        mTouTiaoAdapter = new ShengXianTouTiaoAdapter();
        // The adapter must be attached before refreshUI so that any rows loaded later have a place
        // to go.
        mShengXianTouTiaoListView.setAdapter(mTouTiaoAdapter);

        mShengXianTouTiaoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter only ever receives NewsBean.ListBean items from setData, so the cast
                // holds for any position the list reports.
                NewsBean.ListBean item = (NewsBean.ListBean) mTouTiaoAdapter.getData(position);
                Intent intent = new Intent(getContext(), ShengXianTouTiaoInfoActivity.class);
                // Only the item's id goes to the detail screen, under the key "data", so the
                // detail screen is left to fetch the rest.
                intent.putExtra("data", item.getId());
                startActivity(intent);
            }
        });

        refreshUI();

    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        HttpApiImpl.getApi().get_index_list(getPageIndex(), "", new OkHttpClientManager.ResultCallback<GetIndexListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // Returns early when the bound list is null, so a late callback does not touch the
                // views.
                if (mShengXianTouTiaoListView == null)
                    return;
                stopAndDismissAndIsShowEmpty(false, mTouTiaoAdapter);
            }

            @Override
            public void onResponse(GetIndexListResponse response) {
                if (mShengXianTouTiaoListView == null)
                    return;
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    // A rejected response is shown as a toast and nothing is added, so the list
                    // keeps its earlier rows.
                    ToastUtils.showToast(response);
                }
                stopAndDismissAndIsShowEmpty(true, mTouTiaoAdapter);
            }
        });
    }

    private void setData(GetIndexListResponse response) {
        if (isRefresh()) {
            // Clears only on a refresh; when loading more, new rows are added after the existing
            // ones.
            mTouTiaoAdapter.clear();
        }
        NewsBean news = response.getNews();
        if (news != null) {
            if (AppCommonUtils.notEmpty(news.getList())) {
                mTouTiaoAdapter.addAll(news.getList());
                // The page index and page count change only when a page has items, so an empty or
                // null list leaves them as they were.
                addPageIndex();
                setPages(news.getPages());
            }
        }
    }

    /**
     * Receives clicks only from the two views wired in the view binder; any other id falls through
     * and nothing happens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_layout:
                Intent intent = new Intent(getContext(), TouTiaoSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

}
