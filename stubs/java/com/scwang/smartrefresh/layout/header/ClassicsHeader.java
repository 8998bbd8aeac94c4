// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.header.ClassicsHeader): arrow, state text and last update time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final ImageView mArrowView;
    private final TextView mTitleText;
    private final TextView mLastUpdateText;
    private final SimpleDateFormat mFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        mArrowView = new ImageView(context);
        int arrowSize = DensityUtil.dp2px(20);
        LayoutParams arrowParams = new LayoutParams(arrowSize, arrowSize);
        arrowParams.rightMargin = DensityUtil.dp2px(10);
        addView(mArrowView, arrowParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(Color.parseColor("#666666"));
        mTitleText.setTextSize(16);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextColor(Color.parseColor("#7c7c7c"));
        mLastUpdateText.setTextSize(12);
        texts.addView(mTitleText);
        texts.addView(mLastUpdateText);
        addView(texts);
        mTitleText.setText("下拉可以刷新");
        mLastUpdateText.setText(mFormat.format(new Date()));
    }

    public ClassicsHeader setArrowResource(int resId) {
        mArrowView.setImageResource(resId);
        return this;
    }

    public ClassicsHeader setTextSizeTitle(int unit, float size) {
        mTitleText.setTextSize(unit, size);
        return this;
    }

    public ClassicsHeader setTextSizeTime(int unit, float size) {
        mLastUpdateText.setTextSize(unit, size);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(boolean released) {
        mArrowView.setVisibility(VISIBLE);
        mArrowView.setRotation(released ? 180 : 0);
        mTitleText.setText(released ? "释放立即刷新" : "下拉可以刷新");
    }

    @Override
    public void onStartAnimator() {
        // While refreshing, this stub hides the arrow and shows only text, where the library's
        // ClassicsHeader shows a spinning progress image in the arrow's place.
        mArrowView.setVisibility(GONE);
        mTitleText.setText("正在刷新...");
    }

    @Override
    public int onFinish(boolean success) {
        mTitleText.setText(success ? "刷新完成" : "刷新失败");
        if (success) {
            mLastUpdateText.setText(mFormat.format(new Date()));
        }
        return 500;
    }
}
