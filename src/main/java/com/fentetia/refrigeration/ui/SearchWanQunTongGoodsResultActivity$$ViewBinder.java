/*
 * Binds the search-result screen's views by id onto the activity's fields and sends clicks on the
 * clear-history text and the search button to the activity's onClick. unbind clears the same
 * fields again, so bind and unbind must stay matched field for field.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fentetia.refrigeration.R;

public class SearchWanQunTongGoodsResultActivity$$ViewBinder<T extends SearchWanQunTongGoodsResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source, and the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.search_content_et, "field 'mSearchContentEt'");
    target.mSearchContentEt = finder.castView(view, R.id.search_content_et, "field 'mSearchContentEt'");
    view = finder.findRequiredView(source, R.id.filter_request_list, "field 'mFilterRequestList'");
    target.mFilterRequestList = finder.castView(view, R.id.filter_request_list, "field 'mFilterRequestList'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.clear_record_tv, "field 'mClearRecordTv' and method 'onClick'");
    target.mClearRecordTv = finder.castView(view, R.id.clear_record_tv, "field 'mClearRecordTv'");
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap on clear
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.record_layout, "field 'mRecordLayout'");
    target.mRecordLayout = finder.castView(view, R.id.record_layout, "field 'mRecordLayout'");
    // The search button is bound only for its click and has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the view fields lets the destroyed activity stop holding its views.
   */
  @Override public void unbind(T target) {
    target.mSearchContentEt = null;
    target.mFilterRequestList = null;
    target.mListView = null;
    target.mClearRecordTv = null;
    target.mRecordLayout = null;
  }
}
