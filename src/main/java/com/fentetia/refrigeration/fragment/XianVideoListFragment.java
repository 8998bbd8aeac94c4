/*
 * Shows a vertically swiped feed with one XianVideoFragment per XianVideoEntity, filled in batches
 * from the network. onViewCreated sets up the back button, pull-to-refresh, the adapter and a page
 * listener. loadData requests a batch using the pid cursor. setListData appends that batch,
 * attaches the adapter if it is detached and moves the cursor to the batch's last id. Selecting a
 * page can trigger the next batch and preloads the following video through preLoad.
 * Pull-to-refresh and the refresh event both clear and detach the adapter before calling
 * refreshUI, so the next batch reattaches it from scratch.
 */
package com.fentetia.refrigeration.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetFrozenGoodsVideoListResponse;
import com.fenneren.api.bean.XianVideoEntity;
import com.fenneren.api.bean.eventbus.RefreshXianVideoListEvent;
import com.fenneren.api.cache.CacheUtils;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.base.VerticalViewPagerAdapter;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.NetUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.VerticalViewPager;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.entity.event.AddUserAttentionEvent;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.squareup.okhttp.Request;
import com.werb.mediautilsdemo.MediaUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页生鲜视频第二层界面
 */
public class XianVideoListFragment extends BaseNewLazyLoadFragment {
    VerticalViewPager mViewPager;
    ImageView mBackToFinish;
    RelativeLayout mTopBarLayout;
    TextView mNoDataLayout;
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Created in onViewCreated and owning the accumulated entity list; it is null before that,
     * which setUserVisibleHint and the event handlers check.
     */
    private VideoVerticalViewPagerAdapter mPagerAdapter;
    /*--------------是否是我的视频---------*/
    private boolean mIsMyVideoList;
    /**
     * Passed unchanged to the video list request, so setType must be called before a load for it
     * to take effect.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_xian_video_list, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventUtils.register(this);

        Bundle bundle = getArguments();
        if (bundle == null) { // 是否显示返回按钮，由上个界面传值决定，默认显示
            mBackToFinish.setVisibility(View.VISIBLE);
        } else {
            // getBoolean defaults to false, so a bundle without this key also hides the button.
            if (bundle.getBoolean("show_back_btn")) {
                mBackToFinish.setVisibility(View.VISIBLE);
            } else {
                mBackToFinish.setVisibility(View.GONE);
            }
        }

        mRefreshLayout.setColorSchemeResources(R.color.main_app_color);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and detaching makes the next setListData see no adapter, reattach it
                // and preload again.
                mPagerAdapter.clear();
                mViewPager.setAdapter(null);
                refreshUI();
            }
        });

        AppCommonUtils.setTopBarY(mTopBarLayout);
        setBackFinishId(R.id.back_to_finish);
        mPagerAdapter = new VideoVerticalViewPagerAdapter(getChildFragmentManager());
        // Up to three pages on each side of the current one are kept.
        mViewPager.setOffscreenPageLimit(3);
        // 监听滑动 ---加载下一页会占用用户手机流量
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                List<XianVideoEntity> dataList = mPagerAdapter.getDataList();
                if (ListUtils.isEmpty(dataList)) {
                    return;
                }
                // Fetches the next batch when the third-from-last page is selected: with 10 items,
                // position 7 triggers it, and after 10 more arrive the trigger moves to 17.
                if (position == dataList.size() - 3) {
                    loadData();
                }
                preLoad();

                // Pull-to-refresh is enabled only on the first page, so vertical swipes deeper in
                // the feed are not taken as refresh gestures.
                if (position == 0) {
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
            }
        });
        if (getArguments() != null) {
            mIsMyVideoList = getArguments().getBoolean("is_my_video", false);
        }

        if (!NetUtils.isWifiConnected()) {
            ToastUtils.showToast("当前为非wifi环境，请注意流量消耗");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onViewCreated has created the adapter.
        if (mPagerAdapter == null) {
            return;
        }
        Fragment currentPrimaryItem = mPagerAdapter.getCurrentPrimaryItem();
        if (currentPrimaryItem == null) {
            return;
        }
        // Forwards the hint to the video page the pager is currently showing.
        currentPrimaryItem.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void loadData() {
        super.loadData();
        showLoadingDialog();
        String userId = CacheUtils.get().getUserId();
        HttpApiImpl.getApi().get_frozen_goods_video_list(userId, type, getPid(), "",
                new OkHttpClientManager.ResultCallback<GetFrozenGoodsVideoListResponse>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // A null mTopBarLayout means the view was unbound while the request was in
                        // flight, so the result is dropped.
                        if (mTopBarLayout == null) {
                            return;
                        }
                        dismissLoadingDialog();
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onResponse(GetFrozenGoodsVideoListResponse response) {
                        if (mTopBarLayout == null) {
                            return;
                        }
                        dismissLoadingDialog();
                        // On a bad response a toast is shown instead, but the refresh spinner is
                        // still stopped below.
                        if (HttpUtils.isRightData(response)) {
                            //设置视频列表数据
                            setListData(response.getList());
                        } else {
                            ToastUtils.showToast(response);
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    //设置适配器数据
    private void setListData(List<XianVideoEntity> list) {
        // Appends to the adapter's list, or to a new one if it has none; addAll throws on a null
        // list.
        List<XianVideoEntity> dataList = mPagerAdapter.getDataList();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.addAll(list);
        mPagerAdapter.setDataList(dataList);
        // The adapter is attached only when detached, that is, for the first batch or the first
        // batch after a refresh.
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(mPagerAdapter);
            preLoad();
        }
        //更新最后的pid
        if (ListUtils.notEmpty(list)) {
            // Runs only for a non-empty batch; an empty one leaves pid unchanged, so the next
            // request reuses the same cursor.
            XianVideoEntity lastData = ListUtils.getLast(list);
            if (lastData != null) {
                setPid(lastData.getId());
            }
        }
        // The empty-state text shows only when the whole accumulated list, not just this batch, is
        // empty.
        if (CommonUtils.notEmpty(dataList)) {
            mViewPager.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
        } else {
            mViewPager.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
        }
    }

    //预加载
    private void preLoad() {
        List<XianVideoEntity> dataList = mPagerAdapter.getDataList();
        if (dataList != null && dataList.size() > 0) {
            // Takes the item after the current one, wrapping around: with 5 items and item 4
            // showing, it preloads item 0.
            XianVideoEntity xianVideoEntity = dataList.get((mViewPager.getCurrentItem() + 1) % dataList.size());
            String path = KeyUrl.getVideoPath(xianVideoEntity.getUid()) + xianVideoEntity.getVideo();
            MediaUtils.preLoadVideo(path);
        }
    }

    /*刷新UI界面*/
    @Subscribe
    public void onRefreshXianVideoListEvent(RefreshXianVideoListEvent mRefreshXianVideoListEvent) {
        // Instances that are not visible to the user ignore the event.
        if (mPagerAdapter == null || !getUserVisibleHint()) {
            return;
        }
        mPagerAdapter.clear();
        mViewPager.setAdapter(null);
        // Re-enabled because the cleared feed starts again at its first page, where refresh is
        // allowed.
        mRefreshLayout.setEnabled(true);
        refreshUI();
    }

    @Subscribe
    public void onAddUserAttentionEvent(AddUserAttentionEvent mAddUserAttentionEvent) {
        if (mPagerAdapter == null) {
            return;
        }
        if (CommonUtils.isEmpty(mPagerAdapter.getDataList())) {
            return;
        }
        String uid = mAddUserAttentionEvent.getUid();
        // Every loaded video by that uid gets the new attention flag, changed in place in the
        // adapter's list.
        for (XianVideoEntity xianVideoEntity : mPagerAdapter.getDataList()) {
            if (TextUtils.equals(uid, xianVideoEntity.getUid())) {
                xianVideoEntity.setIs_attention(mAddUserAttentionEvent.getIs_attention());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Players are released and events unregistered before unbinding, so no handler runs
        // against cleared fields.
        JZVideoPlayer.releaseAllVideos();
        EventUtils.unregister(this);
        MediaUtils.releaseMediaPlayer();
        ButterKnife.unbind(this);
    }

    /*定义内部类*/
    private class VideoVerticalViewPagerAdapter extends VerticalViewPagerAdapter<XianVideoEntity> {

        public VideoVerticalViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment newFragment(int position) {
            Fragment fragment = new XianVideoFragment();

            // With no data the page is created without arguments.
            if (ListUtils.notEmpty(mDataList)) {
                Bundle bundle = new Bundle();
                // The modulo keeps the index in range even when position exceeds the list size:
                // position 12 with 10 items shows item 2.
                XianVideoEntity xianVideoEntity = mDataList.get(position % mDataList.size());
                bundle.putSerializable("data", xianVideoEntity);
                bundle.putBoolean("is_my_video", mIsMyVideoList);
                bundle.putBoolean("show_publish", true);
                fragment.setArguments(bundle);
            }

            return fragment;
        }
    }

}
