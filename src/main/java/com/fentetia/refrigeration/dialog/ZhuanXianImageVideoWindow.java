/*
 * Pops up a translucent menu with three publishing choices: an image-and-text post through a
 * multi-image picker, a video recording that goes through AppCommonUtils, and a video upload.
 * Every click, including one on the backdrop, first acts from the current foreground activity and
 * then calls closeWindow. The close area slides up 50 dp when the window is built and slides back
 * down 50 dp on close. Dismissal waits for that animation to end.
 */
package com.fentetia.refrigeration.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.fenneren.api.bean.eventbus.UseType;
import com.fenneren.thirdpartlibrary.common.utils.CustomActivityManager;
import com.fenneren.thirdpartlibrary.common.utils.DpUtils;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.ui.shop.UploadVideoActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;
import com.fentetia.refrigeration.widget.BasePopWindow;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ZhuanXianImageVideoWindow extends BasePopWindow implements View.OnClickListener {


    /**
     * Kept as a field because closeWindow animates it back down and ties the dismissal to its
     * animation.
     */
    private final View mCloseLayout;

    public ZhuanXianImageVideoWindow(Context context) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_zhuan_xian_image_video_layout, null);
        setContentView(contentView);

        ColorDrawable dw = new ColorDrawable(Color.parseColor("#77000000"));
        setBackgroundDrawable(dw);

        mCloseLayout = contentView.findViewById(R.id.close_layout);
        mCloseLayout.setOnClickListener(this);
        mCloseLayout.animate().translationYBy(DpUtils.dp2px(-50, context));
        // The root view is a click target too, so a tap on the backdrop falls through the switch
        // and reaches closeWindow.
        contentView.setOnClickListener(this);
        contentView.findViewById(R.id.publish_image_text_layout).setOnClickListener(this);
        contentView.findViewById(R.id.publish_video_layout).setOnClickListener(this);
        contentView.findViewById(R.id.upload_video_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Activities start from the top activity that CustomActivityManager reports, not from the
        // window's own context.
        Activity activity = CustomActivityManager.getScreenManager().currentActivity();
        Intent intent;
        switch (v.getId()) {
            case R.id.publish_image_text_layout:
                intent = new Intent(activity, MultiImageSelectorActivity.class);
                // The picker is capped at three images, and only this case adds
                // FLAG_ACTIVITY_NEW_TASK.
                intent.putExtra("max_select_count", 3);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            case R.id.publish_video_layout:
                // Delegates to AppCommonUtils.checkPermissionAndVideo with the ZhuanXian use type
                // instead of starting an activity here.
                AppCommonUtils.checkPermissionAndVideo(UseType.ZhuanXian);

                break;
            case R.id.upload_video_layout:
                intent = new Intent(activity, UploadVideoActivity.class);
                intent.putExtra("use_type", UseType.ZhuanXian);
                activity.startActivity(intent);
                break;
        }
        // Reached for every id, matched or not, so any click closes the menu.
        closeWindow();
    }

    public void closeWindow() {
        // Moving by +50 dp undoes the -50 dp from the constructor. Only onAnimationEnd acts: it
        // dismisses the window, so the slide plays out before the window goes.
        mCloseLayout.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).translationYBy(DpUtils.dp2px(50, mContext));
    }

    @Override
    protected boolean fromBottom() {
        return false;
    }

}
