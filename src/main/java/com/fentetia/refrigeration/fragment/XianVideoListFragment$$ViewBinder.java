/*
 * Connects XianVideoListFragment to its inflated layout by looking up five required views by id,
 * casting each to its field type and storing it on the target; unbind sets the same five fields
 * back to null. No click listeners are attached here.
 */
package com.fentetia.refrigeration.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.VerticalViewPager;
import com.fentetia.refrigeration.R;

public class XianVideoListFragment$$ViewBinder<T extends XianVideoListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    // castView fails with the quoted description if the view under view_pager is not a
    // VerticalViewPager.
    target.mViewPager = (VerticalViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.back_to_finish, "field 'mBackToFinish'");
    target.mBackToFinish = (ImageView) finder.castView(view, R.id.back_to_finish, "field 'mBackToFinish'");
    view = finder.findRequiredView(source, R.id.top_bar_layout, "field 'mTopBarLayout'");
    target.mTopBarLayout = (RelativeLayout) finder.castView(view, R.id.top_bar_layout, "field 'mTopBarLayout'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = (TextView) finder.castView(view, R.id.no_data_layout, "field 'mNoDataLayout'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these lets the fragment's callbacks detect an unbound view by a null field, as its
    // network callbacks do with mTopBarLayout.
    target.mViewPager = null;
    target.mBackToFinish = null;
    target.mTopBarLayout = null;
    target.mNoDataLayout = null;
    target.mRefreshLayout = null;
  }
}
