/*
 * Shows the signed-in user's own videos in a paged grid, with their attention and fan counts above
 * it. Each loadData sends two requests at once: the video list, keyed by the pid of the last
 * loaded entry, and the member info that fills the counts. Tapping a cell passes the whole loaded
 * list and the tapped index to the vertical video pager. Deleting goes through a confirm dialog,
 * then refreshes. Every callback first checks mTopBar, which the binder's unbind nulls, and does
 * nothing once the views are released.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetContactsMemberInfoResponse;
import com.fenneren.api.bean.GetFrozenGoodsVideoListResponse;
import com.fenneren.api.bean.UserInfo;
import com.fenneren.api.bean.XianVideoEntity;
import com.fenneren.api.bean.eventbus.RefreshXianVideoListEvent;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.FormatUtils;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.CustomDialog;
import com.squareup.okhttp.Request;
import com.werb.mediautilsdemo.MediaUtils;

import java.util.ArrayList;
import java.util.List;

public class MyShengXianVideoActivity extends BaseRefreshActivity {


    TopBar mTopBar;
    GridView mGridView;

    private MyShengXianVideoAdapter mXianVideoAdapter;
    TextView mAttentionCountTv;
    TextView mFanCountTv;

    /**
     * Taken from the cached user in onCreate; stays null if no user is cached, and is then sent
     * as-is in the member info request and the fans screen intent.
     */
    private String mUid;
    /**
     * Set only by a successful member info response, so it is null until that arrives and stays
     * null if it fails.
     */
    private GetContactsMemberInfoResponse.ContactsMemberInfo mMemberInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sheng_xian_video);
        ButterKnife.bind(this);

        mTopBar.setTopBarClickListener(this);

        mXianVideoAdapter = new MyShengXianVideoAdapter();
        mGridView.setAdapter(mXianVideoAdapter);
        // The pager receives the adapter's whole list plus this index, so it opens on the tapped
        // video and can page to its neighbours.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(getContext(), MyXianVideoListInfoActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("is_my_video", true);
                intent.putExtra("data_list", (ArrayList<XianVideoEntity>) mXianVideoAdapter.getAll());
                startActivity(intent);
            }
        });

        UserInfo userInfo = UserUtils.getCacheUserInfo();
        if (userInfo != null) {
            mUid = userInfo.getUid();
        }

        // Starts the first load only after mUid is read, because loadData sends it with the member
        // info request.
        refreshUI();
    }

    @Override
    protected void onStart() {
        super.onStart();
        setNoDataContent("暂时没有发布视频");
    }

    @Override
    protected void loadData() {
        showLoadingDialog();

        // getPid() carries the id of the last entry from the previous page, which setData stores,
        // so each load continues the list.
        HttpApiImpl.getApi().get_my_video_list(getPid(), new OkHttpClientManager.ResultCallback<GetFrozenGoodsVideoListResponse>() {

            @Override
            public void onError(Request request, Exception e) {
                if (mTopBar == null) {
                    return;
                }
                // Passes false on a network error and true once a response arrives, even when the
                // server reports a failure.
                stopAndDismissAndIsShowEmpty(false, mXianVideoAdapter);

            }

            @Override
            public void onResponse(GetFrozenGoodsVideoListResponse response) {
                if (mTopBar == null) {
                    return;
                }
                if (HttpUtils.isRightData(response)) {
                    // Only data that passes isRightData reaches the grid; otherwise the response
                    // is shown as a toast.
                    setData(response);
                } else {
                    ToastUtils.showToast(response);
                }
                stopAndDismissAndIsShowEmpty(true, mXianVideoAdapter);
            }
        });

        // Both requests share the one loading dialog, so each of their callbacks dismisses it.
        HttpApiImpl.getApi().get_contacts_member_info(mUid, "", new OkHttpClientManager.ResultCallback<GetContactsMemberInfoResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                if (mTopBar == null) {
                    return;
                }
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(GetContactsMemberInfoResponse response) {
                if (mTopBar == null) {
                    return;
                }
                dismissLoadingDialog();
                // A missing body or info shows a toast and leaves mMemberInfo untouched, so the
                // count labels keep their earlier text.
                if (response == null || (response.getInfo() == null)) {
                    ToastUtils.showToast("数据为空");
                    return;
                }
                mMemberInfo = response.getInfo();
                setUserData();
            }
        });
    }

    /**
     * Assumes mMemberInfo is non-null; it is only called right after that field is set.
     */
    private void setUserData() {
        mAttentionCountTv.setText(FormatUtils.formatCount(mMemberInfo.getUser_attention_count()));
        mFanCountTv.setText(FormatUtils.formatCount(mMemberInfo.getUser_fans_count()));
    }

    private void setData(GetFrozenGoodsVideoListResponse response) {
        // A refresh clears the old rows before the new page is added; a load-more appends to them.
        if (isRefresh()) {
            mXianVideoAdapter.clear();
        }
        List<XianVideoEntity> list = response.getList();
        if (ListUtils.notEmpty(list)) {
            // Storing the last entry's id makes it the cursor for the next request: a page whose
            // last id is 28 makes the next call send 28.
            XianVideoEntity lastData = ListUtils.getLast(list);
            if (lastData != null) {
                setPid(lastData.getId());
            }
            mXianVideoAdapter.addAll(list);

            // Warm up the first video of the list
            XianVideoEntity data = list.get(0);
            MediaUtils.preLoadVideo(KeyUrl.getVideoPath(data.getUid()) + data.getVideo());
        }
    }

    @Override
    protected boolean autoLoadMore() {
        return true;
    }

    /**
     * Inner class so its delete callbacks can reach the activity's mTopBar and refreshUI.
     */
    public class MyShengXianVideoAdapter extends BaseListAdapter<XianVideoEntity> {

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder viewHolder, final XianVideoEntity data, int position) {

            viewHolder.setImage(R.id.image_iv, KeyUrl.getVideoImagePath(data.getUid()) + data.getVideo_thumb(), R.mipmap.xian_video_placeholder);

            // The empty string prefix turns the numeric collect count into text.
            viewHolder.setText(R.id.comment_text_layout, "" + data.getCollect_count());

            viewHolder.setOnClickListener(R.id.del_layout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomDialog customDialog = new CustomDialog(MyShengXianVideoActivity.this.getActivity());
                    customDialog.setCustomMessage("确定要删除该视频吗");
                    // Only the right button deletes; the left one just closes the dialog.
                    customDialog.setLeftText("取消").setRightText("删除").setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            delVideo(data);
                        }
                    });
                    customDialog.show();
                }
            });

        }

        /**
         * A failed request shows a toast. On success, other video lists are told to
         * refresh, and this grid reloads.
         */
        private void delVideo(XianVideoEntity data) {
            HttpApiImpl.getApi().del_frozen_goods_video(data.getId(), new OkHttpClientManager.ResultCallback<BaseEntity>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (mTopBar == null) {
                        return;
                    }
                    ToastUtils.showToast("删除视频失败");
                }

                @Override
                public void onResponse(BaseEntity response) {
                    if (mTopBar == null) {
                        return;
                    }
                    if (HttpUtils.isRightData(response)) {
                        ToastUtils.showToast("删除视频成功");
                        EventUtils.post(new RefreshXianVideoListEvent());
                        MyShengXianVideoActivity.this.refreshUI();
                    } else {
                        ToastUtils.showToast(response);
                    }
                }
            });

        }

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_my_sheng_xian_video_layout;
        }
    }


    /**
     * Ids other than the two count layouts fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.attention_count_layout:
                toUserFansAndAttention(0);
                break;
            case R.id.fans_count_layout:
                toUserFansAndAttention(1);
                break;
        }
    }

    /**
     * position picks the starting tab on the fans and attention screen: 0 for attention, 1 for
     * fans.
     */
    private void toUserFansAndAttention(int position) {
        // Member info arrives asynchronously and may be missing
        if (mMemberInfo == null) {
            return;
        }
        Intent intent = new Intent(getContext(), UserFansAndAttentionActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("user_name", mMemberInfo.getTruename());
        intent.putExtra("attention_count", mMemberInfo.getUser_attention_count());
        intent.putExtra("fans_count", mMemberInfo.getUser_fans_count());
        intent.putExtra("uid", mUid);
        startActivity(intent);
    }

}
