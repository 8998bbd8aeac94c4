/*
 * Wires each view of the driver recruitment form into the fragment's fields, and sends clicks on
 * the work area, car length, salary and submit views to the one onViewClicked(View) handler, which
 * tells them apart by view id. unbind clears only the fields, so it belongs after bind, once the
 * fragment's views are being dropped.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentetia.refrigeration.R;

public class AddDriverRecruitmentFragment$$ViewBinder<T extends AddDriverRecruitmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup; findRequiredView fails during bind if the layout
    // lacks any of these ids, and the description string names the field in that failure.
    View view;
    view = finder.findRequiredView(source, R.id.title_et, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_et, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.work_area, "field 'mWorkArea' and method 'onViewClicked'");
    target.mWorkArea = finder.castView(view, R.id.work_area, "field 'mWorkArea'");
    // The listener hands the clicked view on, so onViewClicked receives the view whose id picks
    // its branch; the debouncing base class ignores repeat taps that come too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.car_length, "field 'mCarLength' and method 'onViewClicked'");
    target.mCarLength = finder.castView(view, R.id.car_length, "field 'mCarLength'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.salary, "field 'mSalary' and method 'onViewClicked'");
    target.mSalary = finder.castView(view, R.id.salary, "field 'mSalary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.backup, "field 'mBackup'");
    target.mBackup = finder.castView(view, R.id.backup, "field 'mBackup'");
    view = finder.findRequiredView(source, R.id.master_name, "field 'mMasterName'");
    target.mMasterName = finder.castView(view, R.id.master_name, "field 'mMasterName'");
    view = finder.findRequiredView(source, R.id.master_phone, "field 'mMasterPhone'");
    target.mMasterPhone = finder.castView(view, R.id.master_phone, "field 'mMasterPhone'");
    // The submit button gets a listener but no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners set in bind are not removed here; only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mWorkArea = null;
    target.mCarLength = null;
    target.mSalary = null;
    target.mBackup = null;
    target.mMasterName = null;
    target.mMasterPhone = null;
  }
}
