/*
 * Connects the tab indicator and the view pager in the member service layout to the fragment's
 * fields on bind, and clears both on unbind. If either view is missing, findRequiredView fails
 * with the field name in its message.
 */
package com.fentetia.refrigeration.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class MemberServiceFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.MemberServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
