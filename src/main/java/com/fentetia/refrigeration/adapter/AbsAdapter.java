/*
 * Generic ListView adapter base that holds its items in a public list, inflates one layout per row
 * and keeps a per-row ViewHolder in the row's tag. getView reuses recycled rows and plays an
 * optional animation the first time each position is shown. It then passes the holder, item and
 * position to the subclass's showData. Every mutating method changes the list and then calls
 * notifyDataSetChanged so the list redraws. The ViewHolder helpers set text, images, visibility
 * and click listeners on views inside a row.
 */
package com.fentetia.refrigeration.adapter;

import android.content.Context;
import android.text.Spanned;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneren.thirdpartlibrary.common.utils.ImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class AbsAdapter<T> extends BaseAdapter {
    private static final String TAG = "AbsAdapter";
    /**
     * A value of 0 passed to the constructor is replaced by getLayoutRes(), so subclasses can
     * supply the layout by overriding it.
     */
    public int layoutRes;
    public List<T> datas = new ArrayList<>();
    public Context context;
    public Animation animation;
    /**
     * Created only when an animation id is given. Keys are positions, and clear or add never reset
     * it, so each position animates once for the adapter's lifetime even after the data changes.
     */
    private SparseArray<Boolean> isFirst;

    public AbsAdapter(Context context, int layoutRes) {
        this(context, layoutRes, 0);
    }


    /**
     * With animationId 0, animation and isFirst stay null and rows are never animated.
     * getLayoutRes is called here, before any subclass fields are initialized.
     */
    public AbsAdapter(Context context, int layoutRes, int animationId) {
        this.context = context;
        this.layoutRes = layoutRes;
        if (this.layoutRes == 0) {
            this.layoutRes = getLayoutRes();
        }
        if (animationId != 0) {
            animation = AnimationUtils.loadAnimation(context, animationId);
            isFirst = new SparseArray<>();
        }
    }


    /**
     * pos must lie between 0 and the current size inclusive; otherwise List.addAll throws
     * IndexOutOfBoundsException.
     */
    public void addAll(int pos, List<T> items) {
        datas.addAll(pos, items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 both for an empty list and if datas has been set to null.
        return datas != null && datas.size() > 0 ? datas.size() : 0;
    }

    @Override
    public Object getItem(int i) {

        if (i >= 0 && i < datas.size()) {
            return datas.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed
        // before a row.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        //缓存控制 初始化的工作
        if (view == null) {
            //初始化view
            view = LayoutInflater.from(context).inflate(layoutRes, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            // The cast assumes that recycled views were inflated by this adapter and so carry a
            // ViewHolder tag.
            viewHolder = (ViewHolder) view.getTag();
        }
        // isFirst is non-null whenever animation is non-null, because both are set together in the
        // constructor. A null entry means this position has not animated yet.
        if (animation != null && isFirst.get(i) == null) {
            view.startAnimation(animation);
            Log.d(TAG, i + "<--->played!");
            isFirst.put(i, true);
        }
        //映射数据
        T data = datas.get(i);
        showData(viewHolder, data, i);
        return view;
    }

    /**
     * 映射数据
     *
     * @param holder
     * @param data
     * @param position
     */
    public  abstract void showData(ViewHolder holder, T data, int position);

    public Context getContext() {
        return context;
    }


    /**
     * Returns the live backing list; changes made through it do not call notifyDataSetChanged.
     */
    public List<T> getAll() {
        return datas;
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public T getData(int position) {
        if (position >= 0 && position < datas.size()) {
            return datas.get(position);
        }
        return null;
    }

    public void addAll(List<T> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }
    /**
     * A null argument just empties the list. Either branch ends in addAll, which triggers the
     * single notify.
     */
    public void clearAndAddAll(List<T> data) {
        datas.clear();
        if(data!=null){
            addAll(data);
        }else{
            addAll(new ArrayList<T>());
        }
    }

    public void add(T data) {
        datas.add(data);
        notifyDataSetChanged();
    }

    public void add(int position, T data) {
        datas.add(position,data);
        notifyDataSetChanged();
    }

    /**
     * Removes by index and throws IndexOutOfBoundsException for an invalid position.
     */
    public void delete(int position) {
        datas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to data. If none matches, the list is unchanged but the
     * adapter still notifies.
     */
    public void delete(T data) {
        datas.remove(data);
        notifyDataSetChanged();
    }
    /**
     * Default layout id when the constructor gets 0. Subclasses override it to provide their row
     * layout.
     */
    protected int getLayoutRes(){
        return 0;
    }


    /**
     * Non-static inner class, so each holder is tied to the adapter instance that created it.
     */
    public class ViewHolder {
        private View itemView;
        private SparseArray<View> views;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            views = new SparseArray<>();
        }

        /**
         * Lookups are cached per id. A missing view is stored as null, so it is searched for again
         * on each call. The result takes the type the caller assigns it to.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }

        /**
         * Returns null without throwing when the row has no view with this id. The Spanned
         * overload below behaves the same way.
         */
        public TextView setText(int viewId, String text) {
            TextView textView = (TextView) getView(viewId);
            if (textView != null) {
                textView.setText(text);
            }
            return textView;
        }
        public TextView setText(int viewId, Spanned text) {
            TextView textView = (TextView) getView(viewId);
            if (textView != null) {
                textView.setText(text);
            }
            return textView;
        }


        /**
         * The looked-up view is passed to ImageHelper as is; these overloads do not check it for
         * null.
         */
        public ImageView setImage(int viewId, String imageUrl) {
            ImageView imageView = (ImageView) getView(viewId);
            ImageHelper.display(imageUrl, imageView);
            return imageView;
        }

        public ImageView setImage(int viewId,String imageUrl,int errorResId) {
            ImageView imageView = (ImageView) getView(viewId);
            ImageHelper.display(imageUrl, imageView, errorResId);
            return imageView;
        }

        public ImageView setImage(int viewId, int resId) {
            ImageView imageView = (ImageView) getView(viewId);
            ImageHelper.display(resId, imageView);
            return imageView;
        }

        public ImageView setImage(int viewId, File resId) {
            ImageView imageView = (ImageView) getView(viewId);
            ImageHelper.display(resId, imageView);
            return imageView;
        }

        /**
         * Hiding uses GONE rather than INVISIBLE, so the hidden view also gives up its layout
         * space.
         */
        public void setVisible(int viewId, boolean isVisible) {
            View view = getView(viewId);
            if(view==null){
                return;
            }
            if (isVisible) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        public void setOnClickListener(int id, View.OnClickListener listener) {
            View view = getView(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
