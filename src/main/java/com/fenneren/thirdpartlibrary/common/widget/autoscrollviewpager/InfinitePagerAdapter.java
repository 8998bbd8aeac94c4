/*
 * Makes a pager adapter look endless. With two or more items it reports realCount × LOOP_FACTOR
 * pages, and it maps each page back to an item with position % realCount. getView reuses a
 * recycled page view only when its PageTag records the layout this item needs; otherwise it
 * inflates a new view and tags it. It then passes the real item to showData. Subclasses supply
 * getLayoutRes and showData, and mDataList and mPosition are inherited.
 */
package com.fenneren.thirdpartlibrary.common.widget.autoscrollviewpager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;

/**
 * 可以无限循环翻页的适配器：多于一页时页数放大为 真实页数 × LOOP_FACTOR，
 * 第 position 页显示第 position % 真实页数 条数据。配合 {@link InfiniteViewPager} 使用。
 */
public abstract class InfinitePagerAdapter<T> extends RecyclingPagerAdapter<T> {

    static final int LOOP_FACTOR = 1000;

    /**
     * 真实的数据条数。
     */
    public int getRealCount() {
        return mDataList.size();
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        // For example, 3 items give 3000 pages. One item stays at 1, so a single page cannot be
        // swiped, and 0 stays at 0.
        return realCount > 1 ? realCount * LOOP_FACTOR : realCount;
    }

    /**
     * 把放大后的页码换成数据下标。
     */
    public int getRealPosition(int position) {
        int realCount = getRealCount();
        // For example, page 1502 with 3 items gives item 2. The zero check keeps an empty list
        // from dividing by zero.
        return realCount == 0 ? 0 : position % realCount;
    }

    /**
     * 数据变化后所有页面重新创建，显示新数据。
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and recreate every page on notifyDataSetChanged.
        // Pages then show the new data even when the page count has not changed.
        return POSITION_NONE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        int realPosition = getRealPosition(position);
        int layoutRes = getLayoutRes(realPosition);
        BaseListFunctionAdapter.ViewHolder holder;
        // A recycled view inflated from another layout is not reused, because its ViewHolder would
        // not match this item's layout.
        if (convertView != null && convertView.getTag() instanceof PageTag
                && ((PageTag) convertView.getTag()).layoutRes == layoutRes) {
            holder = ((PageTag) convertView.getTag()).holder;
        } else {
            View view = LayoutInflater.from(container.getContext()).inflate(layoutRes, container, false);
            holder = new BaseListFunctionAdapter.ViewHolder(view);
            view.setTag(new PageTag(layoutRes, holder));
        }
        // mPosition receives the real item index, not the enlarged page number.
        mPosition = realPosition;
        showData(holder, mDataList.get(realPosition), realPosition);
        return holder.getConvertView();
    }

    /**
     * 存在页面视图的 tag 上：加载它用的布局和它的 ViewHolder，复用时布局相同才用。
     */
    private static final class PageTag {
        final int layoutRes;
        final BaseListFunctionAdapter.ViewHolder holder;

        PageTag(int layoutRes, BaseListFunctionAdapter.ViewHolder holder) {
            this.layoutRes = layoutRes;
            this.holder = holder;
        }
    }
}
