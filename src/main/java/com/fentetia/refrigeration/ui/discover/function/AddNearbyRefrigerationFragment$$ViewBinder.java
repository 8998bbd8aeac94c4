/*
 * Connects AddNearbyRefrigerationFragment to its layout. bind looks up ten views by id and stores
 * each in the matching fragment field. It also gives six clickable views a debounced listener, and
 * every one of those listeners sends the click to the same onViewClicked method. unbind clears the
 * ten fields again, so it must follow bind and comes after the fragment's view is torn down.
 */
package com.fentetia.refrigeration.ui.discover.function;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenneren.thirdpartlibrary.common.widget.WithClearEditText;
import com.fentetia.refrigeration.R;
import com.fentetia.refrigeration.widget.SelectImageGridView;

public class AddNearbyRefrigerationFragment$$ViewBinder<T extends AddNearbyRefrigerationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout. The quoted
    // description is only used in that error message.
    view = finder.findRequiredView(source, R.id.select_image_grid_view, "field 'mSelectImageGridView'");
    // castView converts the found view to the field's declared type. If the layout puts a
    // different widget class under this id, it fails with the same description.
    target.mSelectImageGridView = finder.castView(view, R.id.select_image_grid_view, "field 'mSelectImageGridView'");
    view = finder.findRequiredView(source, R.id.title_et, "field 'mTitleEt'");
    target.mTitleEt = finder.castView(view, R.id.title_et, "field 'mTitleEt'");
    view = finder.findRequiredView(source, R.id.manage_name_tv, "field 'mManageNameTv' and method 'onViewClicked'");
    target.mManageNameTv = finder.castView(view, R.id.manage_name_tv, "field 'mManageNameTv'");
    // Each picker row gets its own debounced listener, but all of them call one shared handler,
    // which tells them apart by view id. Quick repeated taps are collapsed by the debouncing
    // listener, so a dialog is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.temperature_name_tv, "field 'mTemperatureNameTv' and method 'onViewClicked'");
    target.mTemperatureNameTv = finder.castView(view, R.id.temperature_name_tv, "field 'mTemperatureNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.storage_name_tv, "field 'mStorageNameTv' and method 'onViewClicked'");
    target.mStorageNameTv = finder.castView(view, R.id.storage_name_tv, "field 'mStorageNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.acreage_name_tv, "field 'mAcreageNameTv' and method 'onViewClicked'");
    target.mAcreageNameTv = finder.castView(view, R.id.acreage_name_tv, "field 'mAcreageNameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.select_address_tv, "field 'mSelectAddressTv' and method 'onViewClicked'");
    target.mSelectAddressTv = finder.castView(view, R.id.select_address_tv, "field 'mSelectAddressTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.address_info_et, "field 'mAddressInfoEt'");
    target.mAddressInfoEt = finder.castView(view, R.id.address_info_et, "field 'mAddressInfoEt'");
    view = finder.findRequiredView(source, R.id.input_backup_et, "field 'mInputBackupEt'");
    target.mInputBackupEt = finder.castView(view, R.id.input_backup_et, "field 'mInputBackupEt'");
    view = finder.findRequiredView(source, R.id.input_master_et, "field 'mInputMasterEt'");
    target.mInputMasterEt = finder.castView(view, R.id.input_master_et, "field 'mInputMasterEt'");
    // The submit button has no field, only a click listener, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared here. The click listeners stay attached to the views,
    // which are discarded together with the fragment's view.
    target.mSelectImageGridView = null;
    target.mTitleEt = null;
    target.mManageNameTv = null;
    target.mTemperatureNameTv = null;
    target.mStorageNameTv = null;
    target.mAcreageNameTv = null;
    target.mSelectAddressTv = null;
    target.mAddressInfoEt = null;
    target.mInputBackupEt = null;
    target.mInputMasterEt = null;
  }
}
