/*
 * Caches a row's views for BaseMultiTypeAdapter and records the layout resource the row came from,
 * so a recycled row is reused only for that layout.
 */
package com.fenneren.thirdpartlibrary.multitype;

import android.view.View;

import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;

/**
 * 多类型列表一行的控件缓存：与普通列表的 ViewHolder 相同，另记下这一行的布局，
 * 复用 convertView 时据此判断类型是否一致。
 */
public class ViewHolder extends BaseListFunctionAdapter.ViewHolder {

    private final int mLayoutId;

    public ViewHolder(View convertView, int layoutId) {
        super(convertView);
        mLayoutId = layoutId;
    }

    public int getLayoutId() {
        return mLayoutId;
    }
}
