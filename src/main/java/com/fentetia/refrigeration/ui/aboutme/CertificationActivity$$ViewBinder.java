/*
 * Connects CertificationActivity to its layout. bind finds the required view top_bar, casts it to
 * TopBar and stores it in mTopBar; unbind clears that field again.
 */
package com.fentetia.refrigeration.ui.aboutme;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class CertificationActivity$$ViewBinder<T extends CertificationActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTopBar = finder.castView(finder.<TopBar>findRequiredView(source, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
  }
}
