/*
 * Holds page views discarded by a pager adapter, with one SparseArray per view type keyed by page
 * position. getScrapView prefers the view stored for the same position and otherwise takes the
 * entry with the largest key; either way it removes that entry. addScrapView caps each type at
 * MAX_SCRAP_PER_TYPE by dropping the smallest keys. scrapActiveViews moves every stored view to
 * negative keys after a data change, so no position matches them. The list starts empty, so each
 * call is ignored until setViewTypeCount has run.
 */
package com.fenneren.thirdpartlibrary.common.widget.autoscrollviewpager;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 翻页适配器的视图回收站：页面被移出 ViewPager 时按视图类型存起来，创建新页面时取出复用。
 * 优先取回同一位置存下的视图（内容不用变），没有时取该类型的任意一个。
 */
public class RecycleBin {

    /**
     * 每种类型最多留几个废弃视图，多出的丢弃。
     */
    private static final int MAX_SCRAP_PER_TYPE = 4;

    /**
     * 每种类型一组：位置 -> 废弃视图。
     */
    private List<SparseArray<View>> mScrapViews = new ArrayList<>();

    /**
     * Replaces all buckets and drops any views stored so far. A count below one is rejected.
     */
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        List<SparseArray<View>> scrapViews = new ArrayList<>(viewTypeCount);
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews.add(new SparseArray<View>());
        }
        mScrapViews = scrapViews;
    }

    /**
     * 取出一个可复用的视图并从回收站移除；没有时返回 null。
     */
    public View getScrapView(int position, int viewType) {
        SparseArray<View> scrap = scrapOf(viewType);
        if (scrap == null || scrap.size() == 0) {
            return null;
        }
        // If no view is stored for this position, the last entry is taken. SparseArray keeps keys
        // sorted, so this is the highest key.
        int index = scrap.indexOfKey(position);
        if (index < 0) {
            index = scrap.size() - 1;
        }
        View view = scrap.valueAt(index);
        scrap.removeAt(index);
        return view;
    }

    public void addScrapView(View scrap, int position, int viewType) {
        SparseArray<View> scrapViews = scrapOf(viewType);
        if (scrapViews == null || scrap == null) {
            return;
        }
        // put replaces an earlier view at the same position. Trimming removes the smallest keys
        // first; for example, with positions 2, 5, 7, 9 and 11 stored, 2 is dropped.
        scrapViews.put(position, scrap);
        while (scrapViews.size() > MAX_SCRAP_PER_TYPE) {
            scrapViews.removeAt(0);
        }
    }

    /**
     * 数据变了：原来按位置存下的视图内容都已过时，位置对应作废，只当作同类型的空壳复用。
     */
    public void scrapActiveViews() {
        for (int type = 0; type < mScrapViews.size(); type++) {
            SparseArray<View> old = mScrapViews.get(type);
            // Negative keys sort below every real position, so addScrapView drops these stale
            // views first when it trims.
            SparseArray<View> reset = new SparseArray<>();
            for (int i = 0; i < old.size(); i++) {
                // 用负数作键，不会和真实位置重合
                reset.put(-1 - i, old.valueAt(i));
            }
            mScrapViews.set(type, reset);
        }
    }

    private SparseArray<View> scrapOf(int viewType) {
        // An unknown type, or no types set yet, returns null. Both public methods treat null as
        // nothing to do.
        if (viewType < 0 || viewType >= mScrapViews.size()) {
            return null;
        }
        return mScrapViews.get(viewType);
    }
}
