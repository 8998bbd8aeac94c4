/*
 * Connects DepositProtocolActivity to its layout. bind finds the required views top_bar and
 * text_view, casts them to TopBar and TextView, and stores them in mTopBar and mTextView; unbind
 * sets both fields back to null.
 */
package com.fentetia.refrigeration.ui.aboutme;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenneren.thirdpartlibrary.common.widget.TopBar;
import com.fentetia.refrigeration.R;

public class DepositProtocolActivity$$ViewBinder<T extends DepositProtocolActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mTopBar = finder.castView(finder.<TopBar>findRequiredView(source, R.id.top_bar, "field 'mTopBar'"), R.id.top_bar, "field 'mTopBar'");
    target.mTextView = finder.castView(finder.<TextView>findRequiredView(source, R.id.text_view, "field 'mTextView'"), R.id.text_view, "field 'mTextView'");
  }

  @Override public void unbind(T target) {
    target.mTopBar = null;
    target.mTextView = null;
  }
}
