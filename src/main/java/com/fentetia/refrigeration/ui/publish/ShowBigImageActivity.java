/*
 * Shows a local image file from the path in the extra in a zoomable PhotoView. The right top-bar
 * button removes the image: it posts a DeleteImageEvent and also returns the path as a RESULT_OK
 * extra, so either an event subscriber or the calling screen can react. The left button acts as
 * back.
 */
package com.fentetia.refrigeration.ui.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.entity.DeleteImageEvent;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class ShowBigImageActivity extends BaseActivity implements TopBar.TopBarClickListener {

    public static final String EXTRA_IMAGE_PATH = "extra_image_path";
    public static final String EXTRA_DELETE_PATH = "extra_delete_path";

    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_image);

        TopBar topBar = (TopBar) findViewById(R.id.show_big_topbar);
        topBar.setTitle("图片");
        topBar.setRightText("删除");
        topBar.setTopBarClickListener(this);

        PhotoView imageView = (PhotoView) findViewById(R.id.show_big_image);
        path = getIntent().getStringExtra(EXTRA_IMAGE_PATH);

        if (!TextUtils.isEmpty(path)) {
            ImageHelper.display(new File(path),imageView);
        } else {
            // With no path the screen stays open with an empty view, and the toast is the only
            // sign of the problem.
            ToastUtils.showToast("图片地址为空");
        }
    }

    @Override
    public void leftBtnClick() {
        onBackPressed();
    }

    @Override
    public void rightBtnClick() {
        // Runs even when path was empty, so the event and the result then carry that empty or null
        // path.
        EventUtils.post(new DeleteImageEvent(path));
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_DELETE_PATH, path));
        finish();
    }
}
