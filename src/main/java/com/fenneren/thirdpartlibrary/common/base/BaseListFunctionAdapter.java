/*
 * Abstract BaseAdapter that keeps rows in mDataList; each mutator changes the list and calls
 * notifyDataSetChanged, and the delete methods notify only when something was removed. Item ids
 * are positions. The nested ViewHolder caches findViewById results per id and offers setters that
 * do nothing when the id is not in the row layout.
 */
package com.fenneren.thirdpartlibrary.common.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表适配器的公共部分：持有数据，提供增删改查；子类给出每行的布局 getLayoutRes 和
 * 数据绑定 showData。数据变化后都会 notifyDataSetChanged。
 */
public abstract class BaseListFunctionAdapter<T> extends BaseAdapter {

    /**
     * getAll returns this same list, so callers that change it directly must call
     * notifyDataSetChanged themselves.
     */
    protected List<T> mDataList = new ArrayList<>();

    /**
     * 最近一次 getView 时的父容器（一般是 ListView / GridView）。
     */
    private ViewGroup mParentView;

    /**
     * Null until a getView has run.
     */
    public ViewGroup getParentView() {
        return mParentView;
    }

    protected void setParentView(ViewGroup parentView) {
        mParentView = parentView;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null.
        return getData(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes after inserts or deletes before it.
        return position;
    }

    /**
     * 越界时返回 null。
     */
    public T getData(int position) {
        if (position >= 0 && position < mDataList.size()) {
            return mDataList.get(position);
        }
        return null;
    }

    public List<T> getAll() {
        return mDataList;
    }

    public void add(T data) {
        mDataList.add(data);
        notifyDataSetChanged();
    }

    /**
     * null 或空集合只刷新一次界面。
     */
    public void addAll(Collection<? extends T> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 插入到 position 处（0..getCount()）。
     */
    public void addAll(int position, List<T> list) {
        // A position outside 0..getCount() makes List.addAll throw IndexOutOfBoundsException.
        if (list != null) {
            mDataList.addAll(position, list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 替换全部数据；传 null 等于清空。
     */
    public void clearAndAddAll(List<T> list) {
        // Notifies twice, once after clearing and once after adding.
        clear();
        addAll(list);
    }

    /**
     * 越界的位置忽略。
     */
    public void delete(int position) {
        if (position >= 0 && position < mDataList.size()) {
            mDataList.remove(position);
            notifyDataSetChanged();
        }
    }

    public void delete(T data) {
        // Removes only the first element equal to data.
        if (mDataList.remove(data)) {
            notifyDataSetChanged();
        }
    }

    /**
     * 每一行的布局。
     */
    protected abstract int getLayoutRes(int position);

    /**
     * 把 model 显示到一行上。
     */
    public abstract void showData(ViewHolder holder, T model, int position);

    /**
     * 一行布局里控件的缓存与常用的赋值方法。
     */
    public static class ViewHolder {

        private final View mConvertView;
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View convertView) {
            mConvertView = convertView;
        }

        public View getConvertView() {
            return mConvertView;
        }

        /**
         * 按 id 找控件并缓存；找不到返回 null。
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            // Only views that were found are cached, so a missing id is looked up again on every
            // call.
            View view = mViews.get(viewId);
            if (view == null) {
                view = mConvertView.findViewById(viewId);
                if (view != null) {
                    mViews.put(viewId, view);
                }
            }
            // The cast is unchecked here, so a wrong type fails with ClassCastException at the
            // caller's assignment, e.g. setText on an ImageView id.
            return (V) view;
        }

        public TextView setText(int viewId, CharSequence text) {
            TextView textView = getView(viewId);
            if (textView != null) {
                textView.setText(text);
            }
            return textView;
        }

        /**
         * 网络图片。
         */
        public ImageView setImage(int viewId, String url) {
            ImageView imageView = getView(viewId);
            if (imageView != null) {
                ImageHelper.display(url, imageView);
            }
            return imageView;
        }

        /**
         * 网络图片，加载中和失败时显示 placeholder。
         */
        public ImageView setImage(int viewId, String url, int placeholder) {
            ImageView imageView = getView(viewId);
            if (imageView != null) {
                ImageHelper.display(url, imageView, placeholder);
            }
            return imageView;
        }

        /**
         * 本地图片资源。
         */
        public ImageView setImage(int viewId, int resId) {
            ImageView imageView = getView(viewId);
            if (imageView != null) {
                ImageHelper.display(resId, imageView);
            }
            return imageView;
        }

        /**
         * 不显示时用 GONE，不占位置。
         */
        public void setVisibility(int viewId, boolean visible) {
            View view = getView(viewId);
            if (view != null) {
                // Hidden views take no space.
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }

        public void setOnClickListener(int viewId, View.OnClickListener listener) {
            View view = getView(viewId);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
