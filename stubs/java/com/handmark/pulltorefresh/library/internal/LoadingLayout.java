// Stand-in for the modified Android-PullToRefresh (com.handmark.pulltorefresh.library.internal.LoadingLayout): the
// header / footer row showing the pull, release and refreshing labels; hidden while idle.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;

/**
 * Shows an optional 20 dp icon beside a grey label and stays gone until pulling() or refreshing()
 * sets the text; the label setters only store the text, so a visible row keeps its old label until
 * the next such call. reset() hides the row.
 */
public class LoadingLayout extends LinearLayout implements ILoadingLayout {

    private final boolean mIsHeader;
    private final ImageView mImage;
    private final TextView mLabel;
    private CharSequence mPullLabel;
    private CharSequence mRefreshingLabel;
    private CharSequence mReleaseLabel;

    public LoadingLayout(Context context, boolean isHeader) {
        super(context);
        mIsHeader = isHeader;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mImage = new ImageView(context);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        LayoutParams imageParams = new LayoutParams(size, size);
        imageParams.rightMargin = padding / 2;
        addView(mImage, imageParams);
        mLabel = new TextView(context);
        mLabel.setTextColor(Color.parseColor("#666666"));
        mLabel.setTextSize(14);
        addView(mLabel);
        mPullLabel = isHeader ? "下拉刷新" : "上拉加载";
        mRefreshingLabel = isHeader ? "正在刷新" : "正在加载";
        mReleaseLabel = isHeader ? "松开刷新" : "松开加载";
        mImage.setVisibility(GONE);
        setVisibility(GONE);
    }

    public void setLoadingDrawable(Drawable drawable) {
        mImage.setImageDrawable(drawable);
    }

    /** 拖动中：released 为 true 表示已超过触发距离 */
    public void pulling(boolean released) {
        setVisibility(VISIBLE);
        mImage.setVisibility(mImage.getDrawable() == null ? GONE : VISIBLE);
        // 箭头图朝下：头部下拉时朝下、可松开时朝上；底部相反
        boolean up = mIsHeader == released;
        mImage.setRotation(up ? 180 : 0);
        mLabel.setText(released ? mReleaseLabel : mPullLabel);
    }

    public void refreshing() {
        setVisibility(VISIBLE);
        mImage.setVisibility(GONE);
        mLabel.setText(mRefreshingLabel);
    }

    public void reset() {
        setVisibility(GONE);
    }

    @Override
    public void setPullLabel(CharSequence pullLabel) {
        mPullLabel = pullLabel;
    }

    @Override
    public void setRefreshingLabel(CharSequence refreshingLabel) {
        mRefreshingLabel = refreshingLabel;
    }

    @Override
    public void setReleaseLabel(CharSequence releaseLabel) {
        mReleaseLabel = releaseLabel;
    }
}
