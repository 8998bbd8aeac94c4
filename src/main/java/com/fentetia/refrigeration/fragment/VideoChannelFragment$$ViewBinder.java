/*
 * Connects VideoChannelFragment to its layout. bind looks up the magic_indicator and view_pager
 * views in the inflated root and stores them in the fragment's fields, and unbind clears those
 * fields when the fragment's view is destroyed.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VideoChannelFragment$$ViewBinder<T extends com.fentetia.refrigeration.fragment.VideoChannelFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // lacking either view stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'mMagicIndicator'");
    target.mMagicIndicator = finder.<MagicIndicator>castView(view, R.id.magic_indicator, "field 'mMagicIndicator'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.<ViewPager>castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mMagicIndicator = null;
    target.mViewPager = null;
  }
}
