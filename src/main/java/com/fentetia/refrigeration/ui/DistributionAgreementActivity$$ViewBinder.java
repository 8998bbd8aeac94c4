/*
 * Binds the agreement screen's top bar and agreement text view into DistributionAgreementActivity
 * for ButterKnife. bind fails when either id is missing from the layout or its view cannot be
 * cast, and unbind sets both fields back to null.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.fentetia.refrigeration.R;

public class DistributionAgreementActivity$$ViewBinder<T extends com.fentetia.refrigeration.ui.DistributionAgreementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.distribution_agreement, "field 'mDistributionAgreement'");
    target.mDistributionAgreement = finder.castView(view, R.id.distribution_agreement, "field 'mDistributionAgreement'");
  }

  /**
   * After unbind both view fields are null, so code that uses them must run only while the
   * activity is bound.
   */
  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mDistributionAgreement = null;
  }
}
