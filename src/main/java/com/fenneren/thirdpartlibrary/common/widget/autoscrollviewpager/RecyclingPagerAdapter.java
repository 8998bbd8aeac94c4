/*
 * A PagerAdapter over a list of items that reuses page views. destroyItem hands removed views to a
 * RecycleBin with their position and view type, and instantiateItem asks the bin for a view to
 * pass to the subclass's getView as convertView. The view itself is the page key, so
 * isViewFromObject compares by identity. A view type of -1 keeps a position out of recycling.
 */
package com.fenneren.thirdpartlibrary.common.widget.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.fenneren.thirdpartlibrary.common.base.BaseListFunctionAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclingPagerAdapter<T> extends PagerAdapter {
    /**
     * A position of this type gets a null convertView and its view is not given to the bin when
     * destroyed.
     */
    static final int IGNORE_ITEM_VIEW_TYPE = -1;
    protected Context mContext;
    private final RecycleBin recycleBin;
    protected int mPosition;
    protected List<T> mDataList = new ArrayList<>();
    /**
     * Container from the latest instantiateItem call; null before the first page is created.
     */
    private ViewGroup mViewGroup;

    public ViewGroup getParentView() {
        return mViewGroup;
    }

    /**
     * A null list adds nothing but still notifies.
     */
    public void addAll(List<T> mList) {
        if (mList != null) {
            mDataList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<T> list) {
        mDataList.clear();
        addAll(list);
    }

    RecyclingPagerAdapter(RecycleBin recycleBin) {
        this.recycleBin = recycleBin;
        // Called from the constructor, so an overriding getViewTypeCount runs before subclass
        // fields are initialised.
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    @Override
    public void notifyDataSetChanged() {
        // Done before the superclass notification so the bin is updated before the pager asks for
        // pages again.
        recycleBin.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        mViewGroup = container;
        View view;
        int itemViewType = getItemViewType(position);
        if (itemViewType == IGNORE_ITEM_VIEW_TYPE) {
            view = null;
        } else {
            view = recycleBin.getScrapView(position, itemViewType);
        }
        // getView must return a view, since it is added to the container and used as the page key.
        view = getViewInternal(position, view, container);
        container.addView(view);
        return view;
    }

    protected View getViewInternal(int position, View convertView, ViewGroup container) {
        return getView(position, convertView, container);

    }

    public abstract void showData(BaseListFunctionAdapter.ViewHolder holder, T model, int position);

    protected abstract int getLayoutRes(int position);

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Removed first so the view has no parent when handed out again for addView.
        container.removeView(view);
        int itemViewType = getItemViewType(position);
        if (itemViewType != IGNORE_ITEM_VIEW_TYPE) {
            recycleBin.addScrapView(view, position, itemViewType);
        }
    }

    public int getItemViewType(int position) {
        // Every position reports type 0 by default, so every page takes part in recycling.
        return 0;
    }

    /**
     * How many layout types this adapter will hold *
     */
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
