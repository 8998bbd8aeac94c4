/*
 * Binds the goods selection dialog to its layout. bind fetches five views by id into the dialog's
 * fields and sends clicks on the cancel and confirm views to its onClick through debounced
 * listeners, and unbind sets the five fields back to null.
 */
package com.fentetia.refrigeration.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.MyGridView;
import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;

public class SelectNewGoodsInfoDialog$$ViewBinder<T extends SelectNewGoodsInfoDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each findRequiredView call throws with the quoted description if the id is missing, so the
    // dialog's layout has to contain all five ids.
    view = finder.findRequiredView(source, R.id.cancel_layout, "field 'mCancelLayout' and method 'onClick'");
    target.mCancelLayout = finder.castView(view, R.id.cancel_layout, "field 'mCancelLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_ok_layout, "field 'mSelectOkLayout' and method 'onClick'");
    target.mSelectOkLayout = finder.castView(view, R.id.select_ok_layout, "field 'mSelectOkLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text and the two grids get no listeners here; the dialog attaches its own item
    // click handlers after binding.
    target.mSearchContentEt = finder.castView(finder.<View>findRequiredView(source, R.id.search_content_et, "field 'mSearchContentEt'"), R.id.search_content_et, "field 'mSearchContentEt'");
    target.mHotTagLayout = finder.castView(finder.<View>findRequiredView(source, R.id.hot_tag_layout, "field 'mHotTagLayout'"), R.id.hot_tag_layout, "field 'mHotTagLayout'");
    target.mHistoryTagLayout = finder.castView(finder.<View>findRequiredView(source, R.id.history_tag_layout, "field 'mHistoryTagLayout'"), R.id.history_tag_layout, "field 'mHistoryTagLayout'");
  }

  @Override public void unbind(T target) {
    target.mCancelLayout = null;
    target.mSelectOkLayout = null;
    target.mSearchContentEt = null;
    target.mHotTagLayout = null;
    target.mHistoryTagLayout = null;
  }
}
