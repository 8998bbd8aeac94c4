/*
 * Adds a selection map keyed by position to BaseListAdapter: putNegative toggles entries, while
 * delete and clear keep the keys matched to current list positions. The LinkedHashMap keeps
 * entries in the order they were selected.
 */
package com.fenneren.thirdpartlibrary.common.base;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 可多选的列表适配器。选中项按位置存在 mSelectMap 里（位置 -> 数据），按选中的先后排列。
 */
public abstract class BaseMultiSelectAdapter<T> extends BaseListAdapter<T> {

    protected Map<Integer, T> mSelectMap = new LinkedHashMap<>();

    public Map<Integer, T> getSelectMaps() {
        return mSelectMap;
    }

    /**
     * 该位置选中时返回其数据，否则 null。
     */
    public T getSelectData(int position) {
        return mSelectMap.get(position);
    }

    /**
     * 反选：已选中则取消，未选中则选中，然后刷新。
     */
    public void putNegative(int position) {
        if (mSelectMap.containsKey(position)) {
            mSelectMap.remove(position);
        } else {
            T data = getData(position);
            // A position with no data cannot be selected.
            if (data == null) {
                return;
            }
            // Stores the item present at selection time along with its position.
            mSelectMap.put(position, data);
        }
        notifyDataSetChanged();
    }

    /**
     * 删掉一行后，其后的选中位置前移一位；删掉的那行不再选中。
     */
    @Override
    public void delete(int position) {
        if (position >= 0 && position < getCount()) {
            Map<Integer, T> kept = new LinkedHashMap<>();
            for (Map.Entry<Integer, T> entry : mSelectMap.entrySet()) {
                // Example: selections at 1, 4 and 6 become 1 and 5 after deleting 4.
                if (entry.getKey() != position) {
                    kept.put(entry.getKey() > position ? entry.getKey() - 1 : entry.getKey(), entry.getValue());
                }
            }
            mSelectMap.clear();
            mSelectMap.putAll(kept);
        }
        super.delete(position);
    }

    @Override
    public void delete(T data) {
        // Uses the first equal item; a missing item gives -1, which both this delete and the
        // parent ignore.
        delete(getAll().indexOf(data));
    }

    /**
     * 数据清空后原来的位置都失效，选中一并清掉。
     */
    @Override
    public void clear() {
        mSelectMap.clear();
        super.clear();
    }
}
