/*
 * Attaches the dedicated-line screen's views: bind finds the magic indicator and the view pager by
 * id in the source, casts them and assigns them to the target; unbind clears both fields.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ZhuanXianFragment$$ViewBinder<T extends ZhuanXianFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = (MagicIndicator) finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  /**
   * Called from the fragment's onDestroyView, so the fields are null once the view is gone.
   */
  @Override public void unbind(T target) {
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
