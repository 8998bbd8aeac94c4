/*
 * Binds the top bar and the two role-choice text views onto SelectAuthTypeActivity's fields and
 * sends clicks on both role views to its onClick. unbind clears all three fields.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class SelectAuthTypeActivity$$ViewBinder<T extends SelectAuthTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = finder.findRequiredView(source, R.id.to_auth_goods_role_layout, "field 'mToAuthGoodsRoleLayout' and method 'onClick'");
    target.mToAuthGoodsRoleLayout = finder.castView(view, R.id.to_auth_goods_role_layout, "field 'mToAuthGoodsRoleLayout'");
    // Both role views share one onClick, and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.to_auth_driver_role_layout, "field 'mToAuthDriverRoleLayout' and method 'onClick'");
    target.mToAuthDriverRoleLayout = finder.castView(view, R.id.to_auth_driver_role_layout, "field 'mToAuthDriverRoleLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields keeps the unbound activity from holding its views.
   */
  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mToAuthGoodsRoleLayout = null;
    target.mToAuthDriverRoleLayout = null;
  }
}
