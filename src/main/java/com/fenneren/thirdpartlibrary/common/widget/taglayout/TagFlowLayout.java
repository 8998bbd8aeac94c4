/*
 * Lays out the views a TagAdapter produces as tags in a FlowLayout, wrapping each one in a
 * FrameLayout container that carries its margins and its click handler. setAdapter detaches this
 * layout's listener from the previous adapter, attaches it to the new one, and rebuilds at once.
 * Each later onChanged from the adapter rebuilds again and discards every previous child. The
 * click listener is read at click time, so it may be set before or after the adapter.
 */
package com.fenneren.thirdpartlibrary.common.widget.taglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 标签流式布局：标签由 {@link TagAdapter} 生成，数据变化时整体重建，点击标签回调
 * {@link OnTagClickListener#onTagClick(View, int, FlowLayout)}。
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    /**
     * Kept in a final field so the same listener instance goes to each adapter and can be detached
     * with null when the adapter is replaced.
     */
    private final TagAdapter.OnDataChangedListener mDataChangedListener = new TagAdapter.OnDataChangedListener() {
        @Override
        public void onChanged() {
            rebuildTags();
        }
    };

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        if (mTagAdapter != null) {
            // Detaching first stops data changes in the old adapter from rebuilding this layout
            // after a new adapter is set.
            mTagAdapter.setOnDataChangedListener(null);
        }
        mTagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(mDataChangedListener);
        }
        // Also runs for a null adapter, so setAdapter(null) empties the layout.
        rebuildTags();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    /**
     * 按适配器当前数据重建全部标签。每个标签放进一个容器，容器沿用标签自己的 LayoutParams
     * （没有时四周各留 5dp），点击容器即点击该标签。
     */
    @SuppressWarnings("unchecked")
    private void rebuildTags() {
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        // 5dp converted to pixels for the current screen density, e.g. 10 pixels at a density of
        // 2.0.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            FrameLayout container = new FrameLayout(getContext());
            ViewGroup.LayoutParams tagParams = tagView.getLayoutParams();
            MarginLayoutParams containerParams;
            if (tagParams instanceof MarginLayoutParams) {
                containerParams = new MarginLayoutParams((MarginLayoutParams) tagParams);
            } else {
                containerParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                containerParams.setMargins(margin, margin, margin, margin);
            }
            // The tag's params are replaced after being copied, so their margins apply once, on
            // the container, and not a second time inside it.
            tagView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            container.addView(tagView);
            addView(container, containerParams);

            // The position is fixed when the tags are built, and the click passes the container v,
            // not the inner tag view.
            final int position = i;
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    /**
     * 点击标签的回调，返回值表示是否已处理。
     */
    public interface OnTagClickListener {

        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
