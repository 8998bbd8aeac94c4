/*
 * Sets WuLiuGongSiActivity's topBarLayout and container from the views with ids top_bar_layout and
 * container, and nulls both fields on unbind. Each lookup is required, so a layout missing either
 * id makes bind fail.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class WuLiuGongSiActivity$$ViewBinder<T extends WuLiuGongSiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar_layout, "field 'topBarLayout'");
    target.topBarLayout = finder.castView(view, R.id.top_bar_layout, "field 'topBarLayout'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override public void unbind(T target) {
    target.topBarLayout = null;
    target.container = null;
  }
}
