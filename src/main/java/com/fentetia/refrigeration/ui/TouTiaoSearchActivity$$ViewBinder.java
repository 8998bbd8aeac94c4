/*
 * Binds the news search screen's views to the activity's fields and sends clicks on three views to
 * the activity's one onClick handler. bind finds each required view by resource id, casts it to
 * the field's type and assigns it. unbind clears the same five fields. bind must run after the
 * layout is set, since a required view whose id is absent makes the lookup fail.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class TouTiaoSearchActivity$$ViewBinder<T extends TouTiaoSearchActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sheng_xian_tou_tiao_list_view, "field 'mShengXianTouTiaoListView'");
    target.mShengXianTouTiaoListView = finder.castView(view, R.id.sheng_xian_tou_tiao_list_view, "field 'mShengXianTouTiaoListView'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearchContentEt'");
    target.mSearchContentEt = finder.castView(view, R.id.search_layout, "field 'mSearchContentEt'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    // This view is both stored in a field and given a click listener, so the description string
    // names both uses and a failed lookup reports each of them.
    view = finder.findRequiredView(source, R.id.clear_record_tv, "field 'mClearRecordTv' and method 'onClick'");
    target.mClearRecordTv = finder.castView(view, R.id.clear_record_tv, "field 'mClearRecordTv'");
    // The debouncing listener filters rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.record_layout, "field 'mRecordLayout'");
    target.mRecordLayout = finder.castView(view, R.id.record_layout, "field 'mRecordLayout'");
    // Back and search get listeners only, with no field, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mShengXianTouTiaoListView = null;
    target.mSearchContentEt = null;
    target.mListView = null;
    target.mClearRecordTv = null;
    target.mRecordLayout = null;
  }
}
