/*
 * Full-screen image viewer. It reads a list of images from intent extras, builds one PhotoView per
 * image and shows them in a pager with a "current/total" indicator. TYPE selects the image source:
 * a URL path with an optional prefix, a local file path, or a drawable resource id. Tapping an
 * image or the top bar's left button goes back. The right button, shown only when SHOW_DELETE is
 * true, removes the current image and sets RESULT_OK with the remaining paths in RESULT_DATA and
 * IS_DELETE set to true.
 */
package com.fentetia.refrigeration.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenneren.thirdpartlibrary.common.base.BaseActivity;
import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;
import com.fenneren.thirdpartlibrary.common.widget.MyViewPager;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.adapter.ViewPagerAdapter;
import com.fentetia.refrigeration.utils.AppCommonUtils;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 本类用于查看大图时使用
 */
public class CommonBigViewPagerActivity extends BaseActivity implements TopBar.TopBarClickListener {


    private static final String TAG = "BigViewPagerActivity";
    /**
     * Intent extra keys shared with callers and with the result intent.
     */
    public static final String IS_DELETE = "is_delete";
    public static final String SHOW_DELETE = "show_delete";
    public static final String RESULT_DATA = "result_data";
    public static final String TYPE = "type";
    public static final String IMAGE_PART = "image_part";
    public static final String HEAD_PART = "head_part";
    public static final String ITEM = "item";//当前位置,默认从前向后第一张图片

    /**
     * Values for the TYPE extra; TYPE_NET is used when the extra is absent.
     */
    public static final int TYPE_NET = 1;
    public static final int TYPE_FILE = 2;
    public static final int TYPE_RES = 3;
    private TextView mTextIndicator;
    private MyViewPager mViewPager;
    /**
     * One PhotoView per entry in mImagePath, at the same index; the delete handler depends on this
     * pairing.
     */
    private ArrayList<View> headViews;
    //传递过来的图片
    private ArrayList<String> mImagePath;
    private ViewPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_view_pager);
        TopBar mTopBar = (TopBar) findViewById(R.id.show_big_topbar);
        mTopBar.setTopBarClickListener(this);
        // The top bar is moved down by the status bar height.
        mTopBar.setY(AppCommonUtils.getStatusBarHeight());
        mViewPager = (MyViewPager) findViewById(R.id.viewpager);
        mTextIndicator = (TextView) findViewById(R.id.text_indicator_tv);
        Intent intent = getIntent();
        //是否显示删除按钮
        mTopBar.setRightVisible(intent.getBooleanExtra(SHOW_DELETE, false));
        //展示图片的路径链接
        mImagePath = intent.getStringArrayListExtra(IMAGE_PART);
        headViews = new ArrayList<>();
        //默认是 网路图片
        int type = intent.getIntExtra(TYPE, TYPE_NET);

        // If IMAGE_PART holds no string list, it is read as a single string. An empty or absent
        // value leaves the list empty, which gives a pager with no pages. TYPE_RES images come
        // from an int array under the same key, so for that type the path list does not feed the
        // pager.
        if (mImagePath == null) {
            mImagePath = new ArrayList<>();
            String onePath = intent.getStringExtra(IMAGE_PART);
            if (!TextUtils.isEmpty(onePath)) {
                mImagePath.add(onePath);
            }
        }
        switch (type) {
            case TYPE_NET:
                String headPath = intent.getStringExtra(HEAD_PART);
                // With no prefix, each path is loaded exactly as given. For example, the prefix
                // "img/" and the path "a.jpg" load "img/a.jpg".
                if (TextUtils.isEmpty(headPath)) {
                    headPath = "";
                }
                PhotoView pImage;
                for (String imagePath : mImagePath) {
                    pImage = new PhotoView(this);
                    Log.d(TAG, "显示大图：" + headPath + imagePath);
                    ImageHelper.displayNotFit(headPath + imagePath, pImage);
                    headViews.add(pImage);
                }
                break;
            case TYPE_FILE:
                //展示图片的路径链接
                PhotoView bImage;
                for (String imagePath : mImagePath) {
                    bImage = new PhotoView(this);
                    ImageHelper.displayNotFit(new File(imagePath), bImage);
                    headViews.add(bImage);
                }
                break;
            case TYPE_RES:
                int[] imageIds = intent.getIntArrayExtra(IMAGE_PART);
                PhotoView rImage;
                for (int imageId : imageIds) {
                    rImage = new PhotoView(this);
                    ImageHelper.displayNotFit(imageId, rImage);
                    headViews.add(rImage);
                }
                break;
        }

        //设置点击的时候关闭当前界面
        for (View view : headViews) {
            //设置图片的点击事件
            ((PhotoView) view).setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    onBackPressed();
                }
            });
        }

        mPagerAdapter = new ViewPagerAdapter(headViews);
        mViewPager.setAdapter(mPagerAdapter);
        // The starting page comes from ITEM and defaults to 0, the first image.
        int item = intent.getIntExtra(ITEM, 0);
        mViewPager.setCurrentItem(item);
        updateIndicator();
        //设置viewpager的位置改变的时候改变脚标
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateIndicator();
            }
        });
    }

    /**
     * 更新图片选择脚标
     */
    private void updateIndicator() {
        // Converts the 0-based page to 1-based. For example, page 0 of 3 images shows "1/3".
        int position = mViewPager.getCurrentItem();
        int currentPos = position + 1;
        int totalCount = mViewPager.getAdapter().getCount();

        mTextIndicator.setText(currentPos + "/" + totalCount);
    }

    @Override
    public void leftBtnClick() {
        onBackPressed();
    }

    /**
     * 删除图片按钮
     */
    @Override
    public void rightBtnClick() {
        // Nothing happens when the list is empty. The path and the view are removed at the same
        // index so the two lists stay aligned. A new adapter is then set so that the pager
        // rebuilds its pages from the shorter list.
        if (mImagePath.size() > 0) {
            int pos = mViewPager.getCurrentItem();
            //显示到页面中的图片也要删除
            mImagePath.remove(pos);
            headViews.remove(pos);
            mPagerAdapter = new ViewPagerAdapter(headViews);
            mViewPager.setAdapter(mPagerAdapter);
            // The result is replaced on every deletion, so the caller gets the list left after the
            // last one.
            Intent intent = new Intent();
            intent.putStringArrayListExtra(RESULT_DATA, mImagePath);
            intent.putExtra(IS_DELETE, true);
            setResult(Activity.RESULT_OK, intent);
            // Deleting the first image closes the viewer, even if images remain, with the result
            // already set. Otherwise the pager moves to the same index, which now holds the next
            // image. For example, after deleting index 2 of 3 images, only 2 remain, and ViewPager
            // clamps index 2 to the last page.
            if (pos > 0) {
                mViewPager.setCurrentItem(pos);
                mPagerAdapter.notifyDataSetChanged();
            } else {
                finish();
            }
        }
    }

    /**
     * Returns false for the base class's statusBarIsColor check.
     */
    @Override
    protected boolean statusBarIsColor() {
        return false;
    }
}
