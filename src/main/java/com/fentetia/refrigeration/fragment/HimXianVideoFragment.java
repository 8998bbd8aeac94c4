/*
 * Shows one short-video page. onCreate reads a XianVideoEntity from the "data" argument.
 * onCreateView binds the views and sets up a looping TXVodPlayer on the video view. onViewCreated
 * fills in the poster's details, the title and the counters, and loadData starts playback through
 * the cache proxy. Visibility changes, onResume and onPause pause or resume the player, and
 * tapping the video toggles it with a play icon. Like, comment and share update the entity in
 * place, refresh the counters and post XianVideoContentChangeEvent, and onDestroyView stops the
 * player, unbinds the views and unregisters from EventBus.
 */
package com.fentetia.refrigeration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.fenneren.api.apicore.HttpApiImpl;
import com.fenneren.api.bean.XianVideoEntity;
import com.fenneren.api.bean.eventbus.XianVideoChangeEvent;
import com.fenneren.api.bean.eventbus.XianVideoContentChangeEvent;
import com.fenneren.api.config.KeyUrl;
import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.base.BaseNewLazyLoadFragment;
import com.fenneren.thirdpartlibrary.common.utils.AppVideoCache;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.SingleClickUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.dialog.ShareContentDialog;
import com.fentetia.refrigeration.dialog.VideoCommentActivity;
import com.fentetia.refrigeration.utils.SpannableStringUtils;
import com.fentetia.refrigeration.utils.UserUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class HimXianVideoFragment extends BaseNewLazyLoadFragment {


    /**
     * Used as the log tag in loadData and setUserVisibleHint.
     */
    private static final String TAG = "XianVideoFragment";

    TXCloudVideoView mVideoPlayerLayout;  //视频播放器
    /**
     * These view fields are set by HimXianVideoFragment$$ViewBinder.bind and reset to null by
     * unbind, which is why several callbacks test them for null first.
     */
    LinearLayout mIsMemberLayout;
    CircleImageView mUserHeadIv;
    TextView mUserNameTv;
    TextView mUserCompanyNameTv;
    TextView mTitleTv;
    ImageView mZanImageLayout;
    TextView mZanTextLayout;
    TextView mCommentTextLayout;
    TextView mShareTextLayout;
    ImageView mThumbView;//视频缩略图
    RelativeLayout mVideoLayout;
    ImageView mPlayIv;

    /**
     * Stays null if the arguments or the "data" entry are missing, so each use below checks it
     * first. Counters are changed on this object itself, and the same object goes to the comment
     * screen and into posted events.
     */
    private XianVideoEntity mXianVideoEntity;
    private TXVodPlayer mVodPlayer; //腾讯播放器
    /**
     * onCreate sets it to the direct video URL, and loadData replaces that with the proxy URL it
     * actually plays.
     */
    private String mVideoPath;

    /**
     * 是否需要暂停视频
     */
    private boolean mIsPauseVideo = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments == null) {
            KLog.d("数据为空");
            return;
        }
        mXianVideoEntity = (XianVideoEntity) arguments.getSerializable("data");
        if (mXianVideoEntity == null) {
            ToastUtils.showToast("视频为空");
            return;
        }
        // The URL is the uid-based video directory followed by the entity's video file name.
        mVideoPath = KeyUrl.getVideoPath(mXianVideoEntity.getUid()) + mXianVideoEntity.getVideo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new player is created each time the view is created, and onDestroyView stops it, so
        // player lifetime follows the view rather than the fragment.
        View view = inflater.inflate(R.layout.fragment_him_xian_video, container, false);
        ButterKnife.bind(this, view);
        // The play icon starts hidden and appears only after the user pauses by tapping the video.
        mPlayIv.setVisibility(View.GONE);

        mVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards a tap that might arrive after teardown has cleared these references.
                if (mVodPlayer == null || mPlayIv == null) {
                    return;
                }
                // A tap while playing pauses and shows the icon; a tap while paused resumes and
                // hides it.
                if (mVodPlayer.isPlaying()) {
                    mPlayIv.setVisibility(View.VISIBLE);
                    mVodPlayer.pause();
                } else {
                    mPlayIv.setVisibility(View.GONE);
                    mVodPlayer.resume();
                }
            }
        });

        // The thumbnail covers the player until the play event handled in onViewCreated hides it.
        mThumbView.setVisibility(View.VISIBLE);
        mVodPlayer = new TXVodPlayer(getContext());
        mVodPlayer.setPlayerView(mVideoPlayerLayout);// 绑定视频显示的view
        // Looping keeps the video repeating, so the page never reaches an end state.
        mVodPlayer.setLoop(true);
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        mVodPlayer.setConfig(mPlayConfig);
        mVodPlayer.setRenderMode(0);// 设置playerView的模式
        // The thumbnail URL follows the same pattern as the video URL, using the uid-based image
        // directory and the thumbnail file name.
        if (mXianVideoEntity != null) {
            ImageHelper.displayNoAnimation(KeyUrl.getVideoImagePath(mXianVideoEntity.getUid()) + mXianVideoEntity.getVideo_thumb(), mThumbView);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册eventbus
        EventUtils.register(this);
        if (mXianVideoEntity != null) {
            //设置用户头像，公司信息等
            ImageHelper.display("http://img.example/uploads/pic/" + mXianVideoEntity.getPhoto_100(), mUserHeadIv);
            mUserNameTv.setText(mXianVideoEntity.getTruename());
            mUserCompanyNameTv.setText(mXianVideoEntity.getCompany_name());
            UserUtils.showMember(mXianVideoEntity.getIs_member(), mIsMemberLayout);
            //解析标题
            int app_colors = getApplicationContext().getResources().getColor(R.color.main_app_color);
            // The title is turned into a spannable coloured with the main app colour.
            // LinkMovementMethod is required for any clickable spans in it to react to taps.
            SpannableString telSpan2 = SpannableStringUtils.getTelSpan2(mXianVideoEntity.getTitle(), mXianVideoEntity.getUid(), app_colors);
            mTitleTv.setText(telSpan2);
            mTitleTv.setMovementMethod(LinkMovementMethod.getInstance());
            setFavorite();
            // A fixed locale keeps the counter text the same whatever the device language is.
            mCommentTextLayout.setText(String.format(Locale.CHINA, "%d", mXianVideoEntity.getComment_count()));
            mShareTextLayout.setText(String.format(Locale.CHINA, "%d", mXianVideoEntity.getShare_count()));
        }
        // This listener is set even when the entity is null, because the player always exists
        // after onCreateView.
        mVodPlayer.setVodListener(new ITXVodPlayListener() {

            @Override
            public void onPlayEvent(TXVodPlayer player, int i, Bundle bundle) {
                // 2004：开始播放后隐藏缩略图
                if (i == 2004) {
                    hideThumbView();
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer tXVodPlayer, Bundle bundle) {

            }


        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        if (mXianVideoEntity == null)
            return;
        String videoUrl = KeyUrl.getVideoPath(mXianVideoEntity.getUid()) + mXianVideoEntity.getVideo();
        KLog.d(TAG, "loadData " + videoUrl);
        mVideoPath = AppVideoCache.getProxy().getProxyUrl(videoUrl);
        mVodPlayer.startPlay(mVideoPath);
    }

    private void hideThumbView() {
        // Because the video loops, the start event can fire again; this early return stops extra
        // hide tasks from being queued once the thumbnail is gone.
        if (mThumbView.getVisibility() == View.GONE) {
            return;
        }
        mThumbView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 200 ms delay can outlast the view, and unbind sets mThumbView to null, so
                // the task checks before touching it.
                if (mThumbView == null)
                    return;
                mThumbView.setVisibility(View.GONE);
            }
        }, 200);
    }

    /**
     * 设置点赞数据
     */
    private void setFavorite() {
        // Only an is_collect of exactly 1 shows the selected icon; any other value shows the
        // normal one.
        if (mXianVideoEntity.getIs_collect() == 1) {
            mZanImageLayout.setImageResource(R.mipmap.xian_video_zan_select);
        } else {
            mZanImageLayout.setImageResource(R.mipmap.xian_video_zan_normal);
        }

        mZanTextLayout.setText(String.format(Locale.CHINA, "%d", mXianVideoEntity.getCollect_count()));
    }


    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        // This can run before the view is created. mPlayIv is null then, so nothing is scheduled
        // and only the base class records the hint.
        super.setUserVisibleHint(isVisibleToUser);
        //Fragment可见不可见的时候调用
        if (mPlayIv == null) {
            return;
        }
        // The pause or resume happens 200 ms later, through isPlay, rather than at once.
        // Everything after this point only writes log lines.
        mPlayIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                isPlay(isVisibleToUser);
            }
        }, 200);

        if (mXianVideoEntity == null) {
            KLog.d(TAG, "setUserVisibleHint: " + isVisibleToUser + " ");
            return;
        }
        String videoUrl = KeyUrl.getVideoPath(mXianVideoEntity.getUid()) + mXianVideoEntity.getVideo();

        KLog.d(TAG, "setUserVisibleHint: " + isVisibleToUser + " " + videoUrl);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions reuse the visibility path, so hidden=true pauses the video
        // and hidden=false resumes it. This also updates the hint value that onResume and onPause
        // read.
        setUserVisibleHint(!hidden);

    }

    private void isPlay(boolean isVisibleToUser) {
        if (mVodPlayer != null && mPlayIv != null) {
            if (isVisibleToUser) {
                // Resuming hides the play icon, but pausing here leaves it as it is, unlike the
                // tap handler which shows it.
                mPlayIv.setVisibility(View.GONE);
                mVodPlayer.resume();
            } else {
                mVodPlayer.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //getUserVisibleHint()：是否可见
        if (!getUserVisibleHint()) {
            return;
        }
        if (mVodPlayer == null)
            return;

        mPlayIv.setVisibility(View.GONE);
        mVodPlayer.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //getUserVisibleHint()：是否可见
        if (!getUserVisibleHint()) {
            return;
        }
        if (mVideoPlayerLayout == null)
            return;
        // Example: tapping comment sets the flag to false, so the onPause caused by the comment
        // activity skips pausing and the video keeps playing; the next onPause pauses as usual.
        if (mIsPauseVideo)
            mVodPlayer.pause();
        mIsPauseVideo = true;
    }

    /**
     * 评论成功后增加评论数量
     */
    @Subscribe
    public void onAddShengXianCommentSucceed(XianVideoChangeEvent xianVideoChangeEvent) {
        // Only a visible fragment counts the new comment, so when several video pages are
        // registered, just the one on screen adds 1.
        if (!getUserVisibleHint()) {
            return;
        }
        mXianVideoEntity.setComment_count(mXianVideoEntity.getComment_count() + 1);
        mCommentTextLayout.setText(String.format(Locale.CHINA, "%d", mXianVideoEntity.getComment_count()));

        // The event carries the same, already updated entity object.
        EventUtils.post(new XianVideoContentChangeEvent(mXianVideoEntity));
    }

    public void onClick(View view) {
        // Checks run in order: repeat tap, then login, then the id switch. A tap that fails either
        // of the first two does nothing.
        if (SingleClickUtils.doubleClick(view)) {
            return;
        }
        if (!UserUtils.checkLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.zan_layout:
                if (mXianVideoEntity == null) {
                    return;
                }
                zanOrCancelXan();
                break;
            case R.id.comment_layout:
                if (mXianVideoEntity == null) {
                    return;
                }
                // The flag is cleared before startActivity, because starting the activity is what
                // triggers this fragment's onPause.
                mIsPauseVideo = false;
                Intent intent = new Intent(getContext(), VideoCommentActivity.class);
                intent.putExtra("data", mXianVideoEntity);
                startActivity(intent);
                // The transition override is called right after startActivity so that it applies
                // to that activity change.
                getActivity().overridePendingTransition(R.anim.dialog_enter, R.anim.bottom_silent);
                break;
            case R.id.share_layout:
                if (mXianVideoEntity == null) {
                    return;
                }
                shareVideo();
                break;
            case R.id.dial_layout:
                if (mXianVideoEntity == null) {
                    return;
                }
                // Passes the entity's mobile number and uid to UserUtils.dialAndUpload.
                UserUtils.dialAndUpload(mXianVideoEntity.getMobile(), mXianVideoEntity.getUid());
                break;
        }
    }

    /**
     * 分享视频
     */
    private void shareVideo() {
        if (mXianVideoEntity == null)
            return;
        // The shared link is the direct video URL, not the proxy URL used for playback.
        String videoUrl = KeyUrl.getVideoPath(mXianVideoEntity.getUid()) + mXianVideoEntity.getVideo();

        ShareContentDialog shareContentDialog = new ShareContentDialog(getActivity());
        shareContentDialog.setShareTitle("抖鲜短视频");
        shareContentDialog.setShareContent("批发生鲜就用生鲜帮");
        shareContentDialog.setShareUrl(videoUrl);
        shareContentDialog.setShareListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Each share callback switches to the UI thread through runOnUiThread before it
                // shows a toast or touches views. If the view is gone, the count is not raised
                // locally.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mShareTextLayout == null) {
                            return;
                        }
                        ToastUtils.showToast("分享成功");
                        mXianVideoEntity.setShare_count(mXianVideoEntity.getShare_count() + 1);
                        mShareTextLayout.setText(String.format(Locale.CHINA, "%d", mXianVideoEntity.getShare_count()));

                        EventUtils.post(new XianVideoContentChangeEvent(mXianVideoEntity));
                    }
                });
                // The request is sent right after the UI task is posted, so it does not wait for
                // the local counter update, and it is sent even if the view has already been
                // destroyed.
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
     * 点赞或者取消点赞
     */
    private void zanOrCancelXan() {
        // The local state changes without waiting for the server, and the request has no callback.
        // Example: with a count of 5 and is_collect 1, it sends the delete, sets the count to 4
        // and is_collect to 0, and setFavorite shows the normal icon with "4".
        int count = mXianVideoEntity.getCollect_count();
        if (mXianVideoEntity.getIs_collect() == 1) {
            HttpApiImpl.getApi().del_frozen_goods_video_collect(mXianVideoEntity.getId(), null);
            count--;
            mXianVideoEntity.setIs_collect(0);
        } else {
            HttpApiImpl.getApi().add_frozen_goods_video_collect(mXianVideoEntity.getId(), null);
            count++;
            mXianVideoEntity.setIs_collect(1);
        }
        mXianVideoEntity.setCollect_count(count);
        setFavorite();

        //eventbus 通知内容变化
        EventUtils.post(new XianVideoContentChangeEvent(mXianVideoEntity));
    }

    @Override
    public void onDestroyView() {
        // The player is stopped and the video view destroyed before super and unbind, because
        // unbind sets mVideoPlayerLayout to null.
        if (mVodPlayer != null) {
            mVodPlayer.stopPlay(true); // true代表清除最后一帧画面
        }
        if (mVideoPlayerLayout != null) {
            mVideoPlayerLayout.onDestroy();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
        //注销eventbus
        EventUtils.unregister(this);
    }
}
