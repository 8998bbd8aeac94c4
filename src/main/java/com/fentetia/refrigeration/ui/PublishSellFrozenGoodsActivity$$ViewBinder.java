/*
 * Binds three views of the activity on bind: the tab layout, the publish text view and the view
 * pager. Each is looked up by id in the source and cast to its field type. The publish view also
 * gets a click listener that calls the activity's onClick, and unbind clears all three fields.
 */
package com.fentetia.refrigeration.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.FlycoTabLayout.SegmentTabLayout;
import com.fentetia.refrigeration.R;

public class PublishSellFrozenGoodsActivity$$ViewBinder<T extends PublishSellFrozenGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.publish_layout, "field 'mPublishLayout' and method 'onClick'");
    target.mPublishLayout = finder.castView(view, R.id.publish_layout, "field 'mPublishLayout'");
    // ButterKnife's debouncing listener ignores a click that follows another too quickly, which
    // limits duplicate onClick calls from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mPublishLayout = null;
    target.mViewPager = null;
  }
}
