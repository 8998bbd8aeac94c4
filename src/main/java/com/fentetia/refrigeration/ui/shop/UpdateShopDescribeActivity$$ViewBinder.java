/*
 * Connects UpdateShopDescribeActivity to its layout by finding the required top bar and content
 * field by id and casting them into the target's fields; unbind sets both to null. No click
 * listeners are attached here.
 */
package com.fentetia.refrigeration.ui.shop;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class UpdateShopDescribeActivity$$ViewBinder<T extends UpdateShopDescribeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTopBar = finder.castView(finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
    target.mContentEt = finder.castView(finder.findRequiredView(source, R.id.content_et, "field 'mContentEt'"), R.id.content_et, "field 'mContentEt'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mContentEt = null;
  }
}
