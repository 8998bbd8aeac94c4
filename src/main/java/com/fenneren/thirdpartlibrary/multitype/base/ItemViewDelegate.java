/*
 * One row kind of BaseMultiTypeAdapter: it claims items, supplies the layout and binds a
 * ViewHolder.
 */
package com.fenneren.thirdpartlibrary.multitype.base;

import com.fenneren.thirdpartlibrary.multitype.ViewHolder;

/**
 * 多类型列表中的一种行：判断某条数据是否用这种行显示，并给出布局和绑定方法。
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
