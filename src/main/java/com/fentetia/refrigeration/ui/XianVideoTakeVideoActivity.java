/*
 * Hosts the capture fragment full screen and reacts to two event-bus results from it: a recorded
 * video or a set of picked images. A video goes either to the publish screen or to the music
 * screen depending on the event's flag, with its path, thumbnail and upload flag passed as extras.
 * Images go to the image-to-video screen. Registration in onCreate and unregistration in onDestroy
 * mean events arrive only while the activity exists.
 */
package com.fentetia.refrigeration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.fenneren.api.bean.eventbus.GetVideoEvent;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.XianTakeVideoFragment;
import com.fentetia.refrigeration.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.SelectImageEvent;

import org.greenrobot.eventbus.Subscribe;

public class XianVideoTakeVideoActivity extends BaseActivity {
    private static final String TAG = "XianVideoTakeVideoActiv";

    private XianTakeVideoFragment mVideoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xian_video_take_video);
        ButterKnife.bind(this);
        EventUtils.register(this);
        mVideoFragment = new XianTakeVideoFragment();
        addFragment(R.id.container, mVideoFragment);
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }

    @Subscribe
    public void onGetVideoEvent(GetVideoEvent event) {
        boolean addMusic = event.isAdd_music();
        Intent intent;
        // When the flag is true the video goes straight to publishing and this screen closes; when
        // false the music screen opens and this screen stays on the back stack.
        if (addMusic) {
            // 直接调用发布页面
            intent = new Intent(getContext(), PublishXianVideoActivity.class);
        } else {
            // 进入到添加音背景音乐页面
            intent = new Intent(getContext(), XianVideoAddMusicActivity.class);
        }
        intent.putExtra("is_upload", event.isUpload());
        intent.putExtra("video_path", event.getVideo_path());
        intent.putExtra("video_image_path", event.getVideo_image_path());
        startActivity(intent);
        if (addMusic) {
            // 进入发布页面时关闭该页面
            finish();
        }
    }

    @Subscribe
    public void onReceiveImage(SelectImageEvent event) {
        List<String> files = event.getFiles();
        if (ListUtils.isEmpty(files)) {
            ToastUtils.showToast("图片列表为空");
            return;
        }
        Intent intent = new Intent(getContext(), XianVideoImageAddMusicActivity.class);
        // Copied into an ArrayList so it can travel as a Serializable extra; the receiving screen
        // reads it as image_list and needs it non-empty.
        intent.putExtra("image_list", new ArrayList<>(files));
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the fragment's clickBack instead of the default handling in
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mVideoFragment != null) {
                mVideoFragment.clickBack();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
