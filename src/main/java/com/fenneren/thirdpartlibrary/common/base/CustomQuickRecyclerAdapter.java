/*
 * Base class for RecyclerView adapters built on BaseQuickAdapter. It adds one selected position, a
 * list of search strings that subclasses can read, and data helpers that tolerate a null list.
 * convert passes each holder's adapter position to the abstract showData, so subclasses bind with
 * both the item and its position. Every change of selection refreshes the whole list and then
 * posts a smooth scroll to the new position.
 */
package com.fenneren.thirdpartlibrary.common.base;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.List;

/**
 * 通用RecyclerView 适配器
 *
 */

public abstract class CustomQuickRecyclerAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is selected at first; -1 means nothing is selected after
     * setSelectPosition toggles a selection off.
     */
    protected int mSelectPosition = 0;
    protected List<String> mSearchContent;


    public CustomQuickRecyclerAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public T getSelectData() {
        if (mSelectPosition >= 0 && mData != null && mSelectPosition < mData.size()) {
            return getDataByPosition(mSelectPosition);
        }
        return null;
    }

    /**
     * Toggles the selection: passing the current position clears it to -1. For example, with row 3
     * selected, a call with 3 sets -1 but still scrolls to row 3. The scroll is posted so it runs
     * after the refresh that notifyDataSetChanged starts. Position 0 never scrolls.
     */
    public void setSelectPosition(final int selectPosition) {
        if (selectPosition == mSelectPosition) {
            mSelectPosition = -1;
        } else {
            mSelectPosition = selectPosition;
        }
        notifyDataSetChanged();
        final RecyclerView parentView = getRecyclerView();
        if (parentView != null && selectPosition > 0) {
            parentView.post(new Runnable() {
                @Override
                public void run() {
                    parentView.smoothScrollToPosition(selectPosition);
                }
            });
        }
    }

    /**
     * Unlike setSelectPosition, passing the current position does nothing at all: no refresh and
     * no scroll.
     */
    public void setSelectPosition2(final int selectPosition) {
        if (selectPosition == mSelectPosition) {
            return;
        }
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
        final RecyclerView parentView = getRecyclerView();
        if (parentView != null && selectPosition > 0) {
            parentView.post(new Runnable() {
                @Override
                public void run() {
                    parentView.smoothScrollToPosition(selectPosition);
                }
            });
        }
    }

    public T getData(int position) {
        return mData.get(position);
    }

    public void setSearchContent(List<String> searchContent) {
        this.mSearchContent = searchContent;
    }

    public void clear() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The adapter position can be RecyclerView.NO_POSITION (-1) while adapter updates are
        // still pending.
        int currentPosition = helper.getAdapterPosition();
        showData(helper, item, currentPosition);
    }

    /**
     * A null or empty collection is ignored, so no refresh is triggered.
     */
    public void addAll(Collection<T> data) {
        if(data!=null&&data.size()>0)
        addData(data);
    }

    protected abstract void showData(BaseViewHolder helper, final T item, final int position);

    /**
     * Returns null only for a null or empty list. getSelectData checks the range itself before
     * calling this.
     */
    public T getDataByPosition(int position) {
        if (mData != null && mData.size() > 0) {
            return mData.get(position);
        }
        return null;
    }
}
