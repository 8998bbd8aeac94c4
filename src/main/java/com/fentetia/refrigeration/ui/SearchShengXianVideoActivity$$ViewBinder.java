/*
 * Binds SearchShengXianVideoActivity's four view fields to their layout views and clears them
 * again on unbind. Each field is looked up by id with findRequiredView, which fails with the
 * quoted field description when the view is absent. The result is then cast to the field's
 * declared type by castView.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.TagFlowLayout;
import com.fentetia.refrigeration.R;

public class SearchShengXianVideoActivity$$ViewBinder<T extends SearchShengXianVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_view, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.grid_view, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.search_content_et, "field 'mSearchLayout'");
    target.mSearchLayout = finder.castView(view, R.id.search_content_et, "field 'mSearchLayout'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'mTagLayout'");
    target.mTagLayout = finder.castView(view, R.id.tag_layout, "field 'mTagLayout'");
    view = finder.findRequiredView(source, R.id.tag_filter_layout, "field 'mTagFilterLayout'");
    target.mTagFilterLayout = finder.castView(view, R.id.tag_filter_layout, "field 'mTagFilterLayout'");
  }

  /**
   * Nulling the fields lets the activity's network callbacks detect, through a null mGridView,
   * that its views are no longer bound.
   */
  @Override public void unbind(T target) {
    target.mGridView = null;
    target.mSearchLayout = null;
    target.mTagLayout = null;
    target.mTagFilterLayout = null;
  }
}
