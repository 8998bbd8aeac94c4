/*
 * Implements getView on top of BaseListFunctionAdapter: each call records the parent, gets a
 * ViewHolder from obtainHolder, and passes it with that position's data to showData. obtainHolder
 * is shared with the header adapter and recognises a recyclable view by the HolderTag it put on
 * the view's tag.
 */
package com.fenneren.thirdpartlibrary.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView / GridView 通用适配器：按 getLayoutRes 加载每一行并复用，再交给 showData 绑定数据。
 */
public abstract class BaseListAdapter<T> extends BaseListFunctionAdapter<T> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        setParentView(parent);
        BaseListFunctionAdapter.ViewHolder holder = obtainHolder(getLayoutRes(position), convertView, parent);
        showData(holder, getData(position), position);
        return holder.getConvertView();
    }

    /**
     * 复用同一布局的 convertView；布局不同（按位置返回不同布局时）重新加载。
     */
    static BaseListFunctionAdapter.ViewHolder obtainHolder(int layoutRes, View convertView, ViewGroup parent) {
        // Reuse needs both a tag made here and the same layout; a row of another layout, or a view
        // tagged by other code, is never bound to the wrong widgets.
        if (convertView != null && convertView.getTag() instanceof HolderTag
                && ((HolderTag) convertView.getTag()).layoutRes == layoutRes) {
            return ((HolderTag) convertView.getTag()).holder;
        }
        // Inflating with the parent but without attaching gives layout params suited to the
        // parent, while the adapter view itself adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        BaseListFunctionAdapter.ViewHolder holder = new BaseListFunctionAdapter.ViewHolder(view);
        view.setTag(new HolderTag(layoutRes, holder));
        return holder;
    }

    /**
     * 存在 convertView 的 tag 上：加载它用的布局和它的 ViewHolder。
     */
    static final class HolderTag {
        final int layoutRes;
        final BaseListFunctionAdapter.ViewHolder holder;

        HolderTag(int layoutRes, BaseListFunctionAdapter.ViewHolder holder) {
            this.layoutRes = layoutRes;
            this.holder = holder;
        }
    }
}
