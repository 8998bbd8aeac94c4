/*
 * Shows a video's comments in a window that covers part of the screen and lets the user post a new
 * comment. onCreate sizes the window, reads the video from the "data" extra, sets the title count
 * and the adapter, then calls refreshUI. loadData fetches a page of comments for the video id and
 * the pid cursor; setData clears the list on refresh, moves the cursor forward and appends the
 * page. Posting sends the trimmed text, raises the local count, posts a change event and calls
 * refreshUI again. Network callbacks return early once onDestroy has cleared the bound views.
 */
package com.fentetia.refrigeration.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.panosdk.plugin.indoor.util.ScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.GetFrozenGoodsVideoCommentResponse;
import com.fenneren.api.bean.XianVideoEntity;
import com.fenneren.api.bean.eventbus.XianVideoChangeEvent;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.AppUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.utils.ListUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * @desction : 视频评论列表
 */
public class VideoCommentActivity extends BaseRefreshActivity {

    /**
     * Filled by the view binder in onCreate and set back to null in onDestroy; the network
     * callbacks below treat that null as a sign the screen is gone.
     */
    ListView mListView;
    LinearLayout contentView;
    TextView mTitleTv;
    EditText mCommentEt;

    private VideoCommentAdapter mCommentAdapter;
    /**
     * Read from the intent. If it is missing, onCreate stops before the adapter exists, so both
     * loadData and publishing do nothing.
     */
    private XianVideoEntity mVideoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_comment_list_layout);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            double screentHeight = ScreenUtils.getSreenHeight(getContext());
            layoutParams.height = (int) (screentHeight * 0.7);
            layoutParams.width = ScreenUtils.getScreenWidth(getContext());
            // The y offset places the window's middle against half the screen height, corrected by
            // the navigation and status bar heights. For example, with a 2000 px screen, a 100 px
            // navigation bar and a 60 px status bar, height is 1400 and y = 1000 - 100 + 60 - 700
            // = 260.
            layoutParams.y = (int) (screentHeight * 0.5 - AppUtils.getNavigationBarHeight() + BarUtils.getStatusBarHeight() - layoutParams.height * 0.5);
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(R.drawable.video_comment_dialog_bg_shape);
        }
        mVideoEntity = (XianVideoEntity) getIntent().getSerializableExtra("data");
        if (mVideoEntity == null) {
            ToastUtils.showToast("数据为空");
            return;
        }
        mTitleTv.setText(mVideoEntity.getComment_count() + "条评论");
        setFinishOnTouchOutside(true);
        mCommentAdapter = new VideoCommentAdapter();
        mListView.setAdapter(mCommentAdapter);
        // The adapter and the video are both set before this call, and loadData needs both before
        // it sends a request.
        refreshUI();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pull-to-refresh is turned off here while autoLoadMore stays true, so paging still runs.
        // The null check covers a base layout that has no refresh view.
        setNoDataContent("暂无评论");
        if (getRealRefreshLayout() != null) {
            getRealRefreshLayout().setEnableRefresh(false);
        }
    }

    @Override
    public void loadData() {
        if (mCommentAdapter == null || mVideoEntity == null) {
            return;
        }
        // getPid supplies the paging cursor. setData moves it to the last comment's id, so each
        // later call sends the id of the last comment already shown.
        HttpApiImpl.getApi().get_frozen_goods_video_comment_list(mVideoEntity.getId(), getPid(), new OkHttpClientManager.ResultCallback<GetFrozenGoodsVideoCommentResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                if (mListView == null) {
                    return;
                }
                // A failed request passes false here, while any response, good or rejected, passes
                // true.
                stopAndDismissAndIsShowEmpty(false, mCommentAdapter);
            }

            @Override
            public void onResponse(GetFrozenGoodsVideoCommentResponse response) {
                if (mListView == null) {
                    return;
                }
                if (HttpUtils.isRightData(response)) {
                    setData(response);
                } else {
                    // A rejected response is shown as a toast, and the list is left as it was.
                    ToastUtils.showToast(response);
                }
                stopAndDismissAndIsShowEmpty(true, mCommentAdapter);
            }
        });
    }

    private void setData(GetFrozenGoodsVideoCommentResponse response) {
        // On a refresh the old rows are dropped first; otherwise the new page is appended after
        // them.
        if (isRefresh()) {
            mCommentAdapter.clear();
        }
        List<GetFrozenGoodsVideoCommentResponse.FrozenGoodsVideoComment> list = response.getList();
        // An empty page leaves pid unchanged, so the next load sends the same cursor again.
        if (ListUtils.notEmpty(list)) {
            GetFrozenGoodsVideoCommentResponse.FrozenGoodsVideoComment entity = ListUtils.getLast(list);
            if (entity != null) {
                // Example: a page whose last comment has id 57 sets pid to 57 for the next
                // request.
                setPid(entity.getId());
            }
            mCommentAdapter.addAll(list);
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_layout) {
            finish();
        } else if (id == R.id.publish_layout) {
            if (mVideoEntity == null) {
                return;
            }
            publishComment();
        }
    }

    /**
     * 发布评论
     */
    private void publishComment() {
        // Whitespace-only input trims to empty and is refused with a toast before any loading
        // dialog appears.
        String comment = mCommentEt.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastUtils.showToast("评论内容为空");
            return;
        }
        showLoadingDialog();
        HttpApiImpl.getApi().add_frozen_goods_video_comment(mVideoEntity.getId(), comment, new OkHttpClientManager.ResultCallback<BaseEntity>() {
            @Override
            public void onError(Request request, Exception e) {
                // onDestroy sets this field to null, so a reply that arrives after the screen
                // closes does nothing. Otherwise the loading dialog is dismissed on every outcome.
                if (mCommentEt == null) {
                    return;
                }
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(BaseEntity response) {
                if (mCommentEt == null) {
                    return;
                }
                dismissLoadingDialog();
                if (HttpUtils.isRightData(response)) {
                    ToastUtils.showToast("评论成功");
                    // The change event is posted for any subscribers. The count is raised locally
                    // by one rather than fetched again, so 12 becomes 13 in the title. Then
                    // refreshUI is called as in onCreate.
                    EventUtils.post(new XianVideoChangeEvent());
                    mVideoEntity.setComment_count(mVideoEntity.getComment_count() + 1);
                    mTitleTv.setText(mVideoEntity.getComment_count() + "条评论");
                    refreshUI();
                } else {
                    ToastUtils.showToast(response);
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // The custom exit animation is set right after super.finish() so that it replaces the
        // default closing transition.
        overridePendingTransition(R.anim.bottom_silent, R.anim.dialog_exit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the bound views here is what lets the callbacks' null checks ignore late
        // responses.
        ButterKnife.unbind(this);
    }

    @Override
    protected boolean autoLoadMore() {
        // Asks the base class to load further pages automatically; each request uses the pid that
        // setData left behind.
        return true;
    }

    /**
     * Fills one row per comment. The avatar address is a fixed base path plus photo_100, and the
     * member badge layout goes to UserUtils.showMember along with the is_member value.
     */
    private class VideoCommentAdapter extends BaseListAdapter<GetFrozenGoodsVideoCommentResponse.FrozenGoodsVideoComment> {

        @Override
        protected int getLayoutRes(int position) {
            return R.layout.item_video_comment_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, GetFrozenGoodsVideoCommentResponse.FrozenGoodsVideoComment data, int position) {
            holder.setImage(R.id.user_head_iv, "http://img.example/uploads/pic/" + data.getPhoto_100());
            holder.setText(R.id.user_name_tv, data.getTruename());
            View layout = holder.getView(R.id.is_member_layout);
            UserUtils.showMember(data.getIs_member(), layout);
            holder.setText(R.id.user_company_name_tv, data.getCompany_name());
            holder.setText(R.id.content_tv, data.getContent());
            holder.setText(R.id.time_tv, data.getAddtime());
        }
    }
}
