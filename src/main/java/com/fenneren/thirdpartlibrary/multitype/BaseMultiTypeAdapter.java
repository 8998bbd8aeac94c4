/*
 * Shows a list of T in a ListView and picks each row's layout through registered delegates.
 * getItemViewType returns the index of the first delegate that accepts the item. getView uses that
 * index to find the delegate, reuses convertView when its ViewHolder tag records the same layout
 * id, otherwise inflates a new row, and then lets the delegate bind the data. In this class mDatas
 * changes only through addAll and clear, and both call notifyDataSetChanged.
 */
package com.fenneren.thirdpartlibrary.multitype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenneren.thirdpartlibrary.multitype.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 多种行布局的 ListView 适配器：每条数据交给第一个 isForViewType 为 true 的
 * {@link ItemViewDelegate} 显示。行类型就是 delegate 的添加顺序，需在设置给 ListView 之前全部添加。
 */
public abstract class BaseMultiTypeAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    protected final List<T> mDatas = new ArrayList<>();
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();

    public BaseMultiTypeAdapter(Context context) {
        mContext = context;
    }

    public BaseMultiTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getViewTypeCount() {
        // Returns at least 1 so the count stays valid before any delegate is added.
        return Math.max(1, mDelegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // An item that no delegate accepts fails here, so getView also throws for it.
        throw new IllegalStateException("No ItemViewDelegate matches the item at position " + position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ItemViewDelegate<T> delegate = mDelegates.get(viewType);
        int layoutId = delegate.getItemViewLayoutId();
        ViewHolder holder;
        // A convertView is reused only if its tag is this ViewHolder and its layout matches the
        // delegate's; any other view is ignored and a fresh row is inflated.
        if (convertView != null && convertView.getTag() instanceof ViewHolder
                && ((ViewHolder) convertView.getTag()).getLayoutId() == layoutId) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Falls back to the parent's context when the adapter was built with a null context.
            Context context = mContext != null ? mContext : parent.getContext();
            // With attachToRoot false the row gets layout params from the parent, while the
            // ListView adds the row itself.
            View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(view, layoutId);
            view.setTag(holder);
        }
        delegate.convert(holder, mDatas.get(position), position);
        return holder.getConvertView();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids do not stay stable across data changes.
        return position;
    }

    /**
     * 越界时返回 null。
     */
    public T getData(int position) {
        if (position >= 0 && position < mDatas.size()) {
            return mDatas.get(position);
        }
        return null;
    }

    public void addAll(Collection<? extends T> datas) {
        // A null collection adds nothing but still notifies the list.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
