/*
 * List adapter base that tracks a single selected row by position. The value -1 means nothing is
 * selected, and the default of 0 selects the first row. Each selection change redraws the list
 * through notifyDataSetChanged. setSelectPosition can also clear a repeated choice and scroll the
 * parent list, while forceSetSelectPosition only stores the position and redraws.
 */
package com.fenneren.thirdpartlibrary.common.base;

import android.view.ViewGroup;
import android.widget.AbsListView;

public abstract class BaseSingleSelectListAdapter<T> extends BaseListAdapter<T> {
    // 点击位置
    protected int mSelectPosition = 0;
    private boolean clickSameClear = false;

    public BaseSingleSelectListAdapter() {
    }

    public BaseSingleSelectListAdapter(int select) {
        this.mSelectPosition = select;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setDefaultSelect(int selectPosition) {
        this.mSelectPosition = selectPosition;
    }

    public T getSelectData() {
        // Returns null for -1 or for any position outside the current data, for example after the
        // list shrinks.
        if (mSelectPosition >= 0 && mSelectPosition < getCount()) {
            return getData(mSelectPosition);
        } else {
            return null;
        }
    }

    public void setSelectPosition(final int selectPosition) {
        // With clickSameClear on, choosing the already selected row again clears the selection.
        if (selectPosition == mSelectPosition && clickSameClear) {
            this.mSelectPosition = -1;
        } else {
            mSelectPosition = selectPosition;
        }
        notifyDataSetChanged();
        ViewGroup parent = getParentView();
        // Scrolling is posted so it runs after the redraw, and it is skipped for position 0 or
        // below.
        if (parent != null && parent instanceof AbsListView && selectPosition > 0) {
            final AbsListView list = (AbsListView) parent;
            list.post(new Runnable() {
                @Override
                public void run() {
                    list.smoothScrollToPosition(selectPosition);
                }
            });
        }
    }

    public void forceSetSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setClickSameClear(boolean b) {
        clickSameClear = b;
    }

    public void clearAllSelect() {
        mSelectPosition = -1;
        notifyDataSetChanged();
    }
}
