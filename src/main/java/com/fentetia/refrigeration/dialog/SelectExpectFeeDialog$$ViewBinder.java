/*
 * Connects the expected-fee dialog to its layout. Four required views are found and stored in
 * fields. The cancel and confirm rows also get listeners that forward to onClick, which picks the
 * action by view id. unbind nulls all four fields.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class SelectExpectFeeDialog$$ViewBinder<T extends com.fentetia.refrigeration.dialog.SelectExpectFeeDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails straight away when an id is missing from the layout, and the quoted
    // text names the field and method in the message.
    view = finder.findRequiredView(source, R.id.cancel_layout, "field 'mCancelLayout' and method 'onClick'");
    target.mCancelLayout = finder.castView(view, R.id.cancel_layout, "field 'mCancelLayout'");
    // Debouncing drops a tap that lands while an earlier click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_ok_layout, "field 'mSelectOkLayout' and method 'onClick'");
    target.mSelectOkLayout = finder.castView(view, R.id.select_ok_layout, "field 'mSelectOkLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_content_et, "field 'mSearchContentEt'");
    target.mSearchContentEt = finder.castView(view, R.id.search_content_et, "field 'mSearchContentEt'");
    view = finder.findRequiredView(source, R.id.type_grid_view, "field 'mTypeGridView'");
    target.mTypeGridView = finder.castView(view, R.id.type_grid_view, "field 'mTypeGridView'");
  }

  @Override
  public void unbind(T target) {
    target.mCancelLayout = null;
    target.mSelectOkLayout = null;
    target.mSearchContentEt = null;
    target.mTypeGridView = null;
  }
}
