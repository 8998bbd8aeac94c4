/*
 * Connects the evaluation form's eight views, a top bar, six grids and a remark input, to the
 * activity's fields. Each lookup is required, so a layout missing any id fails at bind time
 * instead of leaving a null field, and castView converts each view to its field's declared type.
 * unbind clears the same eight fields, and the activity calls it from onDestroy.
 */
package com.fentetia.refrigeration.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.fentetia.refrigeration.R;

/**
 * No click listeners are set here; the activity wires its grid taps itself.
 */
public class UserEvaluateOrderActivity$$ViewBinder<T extends UserEvaluateOrderActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTopBar = finder.castView(view, R.id.top_bar, "field 'mTopBar'");
    view = finder.findRequiredView(source, R.id.all_type_grid_view, "field 'mAllTypeGridView'");
    target.mAllTypeGridView = finder.castView(view, R.id.all_type_grid_view, "field 'mAllTypeGridView'");
    view = finder.findRequiredView(source, R.id.goods_describe_grid_view, "field 'mGoodsDescribeGridView'");
    target.mGoodsDescribeGridView = finder.castView(view, R.id.goods_describe_grid_view, "field 'mGoodsDescribeGridView'");
    view = finder.findRequiredView(source, R.id.service_grid_view, "field 'mServiceGridView'");
    target.mServiceGridView = finder.castView(view, R.id.service_grid_view, "field 'mServiceGridView'");
    view = finder.findRequiredView(source, R.id.fee_grid_view, "field 'mFeeGridView'");
    target.mFeeGridView = finder.castView(view, R.id.fee_grid_view, "field 'mFeeGridView'");
    view = finder.findRequiredView(source, R.id.load_time_grid_view, "field 'mLoadTimeGridView'");
    target.mLoadTimeGridView = finder.castView(view, R.id.load_time_grid_view, "field 'mLoadTimeGridView'");
    view = finder.findRequiredView(source, R.id.down_time_grid_view, "field 'mDownTimeGridView'");
    target.mDownTimeGridView = finder.castView(view, R.id.down_time_grid_view, "field 'mDownTimeGridView'");
    view = finder.findRequiredView(source, R.id.backup_et, "field 'mBackupEt'");
    target.mBackupEt = finder.castView(view, R.id.backup_et, "field 'mBackupEt'");
  }

  /**
   * Only the field references are cleared here; listeners the activity set on the grids are left
   * in place.
   */
  @Override
  public void unbind(T target) {
    target.mTopBar = null;
    target.mAllTypeGridView = null;
    target.mGoodsDescribeGridView = null;
    target.mServiceGridView = null;
    target.mFeeGridView = null;
    target.mLoadTimeGridView = null;
    target.mDownTimeGridView = null;
    target.mBackupEt = null;
  }
}
