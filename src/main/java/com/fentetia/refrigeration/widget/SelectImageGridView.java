/*
 * A grid of picked image paths followed by one trailing add cell. Tapping the last cell opens
 * MultiImageSelectorActivity, limited to the slots still free. Tapping any other cell opens
 * ShowBigImageActivity, and each image's delete button removes it. Picked and deleted images
 * arrive as SelectImageEvent and DeleteImageEvent through EventUtils; the view is registered at
 * construction and unregistered on detach. After each change the image count, excluding the add
 * cell, goes to an optional listener. getData turns the current paths into the name and file lists
 * of an ImageEntity.
 */
package com.fentetia.refrigeration.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.fenneren.thirdpartlibrary.KLog.KLog;
import com.fenneren.thirdpartlibrary.common.base.BaseListAdapter;
import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;
import com.fenneren.thirdpartlibrary.common.utils.EventUtils;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.utils.ToastUtils;
import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.entity.DeleteImageEvent;
import com.fentetia.refrigeration.entity.ImageEntity;
import com.fentetia.refrigeration.ui.publish.ShowBigImageActivity;
import com.fentetia.refrigeration.utils.AppCommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.bean.SelectImageEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择图片 的gridView
 */

public class SelectImageGridView extends MyGridView
        implements AdapterView.OnItemClickListener {

    /**
     * Keeps the placeholder "" as its last item, and the code here treats position getCount()-1 as
     * the add cell.
     */
    public ImageGridAdapter mImageGridAdapter;

    private static final String TAG = "SelectImageGridView";

    /**
     * The number of slots still free, sent as max_select_count; it is recomputed as mAllCount
     * minus the adapter count on each event and item click.
     */
    private int mLeftCount = 0;

    //图片所有的数量
    private int mAllCount;

    /**
     * 获取imageEntity
     */
    public ImageEntity getData() {

        List<String> data = mImageGridAdapter.getAll();

        //所有名称
        List<String> tNames = new ArrayList<>();
        //所有文件
        List<File> files = new ArrayList<>();

        // Works on a copy, so dropping the placeholder leaves the adapter's own items untouched.
        List<String> listData = new ArrayList<>(data);

        // Drops the trailing placeholder. A file that no longer exists is skipped along with its
        // name, so names are img1..imgN over the existing files and both lists match in length.
        listData.remove(listData.size() - 1);

        int size = listData.size();

        for (int i = 1; i < size + 1; i++) {
            String filePath = listData.get(i - 1);

            File file = new File(filePath);

            if (file.exists()) {
                files.add(file);
                // For example, paths a, b (missing) and c give the names img1 and img2 for files a
                // and c.
                tNames.add("img" + files.size());
            }
        }

        return new ImageEntity(tNames, files);
    }

    public void setMaxSize(int size) {
        // With size 9, mAllCount is 10, and 9 slots are free while only the placeholder is in the
        // list.
        mAllCount = size + 1;  //加一个选图片的按钮
        mLeftCount = size;
    }

    public SelectImageGridView(Context context) {
        this(context, null);
    }

    public SelectImageGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGridView();

        // The default limit is nine images; callers can change it with setMaxSize after
        // construction.
        this.setMaxSize(9);
    }

    //初始化gridView
    public void initGridView() {
        mImageGridAdapter = new ImageGridAdapter();
        // The empty string is the add-cell placeholder, which showData draws with getAddImageRes.
        mImageGridAdapter.add("");
        setAdapter(mImageGridAdapter);
        setOnItemClickListener(this);
        // Registered here and unregistered in onDetachedFromWindow, so events reach the view from
        // construction until it leaves the window.
        EventUtils.register(this);
    }

    @Subscribe
    public void onReceiveImage(SelectImageEvent imageEvent) {
        List<String> files = imageEvent.getFiles();

        if (files != null && files.size() > 0) {
            // New paths are inserted at index 0, which keeps the placeholder last and puts each
            // new batch before earlier picks.
            mImageGridAdapter.addAll(0, files);
            KLog.d(TAG, "图片列表：" + files.toString());
        }

        //计算剩余个数
        mLeftCount = mAllCount - mImageGridAdapter.getCount();
        //监听
        if (mCountChangeListener != null) {
            //需要这样计算，减1表示减去选择图片的按钮
            mCountChangeListener.onChange(mImageGridAdapter.getCount() - 1);
        }
    }

    @Subscribe
    public void onReceiveDeleteImage(DeleteImageEvent imageEvent) {
        // Removes the path the event carries through the adapter's delete, then recomputes the
        // free slots and reports the count as SelectImageEvent does.
        mImageGridAdapter.delete(imageEvent.getFile());

        //计算剩余个数
        mLeftCount = mAllCount - mImageGridAdapter.getCount();

        //数量变化监听
        if (mCountChangeListener != null) {
            //需要这样计算，减1表示减去选择图片的按钮
            mCountChangeListener.onChange(mImageGridAdapter.getCount() - 1);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this, SelectImageEvent and DeleteImageEvent no longer reach the grid.
        EventUtils.unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //计算剩余个数
        mLeftCount = mAllCount - mImageGridAdapter.getCount();

        // With a limit of 9, a list of 9 images plus the placeholder has count 10, equal to
        // mAllCount, so tapping the add cell shows the limit toast instead of opening the
        // selector.
        if (position == mImageGridAdapter.getCount() - 1) {  //点击的是最后一个
            if (mImageGridAdapter.getCount() < mAllCount) {
                toSelectImage();
            } else {
                ToastUtils.showToast("最多只能选择" + (mAllCount - 1) + "张图片");
            }
        } else {  //显示大图
            Intent intent = new Intent(getContext(), ShowBigImageActivity.class);
            // The tapped path goes in extra_image_path; getContext must be an Activity for the
            // cast below.
            String selectItem = (String) mImageGridAdapter.getItem(position);
            intent.putExtra("extra_image_path", selectItem);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppCommonUtils.startActivity(intent, view, (Activity) getContext());
        }
    }

    public class ImageGridAdapter extends BaseListAdapter<String> {

        @Override
        public void showData(final BaseListFunctionAdapter.ViewHolder holder, final String t, final int position) {
            ImageView itemImg = holder.getView(R.id.item_img);

            View deleteImageTv = holder.getView(R.id.delete_image_tv);

            // The last position draws the add icon centered with no delete button; every other
            // cell loads its file center-cropped and shows a delete button.
            if (position == getCount() - 1) {
                itemImg.setScaleType(ImageView.ScaleType.CENTER);
                ImageHelper.display(getAddImageRes(), itemImg);

                deleteImageTv.setVisibility(GONE);
            } else {
                itemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageHelper.display(new File(t), itemImg);
                deleteImageTv.setVisibility(VISIBLE);
            }

            //删除图片
            deleteImageTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by the position captured when the cell was bound; the listener is
                    // set again on every bind, so the position follows the current data.
                    // onItemClick recomputes mLeftCount before it is next used.
                    delete(position);
                    //数量变化监听
                    if (mCountChangeListener != null) {
                        //需要这样计算，减1表示减去选择图片的按钮
                        mCountChangeListener.onChange(mImageGridAdapter.getCount() - 1);
                    }
                }
            });
        }

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.item_img_select;
        }

        /**
         * The icon for the add cell; a new value takes effect the next time that cell is bound.
         */
        private int addImageRes = R.mipmap.take_photo;

        public int getAddImageRes() {
            return addImageRes;
        }

        public void setAddImageRes(int addImageRes) {
            this.addImageRes = addImageRes;
        }
    }

    /**
     * 去选择图片*
     */
    public void toSelectImage() {
        // mLeftCount should be current here; onItemClick recomputes it just before calling this
        // method.
        Intent intent = new Intent(getContext(), MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        //剩余图片数量
        intent.putExtra("max_select_count", mLeftCount);
        intent.putExtra("select_count_mode", 1);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent is handed to AppCommonUtils.checkImagePermission instead of being started
        // directly.
        AppCommonUtils.checkImagePermission(intent);
    }

    public interface OnImageCountChangeListener {
        void onChange(int count);
    }

    private OnImageCountChangeListener mCountChangeListener;

    /**
     * The listener receives the image count without the add cell, after each event and after each
     * delete-button removal.
     */
    public void setCountChangeListener(OnImageCountChangeListener countChangeListener) {
        mCountChangeListener = countChangeListener;
    }
}
