/*
 * Binds the recruitment-edit fragment's seven input and display fields to views in its inflated
 * layout. Clicks on the work area, car length, salary and submit views all go to one onViewClicked
 * handler, which branches on the view id. unbind clears the fields but leaves the click listeners
 * on the views.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;

public class EditDriverRecruitmentFragment$$ViewBinder<T extends EditDriverRecruitmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_et, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title_et, "field 'mTitle'");
    // The description names both the field and the method, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.work_area, "field 'mWorkArea' and method 'onViewClicked'");
    target.mWorkArea = finder.castView(view, R.id.work_area, "field 'mWorkArea'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has just delivered, so
    // a quick double tap opens only one picker dialog.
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
    // Submit is bound only for its click, so no field holds it and unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this runs the fragment's view fields are null, which is what its network callbacks test
   * to detect a torn-down view.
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
