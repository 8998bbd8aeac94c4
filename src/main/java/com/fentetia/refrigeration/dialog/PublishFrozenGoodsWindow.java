/*
 * Popup over a translucent dark backdrop that offers three publishing actions, each in the Frozen
 * use type: post image and text, record video, and upload video. On construction the close layout
 * is moved 50dp up. closeWindow moves it back down and dismisses the popup only when that
 * animation ends. Every click, including the backdrop and the close layout, runs its action, if
 * any, and then closeWindow.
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
import com.fentetia.refrigeration.utils.FaHuoUtils;
import com.fentetia.refrigeration.widget.BasePopWindow;

public class PublishFrozenGoodsWindow extends BasePopWindow implements View.OnClickListener {

    private final View mCloseLayout;

    public PublishFrozenGoodsWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.window_public_frozen_goods_layout, null);
        setContentView(view);
        // ARGB colour with alpha 0x77, a partly transparent black behind the content.
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#77000000"));
        setBackgroundDrawable(dw);
        mCloseLayout = view.findViewById(R.id.close_layout);
        mCloseLayout.setOnClickListener(this);
        // Relative move of -50dp; closeWindow applies +50dp, so the two cancel out.
        mCloseLayout.animate().translationYBy(DpUtils.dp2px(-50, context));
        // Taps on the root view fall into the default branch, so tapping the backdrop just closes.
        view.setOnClickListener(this);
        view.findViewById(R.id.publish_image_text_layout).setOnClickListener(this);
        view.findViewById(R.id.publish_video_layout).setOnClickListener(this);
        view.findViewById(R.id.upload_video_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the upload branch uses this activity, as the Intent context and to start the
        // screen.
        Activity currentActivity = CustomActivityManager.getScreenManager().currentActivity();
        switch (v.getId()) {
//         发图文
            case R.id.publish_image_text_layout:
                FaHuoUtils.publishWuLiuQuan();
                break;
            case R.id.publish_video_layout:
                AppCommonUtils.checkPermissionAndVideo(UseType.Frozen);
                break;
            case R.id.upload_video_layout:
                Intent intent = new Intent(currentActivity, UploadVideoActivity.class);
                intent.putExtra("use_type", UseType.Frozen);
                currentActivity.startActivity(intent);
                break;
            default:
                break;
        }
        // Runs after every branch, so each choice also closes the popup.
        closeWindow();
    }

    public void closeWindow() {
        // Dismiss waits for onAnimationEnd, so the popup stays visible until the slide finishes.
        mCloseLayout.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                PublishFrozenGoodsWindow.this.dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        }).translationYBy(DpUtils.dp2px(50, mContext));
    }

    @Override
    protected boolean fromBottom() {
        return false;
    }

}
