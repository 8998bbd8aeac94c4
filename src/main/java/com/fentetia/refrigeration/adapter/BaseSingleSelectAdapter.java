package com.fentetia.refrigeration.adapter;

import android.content.Context;

/**
 * ListView adapter that keeps at most one selected row. The selection is a row position: it starts
 * at 0, and -1 means nothing is selected. It is kept when the data is replaced, so a position set
 * before the data arrives takes effect once the rows exist.
 */
public abstract class BaseSingleSelectAdapter<T> extends AbsAdapter<T> {

    private int mSelectPosition = 0;

    public BaseSingleSelectAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    /**
     * Marks the row and redraws the list.
     */
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Returns null when nothing is selected or the position lies outside the current data.
     */
    public T getSelectData() {
        return getData(mSelectPosition);
    }
}
