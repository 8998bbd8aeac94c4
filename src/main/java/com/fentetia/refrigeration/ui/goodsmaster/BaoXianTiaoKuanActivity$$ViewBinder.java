/*
 * Wires BaoXianTiaoKuanActivity's two view fields to views in its layout through ButterKnife: bind
 * looks up each id in source and casts that view into its field, and unbind clears both fields. If
 * the layout lacks either id, findRequiredView throws, naming the field in its message.
 */
package com.fentetia.refrigeration.ui.goodsmaster;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class BaoXianTiaoKuanActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.goodsmaster.BaoXianTiaoKuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'mContentTv'");
    target.mContentTv = finder.castView(view, R.id.content_tv, "field 'mContentTv'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mContentTv = null;
  }
}
