/*
 * Shows a two-column staggered grid of video entries that are loaded page by page from the
 * attention_user_video endpoint, using the id of the last loaded item as the paging cursor.
 * loadData sends the request, setListData replaces or appends the adapter's items and moves the
 * cursor, and isDataEmpty then shows either the grid or the no-data layout. EventBus events for an
 * added attention or a list refresh trigger the base class's refreshUI. Tapping the no-data layout
 * posts an event to switch to recommended videos, and tapping an item opens the detail activity
 * with the whole list. Subscribing in onViewCreated is paired with unsubscribing in onDestroyView.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetFrozenGoodsVideoListResponse;
import com.fenneren.api.bean.XianVideoEntity;
import com.fenneren.api.bean.eventbus.RefreshXianVideoListEvent;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.base.CustomQuickRecyclerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.DpUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.entity.ChangeToRecommendVideoEvent;
import com.fentetia.refrigeration.entity.event.AddUserAttentionEvent;
import com.fentetia.refrigeration.ui.HimXianVideoListInfoActivity;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.widget.SpaceItemDecoration;
import com.squareup.okhttp.Request;
import com.werb.mediautilsdemo.MediaUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class XianVideoStaggeredListFragment extends BaseNewLazyLoadFragment {


    /**
     * Filled by the view binder and set to null on unbind, so a null value means the view has been
     * destroyed.
     */
    RecyclerView mRecyclerView;

    LinearLayout mNoDataLayout;


    private XianVideoStaggeredListAdapter mStaggeredListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xian_video_staggered_list,container,false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);
        // The first argument is the column count; the scroll listener below relies on it being 2.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//设置RecyclerView的布局管理器未网格布局,同时也是瀑布流的关键布局.第一个参数为显示几列
        mRecyclerView.setLayoutManager(layoutManager);
        // The 5dp gap is converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DpUtils.dp2px(5,getContext())));
        mStaggeredListAdapter = new XianVideoStaggeredListAdapter();
        mRecyclerView.setAdapter(mStaggeredListAdapter);
        // 解决item切换错乱
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Holds one slot per column, because findFirstCompletelyVisibleItemPositions
                // writes the first fully visible position of each span.
                int[] first = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(first);
                // This runs only once scrolling stops and either column's first fully visible item
                // is position 1. It re-computes the column assignments near the top, where the
                // alternating 700/800 heights can leave items in the wrong column.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (first[0] == 1 || first[1] == 1)) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });
        // 切换到推荐视频
        view.findViewById(R.id.no_data_click_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.post(new ChangeToRecommendVideoEvent());
            }
        });
        // 条目点击事件
        mStaggeredListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail activity gets the tapped index and the full loaded list, so it can
                // open at that entry.
                Intent intent = new Intent(getContext(), HimXianVideoListInfoActivity.class);
                intent.putExtra("position",position);
                intent.putExtra("data_list",(ArrayList< XianVideoEntity >)mStaggeredListAdapter.getData());
                startActivity(intent);
            }
        });
    }

    @Subscribe
    public void onAddUserAttentionEvent(AddUserAttentionEvent event){
        refreshUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Players are released and events are unregistered before the views are unbound, so no
        // event handler runs against the nulled fields afterwards.
        JZVideoPlayer.releaseAllVideos();
        EventUtils.unregister(this);
        MediaUtils.releaseMediaPlayer();
        ButterKnife.unbind(this);
    }

    @Override
    protected boolean autoLoadMore() {
        // Returning true lets the base class request the next page on its own when the end is
        // reached.
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingDialog();
        // getPid() is the id of the last item of the previous page, as set in setListData.
        HttpApiImpl.getApi().attention_user_video(getPid(), new OkHttpClientManager.ResultCallback< GetFrozenGoodsVideoListResponse >() {
            @Override
            public void onError(Request request, Exception e) {
                // The response can arrive after onDestroyView; the null field means there are no
                // views left to update.
                if (mRecyclerView==null){
                    return;
                }
                // On failure the loaded items are kept, so isDataEmpty shows the empty layout only
                // if nothing had been loaded before.
                stopAndDismiss(false);
                isDataEmpty();
            }

            @Override
            public void onResponse(GetFrozenGoodsVideoListResponse response) {
                if (mRecyclerView==null){
                    return;
                }
                // A response that is not valid shows a toast and leaves the list as it was, but
                // loading is still stopped below.
                if (HttpUtils.isRightData(response)){
                    setListData(response.getList());
                }else {
                    ToastUtils.showToast(response);
                }
                stopAndDismiss(true);
                isDataEmpty();
            }
        });
    }

    private void isDataEmpty() {
        // For example, a refresh that returns an empty page clears the adapter, so its data is
        // empty and the grid is swapped for the no-data layout.
        if (CommonUtils.isEmpty(mStaggeredListAdapter.getData())){
            mRecyclerView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
        }
    }

    private void setListData(List< XianVideoEntity > list) {
        // A refresh replaces the list; otherwise the new page is appended to the items already
        // shown.
        if (isRefresh()){
            mStaggeredListAdapter.clear();
        }
        if (CommonUtils.notEmpty(list)){
            mStaggeredListAdapter.addAll(list);
            // Every fetched entity is flagged with is_attention set to 1.
            for (XianVideoEntity entity : list) {
                entity.setIs_attention(1);
            }
        }

        // If the page has no last item, the cursor stays as it was, so the next load asks for the
        // same page again.
        XianVideoEntity last = ListUtils.getLast(list);
        if (last != null){
            setPid(last.getId());
        }
    }

    @Subscribe
    public void onRefreshXianVideoListEvent(RefreshXianVideoListEvent event){
        // The event can arrive when there is no view, and then it is ignored.
        if (mRecyclerView==null){
            return;
        }
        refreshUI();
    }

    /**
     * Being static, the adapter holds no reference to the fragment.
     */
    public static class XianVideoStaggeredListAdapter extends CustomQuickRecyclerAdapter< XianVideoEntity >{

        public XianVideoStaggeredListAdapter() {
            super(R.layout.item_xian_video_staggered_layout);
        }

        @Override
        protected void showData(BaseViewHolder helper, XianVideoEntity item, int position) {
            // 标题
            helper.setText(R.id.content_tv,item.getTitle());
            // 头像
            ImageView avatarView = helper.getView(R.id.avatar_tv);
            // The avatar URL is a fixed image path prefix followed by the entity's photo_50 value.
            ImageHelper.display("http://images.example/uploads/pic/" + item.getPhoto_50(), avatarView);
            // 名称
            helper.setText(R.id.name_tv,item.getTruename());
            // 封面
            ImageView imageView = helper.getView(R.id.image_iv);
            // The cover path depends on the uploader's uid, and the thumbnail file name is
            // appended to it.
            ImageHelper.display(KeyUrl.getVideoImagePath(item.getUid()) + item.getVideo_thumb(), imageView);
            // 图片
            View layout = helper.getView(R.id.image_layout);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            // The height alternates by position to make the grid staggered: positions 0, 1 and 2
            // get 700, 800 and 700 pixels. These are raw pixels, not dp.
            if (position % 2 == 0) {
                layoutParams.height = 700;
            } else {
                layoutParams.height = 800;
            }
            layout.setLayoutParams(layoutParams);
            // 收藏数
            helper.setText(R.id.count_tv,String.valueOf(item.getCollect_count()));
        }
    }

}
