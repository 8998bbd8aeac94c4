/*
 * Looks up the news list view and stores it on the target. It also attaches debounced click
 * listeners to the back and search views, and both listeners call the target's onViewClicked,
 * which tells them apart by view id. Only the list field is cleared on unbind.
 */
package com.fentetia.refrigeration.ui.news;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class ShengXianTouTiaoActivity$$ViewBinder<T extends ShengXianTouTiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sheng_xian_tou_tiao_list_view, "field 'mShengXianTouTiaoListView'");
    target.mShengXianTouTiaoListView = finder.castView(view, R.id.sheng_xian_tou_tiao_list_view, "field 'mShengXianTouTiaoListView'");
    // The back and search views are looked up only to attach listeners, so the target keeps no
    // field for either of them.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mShengXianTouTiaoListView = null;
  }
}
