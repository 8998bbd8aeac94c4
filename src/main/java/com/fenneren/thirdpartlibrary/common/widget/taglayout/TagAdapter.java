/*
 * Keeps tag data in an internal list and tells a single listener after each change; subclasses
 * build each tag's View in getView. Every add, addAll and clearAndAddAll call notifies the
 * listener. remove notifies only when something was actually removed. After editing items in
 * place, notifyDataChanged can be called directly.
 */
package com.fenneren.thirdpartlibrary.common.widget.taglayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * {@link TagFlowLayout} 的数据适配器：子类在 getView 里为每条数据生成标签 View。
 * 增删数据后会自动让 TagFlowLayout 重建标签；只改了数据内容时调用 notifyDataChanged。
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas = new ArrayList<>();
    private OnDataChangedListener mOnDataChangedListener;

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 适配器持有的数据列表本身（不是副本）。
     */
    public List<T> getTagDatas() {
        // Changes made through this list do not notify, so call notifyDataChanged afterwards.
        return mTagDatas;
    }

    public void add(int position, T data) {
        mTagDatas.add(position, data);
        // ArrayList.add throws IndexOutOfBoundsException for a position outside 0..size.
        notifyDataChanged();
    }

    public void addAll(Collection<? extends T> datas) {
        // null adds nothing but still notifies.
        if (datas != null) {
            mTagDatas.addAll(datas);
        }
        notifyDataChanged();
    }

    /**
     * 替换全部数据；传 null 等于清空。
     */
    public void clearAndAddAll(Collection<? extends T> datas) {
        // clear itself does not notify, so replacing the whole list produces a single
        // notification, from addAll.
        mTagDatas.clear();
        addAll(datas);
    }

    /**
     * 删除并返回该位置的数据；越界返回 null。
     */
    public T remove(int position) {
        // An out-of-range position returns null without notifying, where List.remove would throw.
        if (position < 0 || position >= mTagDatas.size()) {
            return null;
        }
        T removed = mTagDatas.remove(position);
        notifyDataChanged();
        return removed;
    }

    public boolean remove(T data) {
        // Removes the first element equal to data. With Integer tags, an int argument selects
        // remove(int position) instead.
        boolean removed = mTagDatas.remove(data);
        if (removed) {
            notifyDataChanged();
        }
        return removed;
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /**
     * Only one listener is held: a new call replaces the old one and null detaches it. It is
     * package-private, so only code in this package can attach.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * 生成 position 处的标签 View，parent 为所在的布局（用于 LayoutInflater）。
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    interface OnDataChangedListener {
        void onChanged();
    }
}
