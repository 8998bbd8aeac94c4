/*
 * Binds the publish button, the shipping-type grid and the content input to the publish fragment's
 * fields. The publish button gets a debouncing click listener that forwards to the fragment's
 * onClick. unbind clears all three fields, and the fragment's response callbacks check mPublishBtn
 * for null to detect this.
 */
package com.fentetia.refrigeration.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class UnionPublishGoodsFragment$$ViewBinder<T extends com.fentetia.refrigeration.ui.index.UnionPublishGoodsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.publish_btn, "field 'mPublishBtn' and method 'onClick'");
        target.mPublishBtn = finder.castView(view, R.id.publish_btn, "field 'mPublishBtn'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // The grid and the input get no listener here; the fragment sets the grid's item listener
        // itself.
        view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
        view = finder.findRequiredView(source, R.id.goods_content_et, "field 'mGoodsContentEt'");
        target.mGoodsContentEt = finder.castView(view, R.id.goods_content_et, "field 'mGoodsContentEt'");
    }

    @Override
    public void unbind(T target) {
        target.mPublishBtn = null;
        target.mGridView = null;
        target.mGoodsContentEt = null;
    }
}
