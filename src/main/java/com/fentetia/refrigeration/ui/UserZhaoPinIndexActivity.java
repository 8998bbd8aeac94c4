/*
 * Shows one user's job postings as a paged, refreshable list beneath the poster's header details.
 * onCreate binds the views, creates the row adapter and passes the launch Intent to initIntent,
 * which stores the uid and calls refreshUI; onNewIntent repeats this when the activity is reused.
 * loadData requests a page using the uid and the current pid cursor. setShopData fills the header,
 * adds the rows, moves pid to the last row's id and records the page count, and updateState then
 * switches between the list and the empty layout. JobIndexAdapter renders each posting and opens
 * its detail, video or images on tap.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.GetJoxIndexResponse;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseRefreshActivity;
import com.fenneren.thirdpartlibrary.common.utils.CustomLinkMovementMethod;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.SubImageAdapter;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.ContactsAddTextView;
import com.squareup.okhttp.Request;

import java.util.List;

public class UserZhaoPinIndexActivity extends BaseRefreshActivity {
    TopBar mTopBar;
    ImageView mUserHeadIv;
    MyListView mGoodsListView;
    LinearLayout mHasGoodsLayout;
    LinearLayout mNoGoodsLayout;
    TextView mGoodsCountTv;
    ContactsAddTextView mIsAddTv;
    TextView mCompanyNameTv;
    ImageView mHeadImageLayout;
    /**
     * Holds every row loaded so far; it is cleared only when a response arrives during a refresh,
     * so rows from later pages are appended.
     */
    private JobIndexAdapter mJobIndexAdapter;
    /**
     * uid of the user whose postings are shown, taken from the Intent and used for the request,
     * the chat entry and the friend button.
     */
    private String mUid;
    /**
     * Latest response passed to setShopData, null until then; onViewClicked ignores taps while it
     * is null.
     */
    private GetJoxIndexResponse mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_zhao_pin_index);
        ButterKnife.bind(this);
        setBackFinishId(R.id.back_to_finish);
        mTopBar.setTopBarClickListener(this);

        AppCommonUtils.setTopBarY(mTopBar, findViewById(R.id.back_to_finish));

        // Created before initIntent so that setShopData and updateState find it in place when a
        // response arrives.
        mJobIndexAdapter = new JobIndexAdapter();
        mGoodsListView.setAdapter(mJobIndexAdapter);
        initIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * The uid is stored before refreshUI, so loadData, which reads mUid, sees the new value.
     */
    private void initIntent(Intent intent) {
        mUid = intent.getStringExtra("uid");
        refreshUI();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntent(intent);
    }

    @Override
    protected void loadData() {
        // getPid() is the last row id from the previous page, sent as text to fetch the page after
        // it; setShopData advances it.
        showLoadingDialog();
        HttpApiImpl.getApi()
                .job_index(mUid, getPid() + "", new OkHttpClientManager
                        .ResultCallback<GetJoxIndexResponse>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // mTopBar becomes null after unbind in onDestroy, so a result arriving
                        // after the screen closes is dropped before any view is touched.
                        if (mTopBar == null) return;
                        updateState();
                        stopAndDismiss(false);
                    }

                    @Override
                    public void onResponse(GetJoxIndexResponse response) {
                        if (mTopBar == null) return;
                        // A response that fails isRightData is shown as a toast and leaves the
                        // rows and pid unchanged, but the loading state is still ended.
                        if (HttpUtils.isRightData(response)) {
                            setShopData(response);
                        } else {
                            ToastUtils.showToast(response);
                        }
                        stopAndDismiss(true);
                        updateState();
                    }
                });
    }

    private void setShopData(GetJoxIndexResponse info) {
        mInfo = info;
        // A null response leaves the rows, cursor and header as they were, yet mInfo becomes null,
        // so later taps are ignored.
        if (mInfo == null) return;
        // On a refresh the old rows are removed first; for a later page they are kept and the new
        // ones appended.
        if (isRefresh()) {
            mJobIndexAdapter.clear();
        }
        List<GetJoxIndexResponse.JobIndex> list = info.getList();
        mJobIndexAdapter.addAll(list);

        // The last row's id becomes the cursor for the next request; when getLast returns null,
        // pid keeps its previous value.
        GetJoxIndexResponse.JobIndex lastData = getLast(list);
        if (lastData != null) setPid(lastData.getId());
        setPages(info.getPages());

        // Shows the total job count from the response, not the number of rows loaded.
        mGoodsCountTv.setText(String.format("全部招聘（%s）", info.getJob_count()));

        UserUtils.initChatOneChat(findViewById(R.id.chat_layout), mUid, "");
        mIsAddTv.setUid(mUid);
        mIsAddTv.setIsAdd(mInfo.getIs_friend() + "");

        mTopBar.setTitle(mInfo.getName() + "的招聘");
        mCompanyNameTv.setText(mInfo.getCompany_name());

        // The business licence image goes into mHeadImageLayout with a placeholder, and the photo
        // goes into mUserHeadIv.
        ImageHelper.display(KeyUrl.getRealUrl(mInfo.getBusiness_license()), mHeadImageLayout, R
                .drawable.user_detail_head_placeholder);

        ImageHelper.display(KeyUrl.getRealUrl(mInfo.getPhoto()), mUserHeadIv);
    }

    /**
     * The choice rests on rows held, not on the last response, so after a failed later page the
     * earlier rows still show.
     */
    private void updateState() {
        if (mJobIndexAdapter.getCount() > 0) {
            mHasGoodsLayout.setVisibility(View.VISIBLE);
            mNoGoodsLayout.setVisibility(View.GONE);
        } else {
            mHasGoodsLayout.setVisibility(View.GONE);
            mNoGoodsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    /**
     * Both actions need the loaded response for its mobile number and uid, so taps before the
     * first load do nothing; the view id chooses the action.
     */
    public void onViewClicked(View view) {
        if (mInfo == null) return;
        switch (view.getId()) {
            case R.id.dial_layout:
                UserUtils.dialAndUpload(mInfo.getMobile(), mInfo.getUid());
                break;
            case R.id.user_head_iv:
                UserUtils.toOtherUserInfo(mInfo.getUid());
                break;
        }
    }

    /**
     * Row adapter for the postings: each row shows time, type and text, plus either a video cover
     * or an image grid, and taps on the row, content or empty grid space open the detail.
     */
    public class JobIndexAdapter extends BaseListAdapter<GetJoxIndexResponse.JobIndex> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_user_zhao_pin_index_layout;
        }

        @Override
        public void showData(BaseListFunctionAdapter.ViewHolder holder, final GetJoxIndexResponse.JobIndex data, int
                position) {
            holder.setText(R.id.publish_time, data.getAddtime());
            holder.setText(R.id.classify_name_tv, data.getTypename());

            initDetail(holder, data);

            initGoodsImages(holder, data);
        }

        /**
         * Rows are reused, so every branch sets visibility explicitly; a video takes priority over
         * images, and a row with neither hides both the video layout and the grid.
         */
        private void initGoodsImages(BaseListFunctionAdapter.ViewHolder holder, final GetJoxIndexResponse.JobIndex data) {
            // 视频封面图
            final ImageView videoImageIv = holder.getView(R.id.video_image_iv);
            View videoImageLayout = holder.getView(R.id.video_image_layout);
            final MyGridView gridView = holder.getView(R.id.grid_view);

            if (!TextUtils.isEmpty(data.getVideo())) {
                videoImageLayout.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                // The cover URL is computed once and shared by the image display call and the
                // player's thumbnail extra.
                final String imageUrl = KeyUrl.getRealUrl(data.getVideo_thumb());
                ImageHelper.display(imageUrl, videoImageIv);
                videoImageIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), VideoPlayerActivity.class);
                        intent.putExtra("video_path", KeyUrl.getRealUrl(data.getVideo()));
                        intent.putExtra("video_image_path", imageUrl);
                        // TYPE_NET makes VideoPlayerActivity load the thumbnail as a URL rather
                        // than as a file path.
                        intent.putExtra("type", VideoPlayerActivity.TYPE_NET);
                        UserZhaoPinIndexActivity.this.startActivity(intent);
                    }
                });
            } else {
                videoImageLayout.setVisibility(View.GONE);
                final List photoArr = data.getImgs();
                if (photoArr != null && photoArr.size() > 0) {
                    gridView.setVisibility(View.VISIBLE);
                    gridView.setAdapter(new SubImageAdapter(photoArr));
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View v, int position, long
                                id) {
                            // position indexes photoArr, so the enlarged view opens at the tapped
                            // image.
                            AppCommonUtils.showBig(position, photoArr, v);
                        }
                    });
                } else {
                    gridView.setVisibility(View.GONE);
                }
            }

            // Set on every row, even when the grid is hidden, so taps on empty grid space open the
            // detail just like a row tap.
            gridView.setOnTouchBlankPositionListener(new MyGridView
                    .OnTouchBlankPositionListener() {
                @Override
                public void onTouchBlank(MotionEvent event) {
                    toInfo(data);
                }
            });
        }

        private void initDetail(BaseListFunctionAdapter.ViewHolder holder, final GetJoxIndexResponse.JobIndex data) {
            TextView messageTv = holder.getView(R.id.message);
            // The custom movement method lets the spans built by getTelSpan2 respond to taps
            // inside the text.
            messageTv.setText(SpannableStringUtils.getTelSpan2(data.getContent(), data.getUid()));
            messageTv.setMovementMethod(CustomLinkMovementMethod.getInstance());

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toInfo(data);
                }
            };
            // The same listener goes on the root and the content layout, so a tap on either opens
            // the detail.
            holder.setOnClickListener(R.id.root_layout, listener);
            holder.setOnClickListener(R.id.content_layout, listener);
        }

        /**
         * Only the posting id is passed to the detail screen, under the key data.
         */
        private void toInfo(GetJoxIndexResponse.JobIndex data) {
            Intent intent = new Intent(getContext(), FindWorkDetailActivity.class);
            intent.putExtra("data", data.getId());
            UserZhaoPinIndexActivity.this.startActivity(intent);
        }
    }
}
