/*
 * Shows a grid of one user's videos, chosen by the "uid" extra, loaded from the server page by
 * page, and opens a vertical pager on the tapped video. loadData sends mUid and the current page
 * cursor to get_him_video_list. On success, setData fills the adapter, stores the last item's id
 * as the next cursor and preloads the first video of the page. Counts stay in step with other
 * screens through the event bus: a XianVideoContentChangeEvent updates the matching grid entry in
 * place. The bus registration made in onCreate is undone in onDestroy.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetFrozenGoodsVideoListResponse;
import com.fenneren.api.bean.XianVideoEntity;
import com.fenneren.api.bean.eventbus.XianVideoContentChangeEvent;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.ListUtils;
import com.squareup.okhttp.Request;
import com.werb.mediautilsdemo.MediaUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HimShengXianVideoActivity extends BaseRefreshActivity {
    TopBar mTopBar;
    GridView mGridView;
    /**
     * Holds the only in-memory copy of the loaded videos; the same list is passed whole to the
     * pager screen.
     */
    private MyShengXianVideoAdapter mXianVideoAdapter;
    private String mUid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_him_sheng_xian_video);
        ButterKnife.bind(this);
        EventUtils.register(this);
        mTopBar.setTopBarClickListener(this);
        // getStringExtra gives null when no "uid" was passed, and that null is still sent with
        // each request.
        mUid = getIntent().getStringExtra("uid");
        mXianVideoAdapter = new MyShengXianVideoAdapter();
        mGridView.setAdapter(mXianVideoAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), HimXianVideoListInfoActivity.class);
                intent.putExtra("position", position);
                // The cast only succeeds while getAll returns an ArrayList, which the Serializable
                // extra needs; the pager reads it back under "data_list" and starts at the tapped
                // position.
                intent.putExtra("data_list", (ArrayList<XianVideoEntity>)mXianVideoAdapter.getAll());
                startActivity(intent);
            }
        });
        refreshUI();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setNoDataContent("暂时没有发布视频");
    }

    @Override
    protected boolean autoLoadMore() {
        return false;
    }

    @Subscribe
    public void onXianVideoContentChangeEvent(XianVideoContentChangeEvent contentChangeEvent) {
        XianVideoEntity videoEntity = contentChangeEvent.getVideoEntity();
        // Events without an entity, or arriving before any data has loaded, change nothing.
        if (videoEntity == null) {
            return;
        }
        List<XianVideoEntity> data = mXianVideoAdapter.getAll();
        if (CommonUtils.isEmpty(data)) {
            return;
        }
        // Only the first entry with a matching id is updated, then the loop stops;
        // notifyDataSetChanged redraws the grid so the collect count shown by showData changes.
        for (XianVideoEntity entity : data) {
            if (TextUtils.equals(entity.getId(), videoEntity.getId())) {
                entity.setCollect_count(videoEntity.getCollect_count());
                entity.setComment_count(videoEntity.getComment_count());
                entity.setIs_collect(videoEntity.getIs_collect());
                entity.setShare_count(videoEntity.getShare_count());
                mXianVideoAdapter.notifyDataSetChanged();
                break;
            }
        }

    }

    @Override
    protected void loadData() {
        showLoadingDialog();
        HttpApiImpl.getApi().get_him_video_list(mUid, getPid(), new OkHttpClientManager.ResultCallback<GetFrozenGoodsVideoListResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                // unbind in onDestroy nulls mTopBar, so null here means the screen is gone and its
                // views must not be used.
                if (mTopBar == null) {
                    return;
                }
                // Both paths finish the load through stopAndDismissAndIsShowEmpty, passing false
                // here and true after a response.
                stopAndDismissAndIsShowEmpty(false, mXianVideoAdapter);
            }

            @Override
            public void onResponse(GetFrozenGoodsVideoListResponse response) {
                if (mTopBar == null) {
                    return;
                }
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    // A response that fails isRightData is only shown as a toast; the load is
                    // still finished below.
                    ToastUtils.showToast(response);
                }
                stopAndDismissAndIsShowEmpty(true, mXianVideoAdapter);
            }
        });
    }

    private void setData(GetFrozenGoodsVideoListResponse response) {
        // On refresh the old items are dropped before appending, otherwise the first page would
        // repeat.
        if (isRefresh()) {
            mXianVideoAdapter.clear();
        }
        List<XianVideoEntity> list = response.getList();
        if (ListUtils.notEmpty(list)) {
            XianVideoEntity last = ListUtils.getLast(list);
            if (last != null) {
                // The last item's id becomes the paging cursor; if a page ends with the video
                // whose id is "42", the next loadData sends "42" through getPid().
                setPid(last.getId());
            }
            mXianVideoAdapter.addAll(list);
            // The preload URL is the uploader's video path plus the video file name.
            XianVideoEntity firstEntity = list.get(0);
            //预加载第一条
            MediaUtils.preLoadVideo(KeyUrl.getVideoPath(firstEntity.getUid()) + firstEntity.getVideo());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls mTopBar, which the request callbacks check before updating views.
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }


    public class MyShengXianVideoAdapter extends BaseListAdapter<XianVideoEntity> {

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, XianVideoEntity data, int position) {
            holder.setImage(R.id.image_iv, KeyUrl.getVideoImagePath(data.getUid()) + data.getVideo_thumb(), R.mipmap.xian_video_placeholder);
            // The view with id comment_text_layout shows the collect count, turned into text by
            // appending "".
            holder.setText(R.id.comment_text_layout, data.getCollect_count() + "");
        }

        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_him_sheng_xian_video_layout;
        }
    }
}
