/*
 * Binds SearchSourceActivity's six view fields by id and routes clicks on the clear-record view to
 * onViewClicked. Each lookup uses findRequiredView, which fails with the quoted description when
 * the view is missing, and castView converts it to the field type. unbind nulls all six fields.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.MyListView;
import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;

public class SearchSourceActivity$$ViewBinder<T extends SearchSourceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_content_et, "field 'mSearchContentEt'");
    target.mSearchContentEt = finder.castView(view, R.id.search_content_et, "field 'mSearchContentEt'");
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    // This one view is both stored in mClearRecordTv and given the click listener, so its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.clear_record_tv, "field 'mClearRecordTv' and method 'onViewClicked'");
    target.mClearRecordTv = finder.castView(view, R.id.clear_record_tv, "field 'mClearRecordTv'");
    // DebouncingOnClickListener drops a click that arrives while another click is still being
    // handled, so rapid taps do not trigger onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.record_layout, "field 'mRecordLayout'");
    target.mRecordLayout = finder.castView(view, R.id.record_layout, "field 'mRecordLayout'");
  }

  @Override public void unbind(T target) {
    target.mSearchContentEt = null;
    target.mTopBar = null;
    target.mContainer = null;
    target.mListView = null;
    target.mClearRecordTv = null;
    target.mRecordLayout = null;
  }
}
