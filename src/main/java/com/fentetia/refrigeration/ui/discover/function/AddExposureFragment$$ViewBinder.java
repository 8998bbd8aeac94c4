/*
 * Binds the exposure form's content box, image grid and anonymity checkbox into the fragment, and
 * routes submit clicks to its no-argument onViewClicked.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class AddExposureFragment$$ViewBinder<T extends AddExposureFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_frozen_goods_content, "field 'mAddFrozenGoodsContent'");
    target.mAddFrozenGoodsContent = finder.castView(view, R.id.add_frozen_goods_content, "field 'mAddFrozenGoodsContent'");
    view = finder.findRequiredView(source, R.id.add_frozen_goods_images, "field 'mAddFrozenGoodsImages'");
    target.mAddFrozenGoodsImages = finder.castView(view, R.id.add_frozen_goods_images, "field 'mAddFrozenGoodsImages'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'mCheckbox'");
    target.mCheckbox = finder.castView(view, R.id.checkbox, "field 'mCheckbox'");
    // Submit is the only clickable view here, so the handler needs no view id and the button keeps
    // no field.
    view = finder.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Only the three bound fields are cleared; the submit listener stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.mAddFrozenGoodsContent = null;
    target.mAddFrozenGoodsImages = null;
    target.mCheckbox = null;
  }
}
