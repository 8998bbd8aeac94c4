/*
 * Shows a single short-video page. It reads a serialized video entry from the fragment arguments
 * and fills in the author, title and counters. It starts playback through a caching proxy once the
 * lazy-load hook runs and storage permission is granted. Playback is paused and resumed as the
 * page's visibility and lifecycle change. Clicks drive likes, follows, shares, opening comments,
 * opening the author profile and publishing, and each updates the local entity before rewriting
 * the matching counter text. Event-bus subscriptions, active from onViewCreated to onDestroyView,
 * keep the comment count and follow state in step with changes made elsewhere.
 */
package com.fentetia.refrigeration.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.BaseEntity;
import com.fenneren.api.bean.XianVideoEntity;
import com.fenneren.api.bean.eventbus.UserAttentionChangeEvent;
import com.fenneren.api.bean.eventbus.XianVideoChangeEvent;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.api.utils.HttpUtils;
import com.fenneren.api.utils.OkHttpClientManager;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.AppVideoCache;
import com.fenneren.thirdpartlibrary.common.utils.CommonUtils;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.SingleClickUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.CommonDataCallback;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.ShareContentDialog;
import com.fentetia.refrigeration.dialog.VideoCommentActivity;
import com.fentetia.refrigeration.entity.event.AddUserAttentionEvent;
import com.fentetia.refrigeration.entity.event.PauseVideoEvent;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.fentetia.refrigeration.widget.TxVideoPlayerView;
import com.squareup.okhttp.Request;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class XianVideoFragment extends BaseNewLazyLoadFragment {
    private static final String TAG = "XianVideoFragment";

    /**
     * Set once in onCreate from the "data" argument. It stays null when arguments or the entry are
     * missing, so most methods check it first. Its counters and flags are changed in place as the
     * user acts.
     */
    private XianVideoEntity mXianVideoEntity;
    /**
     * These view fields are package-private so the generated binder can assign them. They are null
     * before onCreateView and after onDestroyView.
     */
    TxVideoPlayerView mVideoPlayerLayout;
    LinearLayout mIsMemberLayout;
    LinearLayout mUserInfoLayout;
    CircleImageView mUserHeadIv;
    TextView mUserNameTv;
    TextView mUserCompanyNameTv;
    TextView mTitleTv;

    ImageView mZanImageLayout;
    TextView mZanTextLayout;

    TextView mCommentTextLayout;

    TextView mShareTextLayout;

    /**
     * Starts as the direct video URL and is replaced in loadData by the cache-proxy URL, which is
     * the one passed to startPlay.
     */
    private String mVideoPath;
    /**
     * True hides the author block in onViewCreated. It stays false when onCreate returns early.
     */
    private boolean mIsMyVideoList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments == null) {
            KLog.d("数据为空");
            return;
        }

        // The same "data" key carries the entry to the comment screen in onClick.
        mXianVideoEntity = (XianVideoEntity) arguments.getSerializable("data");

        if (mXianVideoEntity == null) {
            ToastUtils.showToast("视频为空");
            return;
        }

        // The URL is a per-user video base from KeyUrl plus the video file name.
        mVideoPath = KeyUrl.getVideoPath(
                mXianVideoEntity.getUid()) + mXianVideoEntity.getVideo();
        mIsMyVideoList = arguments.getBoolean("is_my_video", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_xian_video, container, false);
        // Binding must come first, because setThumbImage below uses a field that the binder
        // assigns.
        ButterKnife.bind(this, rootView);

        if (mXianVideoEntity != null) {
            String thumbPath =
                    KeyUrl.getVideoImagePath(mXianVideoEntity.getUid())
                            + mXianVideoEntity.getVideo_thumb();
            mVideoPlayerLayout.setThumbImage(thumbPath);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroyView, so the subscribers only run while the
        // bound views exist.
        EventUtils.register(this);

        if (mIsMyVideoList) {
            mUserAvatarLayout.setVisibility(View.GONE);
        } else {
            mUserAvatarLayout.setVisibility(View.VISIBLE);
        }

        if (mXianVideoEntity != null) {
            // The avatar URL is a fixed prefix plus the entry's photo name, and the app's default
            // avatar is used as the placeholder.
            ImageHelper.display("http://cdn.example/uploads/pic/" + mXianVideoEntity.getPhoto_100(), mUserHeadIv, R.mipmap.app_default_touxiang);
            mUserNameTv.setText(mXianVideoEntity.getTruename());

            // TextUtils.isEmpty treats null and "" alike, so either hides the company line.
            if (TextUtils.isEmpty(mXianVideoEntity.getCompany_name())) {
                mUserCompanyNameTv.setVisibility(View.GONE);
            } else {
                mUserCompanyNameTv.setVisibility(View.VISIBLE);
                mUserCompanyNameTv.setText(mXianVideoEntity.getCompany_name());
            }

            UserUtils.showMember(mXianVideoEntity.getIs_member(), mIsMemberLayout);

            int secondaryTextColor = getApplicationContext().getResources().getColor(R.color.main_app_color);
            SpannableString spannableString = SpannableStringUtils.getTelSpan2(
                    mXianVideoEntity.getTitle(),
                    mXianVideoEntity.getUid(),
                    secondaryTextColor);
            mTitleTv.setText(spannableString);
            // Without LinkMovementMethod the clickable spans in the title would not respond to
            // taps.
            mTitleTv.setMovementMethod(LinkMovementMethod.getInstance());

            setFavorite();

            // Counts are formatted as plain integers; for example, a comment count of 12 is shown
            // as "12".
            mCommentTextLayout.setText(String.format(Locale.CHINA, "%d",
                    mXianVideoEntity.getComment_count()));
            mShareTextLayout.setText(String.format(Locale.CHINA, "%d",
                    mXianVideoEntity.getShare_count()));

            updateAttentionStatus();
        }

    }

    ImageView mAddUserAttentionLayout;
    TextView mYourNoticeLayout;

    LinearLayout mUserAvatarLayout;

    /**
     * This can be called from setUserVisibleHint before the views are bound or after they are
     * cleared, hence the view null check. An is_attention of 1 shows the "followed" text; any
     * other value shows the follow button.
     */
    private void updateAttentionStatus() {
        if (mAddUserAttentionLayout == null || mYourNoticeLayout == null) {
            return;
        }

        if (mXianVideoEntity == null) {
            return;
        }

        if (mXianVideoEntity.getIs_attention() == 1) {
            mAddUserAttentionLayout.setVisibility(View.GONE);
            mYourNoticeLayout.setVisibility(View.VISIBLE);
        } else {
            mAddUserAttentionLayout.setVisibility(View.VISIBLE);
            mYourNoticeLayout.setVisibility(View.GONE);
        }
    }

    private void setFavorite() {
        if (mXianVideoEntity == null) {
            return;
        }

        // An is_collect of 1 shows the selected like icon, and any other value shows the normal
        // one. The count text is rewritten in both cases.
        if (mXianVideoEntity.getIs_collect() == 1) {
            mZanImageLayout.setImageResource(R.mipmap.xian_video_zan_select);
        } else {
            mZanImageLayout.setImageResource(R.mipmap.xian_video_zan_normal);
        }

        mZanTextLayout.setText(String.format(Locale.CHINA, "%d",
                mXianVideoEntity.getCollect_count()));
    }

    @Override
    protected void loadData() {
        super.loadData();

        if (mXianVideoEntity == null) {
            return;
        }

        String videoPath = KeyUrl.getVideoPath(
                mXianVideoEntity.getUid()) + mXianVideoEntity.getVideo();
        KLog.d(TAG, "loadData " + videoPath);

        mVideoPath = AppVideoCache.getProxy().getProxyUrl(videoPath);

        CommonUtils.checkPermission(new CommonDataCallback<List<String>>() {
            @Override
            public void callback(List<String> obj) {
                mVideoPlayerLayout.startPlay(mVideoPath);
            }
        }, Manifest.permission_group.STORAGE);
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (mVideoPlayerLayout == null) {
            return;
        }

        mVideoPlayerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // isPlay checks the player for null again, because onDestroyView may have cleared
                // it during the 200 ms delay.
                isPlay(isVisibleToUser);
            }
        }, 200L);

        if (mXianVideoEntity == null) {
            KLog.d(TAG, "setUserVisibleHint: " + isVisibleToUser + " ");
        } else {
            String videoPath = KeyUrl.getVideoPath(
                    mXianVideoEntity.getUid()) + mXianVideoEntity.getVideo();
            KLog.d(TAG, "setUserVisibleHint: " + isVisibleToUser + " " + videoPath);
        }

        updateAttentionStatus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Maps hidden to not visible. For example, hidden=true becomes setUserVisibleHint(false),
        // which pauses the video 200 ms later.
        setUserVisibleHint(!hidden);
    }

    private void isPlay(boolean isVisibleToUser) {
        if (mVideoPlayerLayout == null) {
            return;
        }

        if (isVisibleToUser) {
            mVideoPlayerLayout.resume();
        } else {
            mVideoPlayerLayout.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the page marked visible resumes, so off-screen pages stay paused.
        if (!getUserVisibleHint()) {
            return;
        }

        if (mVideoPlayerLayout == null) {
            return;
        }

        mVideoPlayerLayout.resume();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!getUserVisibleHint()) {
            return;
        }

        if (mVideoPlayerLayout == null) {
            return;
        }

        // Opening comments sets mIsPauseVideo to false. The next onPause then skips pausing and
        // sets the flag back to true, so later pauses work normally again.
        if (mIsPauseVideo) {
            mVideoPlayerLayout.pause();
        }
        mIsPauseVideo = true;
    }

    @Override
    public void onDestroyView() {
        // The player is destroyed before unbind, because unbind nulls this field.
        if (mVideoPlayerLayout != null)
            mVideoPlayerLayout.onDestroy();
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }

    @Subscribe
    public void onAddShengXianCommentSucceed(XianVideoChangeEvent event) {
        // The event's contents are not read. Only the page whose visible hint is true adds one to
        // its count, for example changing 4 to 5.
        if (!getUserVisibleHint()) {
            return;
        }

        if (mXianVideoEntity == null) {
            return;
        }

        mXianVideoEntity.setComment_count(mXianVideoEntity.getComment_count() + 1);

        mCommentTextLayout.setText(String.format(Locale.CHINA, "%d",
                mXianVideoEntity.getComment_count()));
    }

    @Subscribe
    public void onPauseVideoEvent(PauseVideoEvent event) {
        mVideoPlayerLayout.pause();
    }

    public void onClick(View view) {
        // The double-click check runs first and the login check second. If either fails, the click
        // does nothing.
        if (SingleClickUtils.doubleClick(view)) {
            return;
        }

        if (!UserUtils.checkLogin()) {
            return;
        }

        switch (view.getId()) {
            case R.id.share_layout:
                if (mXianVideoEntity == null) {
                    return;
                }
                shareVideo();
                break;
            case R.id.zan_layout:
                if (mXianVideoEntity == null) {
                    return;
                }

                zanOrCancelXan();
                break;
            case R.id.add_user_attention_layout:
                if (mXianVideoEntity == null) {
                    return;
                }

                addUserAttention();
                break;
            case R.id.comment_layout:
                if (mXianVideoEntity == null) {
                    return;
                }

                // Must be set before startActivity so that the onPause it triggers leaves the
                // video playing behind the comment screen.
                mIsPauseVideo = false;

                Intent intent = new Intent(getContext(), VideoCommentActivity.class);
                intent.putExtra("data", mXianVideoEntity);
                startActivity(intent);
                // Called right after startActivity so that the enter and exit animations apply to
                // this transition.
                getActivity().overridePendingTransition(R.anim.dialog_enter, R.anim.bottom_silent);
                break;
            case R.id.user_info_layout:
            case R.id.user_head_iv:
                if (mXianVideoEntity == null) {
                    return;
                }

                UserUtils.toOtherUserInfo(mXianVideoEntity.getUid());
                break;
            // Publishing does not need the video entry, so this case has no null check. It pauses
            // playback before the permission check and the publish flow.
            case R.id.publish_layout:
                mVideoPlayerLayout.pause();
                AppCommonUtils.checkPermissionAndShengXianVideo();
                break;
            default:
                break;
        }
    }

    private void addUserAttention() {
        if (mXianVideoEntity == null) {
            return;
        }

        // A loading dialog is shown before the request. Both the error path and the response path
        // call stopAndDismiss to close it.
        showLoadingDialog();
        HttpApiImpl.getApi().add_user_attention(mXianVideoEntity.getUid(),
                new OkHttpClientManager.ResultCallback<BaseEntity>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        stopAndDismiss(false);
                        ToastUtils.showToast(e);
                    }

                    @Override
                    public void onResponse(BaseEntity response) {
                        if (HttpUtils.isRightData(response)) {
                            // On a valid response the local flag is set to 1 and the buttons are
                            // refreshed. An AddUserAttentionEvent carrying this uid is then posted
                            // to other subscribers.
                            mXianVideoEntity.setIs_attention(1);
                            ToastUtils.showToast("关注成功");
                            updateAttentionStatus();

                            AddUserAttentionEvent addUserAttentionEvent = new AddUserAttentionEvent();
                            addUserAttentionEvent.setUid(mXianVideoEntity.getUid());
                            addUserAttentionEvent.setIs_attention(1);
                            EventUtils.post(addUserAttentionEvent);
                        } else {
                            ToastUtils.showToast(response);
                        }

                        stopAndDismiss(true);
                    }
                });
    }

    @Subscribe
    public void onUserAttentionChangeEvent(UserAttentionChangeEvent userAttentionChangeEvent) {
        if (mXianVideoEntity == null) {
            KLog.d(TAG, "当前的生鲜视频为空，请检查错误...");
            return;
        }

        // TextUtils.equals accepts null on either side. Only the page whose author uid matches
        // copies the new follow flag and refreshes the buttons.
        if (TextUtils.equals(userAttentionChangeEvent.getUid(), mXianVideoEntity.getUid())) {
            mXianVideoEntity.setIs_attention(userAttentionChangeEvent.getIs_attention());
            updateAttentionStatus();
        }
    }

    private void shareVideo() {
        if (mXianVideoEntity == null) {
            return;
        }

        String videoPath = KeyUrl.getVideoPath(
                mXianVideoEntity.getUid()) + mXianVideoEntity.getVideo();
        ShareContentDialog shareContentDialog = new ShareContentDialog(getActivity());

        shareContentDialog.setShareTitle("抖鲜短视频");
        shareContentDialog.setShareContent("批发生鲜就用生鲜帮");
        // The shared link is the direct video URL, not the cache-proxy one used for playback.
        shareContentDialog.setShareUrl(videoPath);
        shareContentDialog.setShareListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
                // The share callback's thread is not set by this class, so the view work is posted
                // to the UI thread. The guard covers a page whose views were cleared before the
                // result arrived.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mShareTextLayout == null) {
                            return;
                        }
                        ToastUtils.showToast("分享成功");
                        mXianVideoEntity.setShare_count(mXianVideoEntity.getShare_count() + 1);
                        mShareTextLayout.setText(String.format(Locale.CHINA, "%d",
                                mXianVideoEntity.getShare_count()));
                    }
                });

                // The server is told about the share with a null callback, so its result is
                // ignored. The local share count has already been raised by one.
                HttpApiImpl.getApi().add_frozen_goods_video_share(mXianVideoEntity.getId(), null);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("分享出错");
                    }
                });

            }

            @Override
            public void onCancel(Platform platform, int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("取消分享");
                    }
                });

            }
        });
        shareContentDialog.show();
    }

    /**
     * 赞和取消赞
     */
    private void zanOrCancelXan() {
        if (mXianVideoEntity == null) {
            return;
        }

        // The like state is toggled without waiting for the server, since each request has a null
        // callback. For example, is_collect 1 with a count of 7 sends a delete request, sets the
        // count to 6 and is_collect to 0, and setFavorite shows the normal icon.
        int zanCount = mXianVideoEntity.getCollect_count();

        if (mXianVideoEntity.getIs_collect() == 1) {
            HttpApiImpl.getApi().del_frozen_goods_video_collect(mXianVideoEntity.getId(), null);
            zanCount--;
            mXianVideoEntity.setIs_collect(0);
        } else {
            HttpApiImpl.getApi().add_frozen_goods_video_collect(mXianVideoEntity.getId(), null);
            mXianVideoEntity.setIs_collect(1);
            zanCount++;
        }

        mXianVideoEntity.setCollect_count(zanCount);
        setFavorite();
    }

    // Cleared when the comment screen opens so the next onPause keeps the video playing
    private boolean mIsPauseVideo = true;
}
