/*
 * Hosts the video list fragment in its container, passing it this activity's intent extras
 * unchanged as its arguments, and gives the video player the first chance at the back key.
 */
package com.fentetia.refrigeration.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.fragment.XianVideoIndexFragment;

/**
 * 显示视频列表
 */
public class XianVideoListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xian_video_list);
        ButterKnife.bind(this);
        XianVideoIndexFragment fragment = new XianVideoIndexFragment();
        fragment.setArguments(getIntent().getExtras());
        addFragment(R.id.container, fragment);
    }

    @Override
    protected boolean statusBarIsColor() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // true means the player handled the press, so the activity is not closed.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
