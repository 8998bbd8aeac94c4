package com.fentetia.refrigeration.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ListView adapter with several selected rows. mSelectMap is keyed by row position and holds the
 * row's data, in the order the rows were picked. Replacing the data keeps the picks whose position
 * still has a row.
 */
public abstract class BaseMultiSelectListAdapter<T> extends AbsAdapter<T> {

    protected Map<Integer, T> mSelectMap = new LinkedHashMap<>();

    /**
     * At most this many rows can be picked through putNegative. No limit unless set.
     */
    private int mMaxSelectCount = Integer.MAX_VALUE;

    /**
     * A position passed to selectPosition before its row existed, e.g. selectPosition(0) before
     * the data loads. It is selected as soon as the row arrives; -1 means none.
     */
    private int mPendingPosition = -1;

    public BaseMultiSelectListAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    /**
     * The live selection map. Callers read values(), size() or clear() it. The keys are always
     * the Integer row positions; the key type is left to the caller's declaration.
     */
    @SuppressWarnings("unchecked")
    public <K> Map<K, T> getSelectMaps() {
        return (Map<K, T>) mSelectMap;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        mMaxSelectCount = maxSelectCount;
    }

    /**
     * Toggles the row: a picked row is dropped, another one is added unless the limit is already
     * reached. Positions without a row are ignored.
     */
    public void putNegative(int position) {
        if (mSelectMap.get(position) != null) {
            mSelectMap.remove(position);
        } else {
            T data = getData(position);
            if (data == null || mSelectMap.size() >= mMaxSelectCount) {
                return;
            }
            mSelectMap.put(position, data);
        }
        notifyDataSetChanged();
    }

    /**
     * Makes this row the only picked one. -1 clears the selection.
     */
    public void selectPosition(int position) {
        mSelectMap.clear();
        mPendingPosition = -1;
        T data = getData(position);
        if (data != null) {
            mSelectMap.put(position, data);
        } else if (position >= 0) {
            mPendingPosition = position;
        }
        notifyDataSetChanged();
    }

    public void selectNone() {
        selectPosition(-1);
    }

    /**
     * The first picked row, or null when nothing is picked.
     */
    public T getOneData() {
        for (T value : mSelectMap.values()) {
            return value;
        }
        return null;
    }

    /**
     * A new list of the picked rows, in the order they were picked.
     */
    public List<T> getSelectList() {
        return new ArrayList<>(mSelectMap.values());
    }

    @Override
    public void addAll(List<T> data) {
        datas.addAll(data);
        applyPending();
        notifyDataSetChanged();
    }

    @Override
    public void clearAndAddAll(List<T> data) {
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
        // Picks whose position has no row any more are dropped; the others get the new row data.
        Map<Integer, T> kept = new LinkedHashMap<>();
        for (Integer position : mSelectMap.keySet()) {
            T row = getData(position);
            if (row != null) {
                kept.put(position, row);
            }
        }
        mSelectMap.clear();
        mSelectMap.putAll(kept);
        applyPending();
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        mSelectMap.clear();
        super.clear();
    }

    private void applyPending() {
        if (mPendingPosition < 0) {
            return;
        }
        T data = getData(mPendingPosition);
        if (data != null) {
            mSelectMap.put(mPendingPosition, data);
            mPendingPosition = -1;
        }
    }
}
