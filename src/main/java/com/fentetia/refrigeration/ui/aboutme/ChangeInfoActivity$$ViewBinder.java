/*
 * Connects ChangeInfoActivity to its layout. bind finds the required views top_bar and
 * change_name, casts them to TopBar and EditText, and assigns them to mTopBar and mChangeName.
 * unbind sets both fields to null, so after ButterKnife.unbind in onDestroy the activity no longer
 * holds the views.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class ChangeInfoActivity$$ViewBinder<T extends ChangeInfoActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTopBar = finder.castView(finder.<TopBar>findRequiredView(source, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
    target.mChangeName = finder.castView(finder.<EditText>findRequiredView(source, R.id.change_name, "field 'mChangeName'"), R.id.change_name, "field 'mChangeName'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mChangeName = null;
  }
}
