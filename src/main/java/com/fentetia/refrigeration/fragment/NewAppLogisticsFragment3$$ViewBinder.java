/*
 * Binds the magic indicator and its view pager into the third logistics fragment's package-visible
 * fields, and clears both on unbind. Both lookups are required, so a layout without either id
 * fails at bind time. Unlike the tab-strip binder, each castView result is cast to the field's
 * type.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewAppLogisticsFragment3$$ViewBinder<T extends NewAppLogisticsFragment3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.magic_view_pager, "field 'magicViewPager'");
    target.magicViewPager = (ViewPager) finder.castView(view, R.id.magic_view_pager, "field 'magicViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields after the view is destroyed means the fragment keeps no reference to the
    // old views.
    target.magicIndicator = null;
    target.magicViewPager = null;
  }
}
