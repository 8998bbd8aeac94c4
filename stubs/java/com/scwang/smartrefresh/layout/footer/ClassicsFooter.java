// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.footer.ClassicsFooter): arrow and load-more state text.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final ImageView mArrowView;
    private final TextView mTitleText;

    public ClassicsFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        mArrowView = new ImageView(context);
        int arrowSize = DensityUtil.dp2px(20);
        LayoutParams arrowParams = new LayoutParams(arrowSize, arrowSize);
        arrowParams.rightMargin = DensityUtil.dp2px(10);
        addView(mArrowView, arrowParams);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setTextSize(16);
        mTitleText.setText("上拉加载更多");
        addView(mTitleText);
    }

    public ClassicsFooter setArrowResource(int resId) {
        mArrowView.setImageResource(resId);
        return this;
    }

    public ClassicsFooter setTextSizeTitle(int unit, float size) {
        mTitleText.setTextSize(unit, size);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(boolean released) {
        mArrowView.setVisibility(VISIBLE);
        // 箭头图是朝下的：上拉时朝上，松手可加载时朝下
        mArrowView.setRotation(released ? 0 : 180);
        mTitleText.setText(released ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public void onStartAnimator() {
        mArrowView.setVisibility(GONE);
        mTitleText.setText("正在加载...");
    }

    @Override
    public int onFinish(boolean success) {
        mTitleText.setText(success ? "加载完成" : "加载失败");
        return 300;
    }
}
