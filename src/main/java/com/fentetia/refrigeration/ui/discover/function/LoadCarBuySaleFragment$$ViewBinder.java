/*
 * Generated ButterKnife binder for the load car fragment: it binds the required list view to
 * mRefreshScrollView and sends clicks on the publish layout to onViewClicked through ButterKnife's
 * debouncing listener.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class LoadCarBuySaleFragment$$ViewBinder<T extends LoadCarBuySaleFragment> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRefreshScrollView = finder.castView((View) finder.findRequiredView(source, R.id.refresh_scroll_view, "field 'mRefreshScrollView'"), R.id.refresh_scroll_view, "field 'mRefreshScrollView'");
        ((View) finder.findRequiredView(source, R.id.publish_layout, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Only the field is cleared; the click listener stays set on the publish layout view.
     */
    public void unbind(T target) {
        target.mRefreshScrollView = null;
    }
}
