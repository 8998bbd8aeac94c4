/*
 * Full-screen host for XianTakeVideoFragment, which records a short video. The activity registers
 * for EventBus in onCreate and unregisters in onDestroy. It closes itself only when a
 * GetVideoEvent of type XianVideo reports that music was added. The back key is passed to the
 * fragment instead of closing the activity directly.
 */
package com.fentetia.refrigeration.ui.chat;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.fenneren.api.bean.eventbus.GetVideoEvent;
import com.fenneren.api.bean.eventbus.UseType;
import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.XianTakeVideoFragment;

import org.greenrobot.eventbus.Subscribe;

/***
 * 拍小视频界面
 */
public class ChatTakeVideoActivity extends BaseActivity {

    private XianTakeVideoFragment mVideoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_take_video);
        ButterKnife.bind(this);

        EventUtils.register(this);

        mVideoFragment = new XianTakeVideoFragment();
        addFragment(R.id.container, mVideoFragment);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventUtils.unregister(this);
    }

    //===========================eventbus===========start========

    @Subscribe
    public void onGetVideoEvent(GetVideoEvent event) {
        // Video events for other uses are ignored, so only this screen's own recording flow can
        // close it.
        if (event.getType() != UseType.XianVideo)
            return;
        if (event.isAdd_music())
            finish();
    }

    //===========================eventbus===========end========

    /**
     * 监听返回键。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is sent to the fragment's clickBack, and super.onKeyDown is not called for it, so
        // the activity's default back handling does not start; any other key takes the normal
        // path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mVideoFragment != null) {
                mVideoFragment.clickBack();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }
}
