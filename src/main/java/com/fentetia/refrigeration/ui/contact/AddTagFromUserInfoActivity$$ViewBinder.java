/*
 * Wires the activity's view fields to the views in its layout. bind looks up each required view by
 * id and casts it to the field's type, and unbind clears the same three fields so the activity no
 * longer holds the views.
 */
package com.fentetia.refrigeration.ui.contact;

import android.view.View;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fenneren.thirdpartlibrary.common.widget.taglayout.TagFlowLayout;
import com.fentetia.refrigeration.R;

public class AddTagFromUserInfoActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.contact.AddTagFromUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string passed with each lookup names the target field, so a missing or
    // mistyped view fails with an error that says which field it was.
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'mTagLayout'");
    target.mTagLayout = (TagFlowLayout) finder.castView(view, R.id.tag_layout, "field 'mTagLayout'");
    view = finder.findRequiredView(source, R.id.tag_all_layout, "field 'mTagAllLayout'");
    target.mTagAllLayout = (TagFlowLayout) finder.castView(view, R.id.tag_all_layout, "field 'mTagAllLayout'");
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = (TopBar) finder.castView(view, R.id.top_bar, "field 'mTopBar'");
  }

  @Override
  public void unbind(T target) {
    target.mTagLayout = null;
    target.mTagAllLayout = null;
    target.mTopBar = null;
  }
}
