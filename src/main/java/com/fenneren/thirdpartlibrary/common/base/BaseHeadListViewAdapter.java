/*
 * Provides StickyListHeadersAdapter header views by reusing the row machinery: obtainHolder
 * inflates or recycles a view for the header layout, and showHeadData binds the data at the given
 * position. getHeaderId is left to subclasses, so they decide the grouping.
 */
package com.fenneren.thirdpartlibrary.common.base;

import android.view.View;
import android.view.ViewGroup;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 带分组悬浮头的列表适配器（配合 StickyListHeadersListView）。相邻且 getHeaderId 相同的行
 * 共用一个头，头的布局为 getHeadLayoutRes，内容由 showHeadData 绑定（传入该组第一行的数据）。
 */
public abstract class BaseHeadListViewAdapter<T> extends BaseListAdapter<T> implements StickyListHeadersAdapter {

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        BaseListFunctionAdapter.ViewHolder holder = obtainHolder(getHeadLayoutRes(position), convertView, parent);
        showHeadData(holder, getData(position), position);
        return holder.getConvertView();
    }

    protected abstract int getHeadLayoutRes(int groupPosition);

    protected abstract void showHeadData(BaseListFunctionAdapter.ViewHolder holder, T data, int position);
}
