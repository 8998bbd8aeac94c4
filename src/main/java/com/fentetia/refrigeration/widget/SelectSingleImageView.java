/*
 * Opens the multi-image selector when tapped, with the camera option on and count mode 0, handing
 * the intent to AppCommonUtils.checkImagePermission. Each instance registers on the event bus at
 * construction and unregisters when detached, receiving SelectImageEvent through onReceiveImage.
 */
package com.fentetia.refrigeration.widget;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fentetia.refrigeration.entity.ImageEntity;
import com.fentetia.refrigeration.utils.AppCommonUtils;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.bean.SelectImageEvent;

import org.greenrobot.eventbus.Subscribe;

public class SelectSingleImageView extends AppCompatImageView implements View.OnClickListener {

    public SelectSingleImageView(Context context) {
        this(context, null);
    }

    public SelectSingleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so every instance gets the click listener and the
     * event-bus registration exactly once.
     */
    public SelectSingleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
        // 注册eventBus
        EventUtils.register(this);
    }

    @Subscribe
    public void onReceiveImage(SelectImageEvent imageEvent) {
        imageEvent.getFiles();
    }

    /**
     * Unregistering here pairs with the registration in the constructor.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventUtils.unregister(this);
    }

    /**
     * Builds a new ImageEntity from two newly created empty lists on each call.
     */
    public ImageEntity getData() {
        ArrayList<String> path = new ArrayList<>();
        ArrayList<File> files = new ArrayList<>();
        return new ImageEntity(path, files);
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        // This flag is needed for an activity start from a Context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppCommonUtils.checkImagePermission(intent);


    }


}
